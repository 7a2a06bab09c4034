// Stands in for ShanYan one-key login's action callback (com.chuanglan.shanyan_sdk, not served):
// what the user did on the sign-in page (type), with a code and a message.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void onAction(int type, int code, String message);
}
