package app.forum.module.data.bean.reply;

/** One of a user's replies (回帖) as PersonalOfferAdapter shows it: who, when, what, on which post. */
public class OfferBean {
    public String headUrl;
    public String userNick;
    public String replyTime;
    public String replyContent;
    /** "3": the reply was deleted. */
    public String replyState;
    public String postName;
    /** "3": the post was deleted. */
    public String postState;
}
