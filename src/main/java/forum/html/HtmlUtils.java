package forum.html;

import android.text.Html;
import android.text.TextUtils;

import com.pellanix.forum.widget.RichContent;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The composer's HTML and the forum's content form: the text, then a marker ([img], [app]) for
 * each picture and app, which stand in their own lists (or draft tables) in order.
 */
public final class HtmlUtils {
    private static final Pattern IMAGE = Pattern.compile("<img\\b[^>]*data-type=\"bbcode-img[^\"]*\"[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern APP = Pattern.compile("<img\\b[^>]*data-type=\"bbcode-app\"[^>]*>", Pattern.CASE_INSENSITIVE);

    private HtmlUtils() {
    }

    /** Non-breaking spaces as spaces, without the blank lines and spaces at either end. */
    public static String normalize(String html) {
        if (html == null) {
            return "";
        }
        return html.replace("&nbsp;", " ").replaceAll("^(\\s|<br\\s*/?>)+|(\\s|<br\\s*/?>)+$", "");
    }

    /** True when the HTML holds no text, picture or app. */
    public static boolean isBlank(String html) {
        if (html == null) {
            return true;
        }
        if (IMAGE.matcher(html).find() || APP.matcher(html).find()) {
            return false;
        }
        return TextUtils.isEmpty(Html.fromHtml(normalize(html)).toString().trim());
    }

    /** A marker for each picture. */
    public static String extractImages(String html) {
        return markers(IMAGE, html, RichContent.IMAGE_MARK);
    }

    /** A marker for each app. */
    public static String extractApps(String html) {
        return markers(APP, html, RichContent.APP_MARK);
    }

    public static String stripImages(String html) {
        return html == null ? "" : IMAGE.matcher(html).replaceAll("");
    }

    public static String stripApps(String html) {
        return html == null ? "" : APP.matcher(html).replaceAll("");
    }

    /** The text followed by the pictures' and the apps' markers. */
    public static String buildContent(String text, String images, String apps) {
        return (text == null ? "" : text) + (images == null ? "" : images) + (apps == null ? "" : apps);
    }

    /** The pictures, as rows of the draft replyId (isReply "1") or of a post draft. */
    public static List<AuditImage> parseAuditImages(String isReply, Long draftId, String html) {
        List<AuditImage> images = new ArrayList<>();
        Matcher m = IMAGE.matcher(html == null ? "" : html);
        while (m.find()) {
            AuditImage image = new AuditImage();
            if ("1".equals(isReply)) {
                image.setAuditReplyId(draftId);
            }
            String url = attribute(m.group(), "src");
            image.setI_img_url(url);
            image.setI_upload_image_url(url);
            String wh = attribute(m.group(), "wh");
            int at = wh.indexOf("@");
            if (wh.startsWith("w_") && at > 0 && wh.indexOf("h_", at) > 0) {
                image.setI_width(wh.substring(2, at));
                image.setI_height(wh.substring(wh.indexOf("h_", at) + 2));
            }
            images.add(image);
        }
        return images;
    }

    /** The apps, as rows of the draft replyId (isReply "1") or of a post draft. */
    public static List<AuditApp> parseAuditApps(String isReply, Long draftId, String html) {
        List<AuditApp> apps = new ArrayList<>();
        Matcher m = APP.matcher(html == null ? "" : html);
        while (m.find()) {
            AuditApp app = new AuditApp();
            if ("1".equals(isReply)) {
                app.setAuditReplyId(draftId);
            }
            app.setA_app_id(attribute(m.group(), "data-app-id"));
            app.setA_name(attribute(m.group(), "data-app-name"));
            apps.add(app);
        }
        return apps;
    }

    private static String markers(Pattern pattern, String html, String mark) {
        StringBuilder out = new StringBuilder();
        Matcher m = pattern.matcher(html == null ? "" : html);
        while (m.find()) {
            out.append(mark);
        }
        return out.toString();
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? Html.fromHtml(m.group(1)).toString() : "";
    }
}
