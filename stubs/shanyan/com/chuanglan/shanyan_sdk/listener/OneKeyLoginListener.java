// Stands in for ShanYan one-key login's sign-in result callback (com.chuanglan.shanyan_sdk, not
// served): code 1000 carries the token in its JSON result.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void onLoginResult(int code, String result);
}
