// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have): the order
// the plugin hands to a pay channel.
package com.torvenix.plugin.pay.http.bean;

public class JokeOrderInfoBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        /** The page an H5 channel pays on; null when there is none. */
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
