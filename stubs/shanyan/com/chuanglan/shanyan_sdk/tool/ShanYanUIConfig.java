// Stands in for ShanYan one-key login's page settings (com.chuanglan.shanyan_sdk, not served): the
// builder keeps each setting under its name, and the custom views with their flags and click
// listener (a tap on a custom view would go to it). The stand-in opens no sign-in page, so nothing
// draws them.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {
    private final Map<String, Object> settings;

    private ShanYanUIConfig(Builder builder) {
        settings = new LinkedHashMap<>(builder.settings);
        settings.put("customViews", new ArrayList<>(builder.customViews));
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<List<Object>> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavColor(int value) {
            return put("navColor", value);
        }

        public Builder setNavText(String value) {
            return put("navText", value);
        }

        public Builder setNavTextColor(int value) {
            return put("navTextColor", value);
        }

        public Builder setAuthBGImgPath(Drawable value) {
            return put("authBGImgPath", value);
        }

        public Builder setNavReturnImgPath(Drawable value) {
            return put("navReturnImgPath", value);
        }

        public Builder setNavReturnBtnWidth(int value) {
            return put("navReturnBtnWidth", value);
        }

        public Builder setNavReturnBtnHeight(int value) {
            return put("navReturnBtnHeight", value);
        }

        public Builder setNavReturnBtnOffsetX(int value) {
            return put("navReturnBtnOffsetX", value);
        }

        public Builder setLogoImgPath(Drawable value) {
            return put("logoImgPath", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("logoOffsetY", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("logoHidden", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setNumFieldWidth(int value) {
            return put("numFieldWidth", value);
        }

        public Builder setNumberSize(int value) {
            return put("numberSize", value);
        }

        public Builder setLogBtnText(String value) {
            return put("logBtnText", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("logBtnTextColor", value);
        }

        public Builder setLogBtnImgPath(Drawable value) {
            return put("logBtnImgPath", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("logBtnTextSize", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setCheckedImgPath(Drawable value) {
            return put("checkedImgPath", value);
        }

        public Builder setUncheckedImgPath(Drawable value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setPrivacyOffsetX(int value) {
            return put("privacyOffsetX", value);
        }

        public Builder setPrivacyOffsetGravityLeft(boolean value) {
            return put("privacyOffsetGravityLeft", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setPrivacyOffsetBottomY(int value) {
            return put("privacyOffsetBottomY", value);
        }

        public Builder setCheckBoxHidden(boolean value) {
            return put("checkBoxHidden", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("sloganTextColor", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setSloganHidden(boolean value) {
            return put("sloganHidden", value);
        }

        public Builder setCheckBoxWH(int width, int height) {
            return put("checkBoxWH", Arrays.asList(width, height));
        }

        public Builder setcheckBoxOffsetXY(int x, int y) {
            return put("checkBoxOffsetXY", Arrays.asList(x, y));
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", Arrays.asList(name, url));
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", Arrays.asList(name, url));
        }

        public Builder setPrivacyText(String before, String between1, String between2, String between3, String after) {
            return put("privacyText", Arrays.asList(before, between1, between2, between3, after));
        }

        public Builder setAppPrivacyColor(int textColor, int linkColor) {
            return put("appPrivacyColor", Arrays.asList(textColor, linkColor));
        }

        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape,
                                     View.OnClickListener onClick) {
            customViews.add(Arrays.asList(view, finishOnClick, landscape, onClick));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
