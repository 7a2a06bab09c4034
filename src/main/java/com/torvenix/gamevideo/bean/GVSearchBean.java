package com.torvenix.gamevideo.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import pinyin.PinyinHelper;

import java.text.Collator;
import java.util.Locale;

/**
 * Sorts search results by app name with an English collator, after the name passes through PinyinHelper.toPinyin
 * with "/".
 */
public class GVSearchBean implements Comparable {

    public String icon;
    public String appName;
    public String gameId;
    public String letters;

    @Override
    public int compareTo(@NonNull Object o) {
        GVSearchBean another = (GVSearchBean) o;
        // A new collator is created on every comparison, so sorting large lists creates many
        // instances.
        Collator myXCollator = Collator.getInstance(Locale.ENGLISH);
        // 只有两个应用名都不为空时才进行比较
        if (!TextUtils.isEmpty(another.getAppName()) && !TextUtils.isEmpty(getAppName())) {
            String anotherName = PinyinHelper.toPinyin(another.getAppName().toString(), "/");
            String mainName = PinyinHelper.toPinyin(getAppName().toString(), "/");
            return myXCollator.compare(mainName, anotherName);
        }
        // Items with an empty name sort after those with a name; two empty names count as equal.
        boolean thisEmpty = TextUtils.isEmpty(getAppName());
        if (thisEmpty && TextUtils.isEmpty(another.getAppName())) {
            return 0;
        }
        return thisEmpty ? 1 : -1;
    }

    public String getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getLetters() {
        return letters;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
