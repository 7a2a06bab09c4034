/*
 * Serializable image record from the forum data, exposing its main URL and raw color string
 * through ImagePattern and turning that string into an opaque ARGB int.
 */
package com.torvenix.pellanix.forum.bean;

import android.graphics.Color;
import android.text.TextUtils;


import java.io.Serializable;

public class ForumImage  implements Serializable, ImagePattern {
    public String id;//图片表id
    public String b_img_url;//图片的URL 地址
    public String medium_url;//图片的URL 地址
    public String original_url;//图片的URL 地址
    public String original_format;
    public int show_order;//图片显示的顺序编号
    public String b_foreign_id;
    public String b_type;
    public String post_list_flag;
    /**
     * 图片的色值，16进制
     */
    public String color;


    public int getColor() {
        // Hex form: "0x336699" parses to 0x336699, and OR-ing 0xFF000000 gives opaque 0xFF336699.
        // An eight-digit value such as "0xFF336699" exceeds Integer.MAX_VALUE, throws and falls
        // back to white.
        if (color != null && color.toLowerCase().startsWith("0x")) {
            try {
                int colorInt = Integer.parseInt(color.substring(2), 16) | 0xFF000000;
                return colorInt;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return Color.WHITE;//如果解析颜色错误，返回白色
            }
        } else {
            try {
                // Otherwise decimal: "3355443" is 0x333333 and is returned as 0xFF333333; null or
                // empty gives white.
                if (!TextUtils.isEmpty(color)) {
                    int colorInt = Integer.parseInt(color);
                    return colorInt | 0xFF000000;
                } else {
                    return Color.WHITE;//如果解析颜色为空返回白色
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return Color.WHITE;//如果解析颜色错误，返回白色
            }
        }
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String width;
    public String height;

    @Override
    public String getImage_url() {
        return b_img_url;
    }

    @Override
    public String getPatterColor() {
        return color;
    }
}
