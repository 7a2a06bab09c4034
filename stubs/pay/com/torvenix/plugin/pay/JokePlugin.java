// Stand-in for the payment plugin (com.torvenix.plugin.pay, which the build can't have). No payment
// service is rebuilt here: this holds the plugin's state that the app reads.
package com.torvenix.plugin.pay;

public class JokePlugin {
    /** The order number of the payment last handed to the plugin (its "appOrderNo"), or null. */
    public static String JokeOrderNo;
}
