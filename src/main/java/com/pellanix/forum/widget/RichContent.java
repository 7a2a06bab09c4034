/*
 * Builds a post's content as a vertical column of views. parse cuts the text at the earliest of
 * the three markers, keeps the text before it and gives the marker the next unused entry of its
 * list; setRichText turns those items, in order, into TextViews and ImageViews.
 */
package com.pellanix.forum.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.ForumImage;
import com.torvenix.pellanix.forum.bean.ForumVideo;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

/**
 * A post's or reply's content: its text, with a picture, app or video where the text holds the
 * marker [img], [app] or [video], taken in order from their lists; those the text has no marker
 * for follow the text.
 */
public class RichContent extends LinearLayout {
    public static final String IMAGE_MARK = "[img]";
    public static final String APP_MARK = "[app]";
    public static final String VIDEO_MARK = "[video]";

    /** One piece of the content; data is its text, ForumImage, ForumApp or ForumVideo. */
    public static class Item {
        /**
         * setRichText reads this through a cast chosen by the item's subclass, so the subclass and
         * the data's type must match.
         */
        public Object data;

        public Item(Object data) {
            this.data = data;
        }
    }

    public static class TextItem extends Item {
        public TextItem(String text) {
            super(text);
        }
    }

    public static class ImageItem extends Item {
        public ImageItem(ForumImage image) {
            super(image);
        }
    }

    public static class AppItem extends Item {
        public AppItem(ForumApp app) {
            super(app);
        }
    }

    public static class VideoItem extends Item {
        public VideoItem(ForumVideo video) {
            super(video);
        }
    }

    public RichContent(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RichContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Splits content into items, in the order they show. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void parse(String content, List items, List<ForumImage> images, List<ForumVideo> videos, List<ForumApp> apps) {
        // A null items list leaves nothing to fill; null content is treated as empty, so then only
        // the lists' entries are added.
        if (items == null) {
            return;
        }
        // The next unused index into images, apps and videos.
        int image = 0;
        int app = 0;
        int video = 0;
        String rest = content == null ? "" : content;
        while (true) {
            int at = -1;
            String mark = null;
            // Finds the marker that starts first in what is left of the text.
            for (String m : new String[]{IMAGE_MARK, APP_MARK, VIDEO_MARK}) {
                int i = rest.indexOf(m);
                if (i >= 0 && (at < 0 || i < at)) {
                    at = i;
                    mark = m;
                }
            }
            // Example: "a[img]b[video]" with two images and one video gives text a, image 0, text
            // b, video 0, then image 1 after the loop.
            String text = at < 0 ? rest : rest.substring(0, at);
            if (!TextUtils.isEmpty(text)) {
                items.add(new TextItem(text));
            }
            if (at < 0) {
                break;
            }
            // A marker whose list is null or used up adds nothing and is still cut from the text.
            if (IMAGE_MARK.equals(mark) && images != null && image < images.size()) {
                items.add(new ImageItem(images.get(image++)));
            } else if (APP_MARK.equals(mark) && apps != null && app < apps.size()) {
                items.add(new AppItem(apps.get(app++)));
            } else if (VIDEO_MARK.equals(mark) && videos != null && video < videos.size()) {
                items.add(new VideoItem(videos.get(video++)));
            }
            // mark is set whenever at is not negative, and each pass removes one marker, so the
            // loop ends.
            rest = rest.substring(at + mark.length());
        }
        // Entries no marker claimed follow the text: images, then apps, then videos.
        for (; images != null && image < images.size(); image++) {
            items.add(new ImageItem(images.get(image)));
        }
        for (; apps != null && app < apps.size(); app++) {
            items.add(new AppItem(apps.get(app)));
        }
        for (; videos != null && video < videos.size(); video++) {
            items.add(new VideoItem(videos.get(video)));
        }
    }

    /** Shows the content: text as text, pictures and video covers as pictures, apps by name. */
    public void setRichText(Context context, String content, List<ForumImage> images, List<ForumVideo> videos, List<ForumApp> apps) {
        // Clears earlier views, so each call replaces the content.
        removeAllViews();
        List<Item> items = new ArrayList<>();
        parse(content, items, images, videos, apps);
        for (Item item : items) {
            if (item instanceof ImageItem || item instanceof VideoItem) {
                // Videos show only their cover picture, taken from b_img_url like images.
                String url = item instanceof ImageItem ? ((ForumImage) item.data).b_img_url : ((ForumVideo) item.data).b_img_url;
                ImageView view = new ImageView(context);
                view.setAdjustViewBounds(true);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(context, url, view);
            } else {
                TextView view = new TextView(context);
                // App items show their name; text is parsed as HTML.
                view.setText(item instanceof AppItem ? ((ForumApp) item.data).name : Html.fromHtml((String) item.data));
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
