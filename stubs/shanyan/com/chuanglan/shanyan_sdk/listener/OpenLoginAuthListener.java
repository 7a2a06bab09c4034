// Stands in for ShanYan one-key login's callback for opening the sign-in page
// (com.chuanglan.shanyan_sdk, not served): code 1000 means the page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void onOpenResult(int code, String result);
}
