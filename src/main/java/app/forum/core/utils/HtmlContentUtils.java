package app.forum.core.utils;

import android.text.Html;

import com.pellanix.forum.widget.RichContent;
import com.pellanix.greendaolib.bean.AuditApp;
import com.pellanix.greendaolib.bean.AuditImage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import forum.html.HtmlUtils;

/**
 * The new-post composer's HTML split into the forum's content form: the pictures' markers, the
 * text and the videos' markers; the pictures and the inserted apps, users and posts go to the
 * draft's tables.
 */
public final class HtmlContentUtils {
    private static final Pattern IMAGE = Pattern.compile("<img\\b[^>]*data-type=\"bbcode-img[^\"]*\"[^>]*>", Pattern.CASE_INSENSITIVE);
    /** An inserted app (status 0), user (1) or post (2). */
    private static final Pattern LINK = Pattern.compile("<img\\b[^>]*data-type=\"bbcode-(app|user|post)\"[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ANY_TAG = Pattern.compile("<img\\b[^>]*>|<video\\b[^>]*>(</video>)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern VIDEO = Pattern.compile("<video\\b[^>]*>(</video>)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern VOICE = Pattern.compile("<audio\\b[^>]*>(</audio>)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE = Pattern.compile("<a\\b[^>]*data-type=\"bbcode-file\"[^>]*>", Pattern.CASE_INSENSITIVE);

    private HtmlContentUtils() {
    }

    public static String normalize(String html) {
        return HtmlUtils.normalize(html);
    }

    /** The text without pictures, apps, users, posts and videos. */
    public static String extractText(String html) {
        return html == null ? "" : ANY_TAG.matcher(html).replaceAll("");
    }

    /** The pictures, as rows of the post draft draftId (isReply "0") or of a reply draft. */
    public static List<AuditImage> extractImages(String isReply, Long draftId, String html) {
        List<AuditImage> images = HtmlUtils.parseAuditImages(isReply, draftId, html);
        if ("0".equals(isReply)) {
            for (AuditImage image : images) {
                image.setAuditPostId(draftId);
            }
        }
        return images;
    }

    /** The inserted apps, users and posts, as rows of the post draft draftId (isReply "0"). */
    public static List<AuditApp> extractApps(String isReply, Long draftId, String html) {
        List<AuditApp> apps = new ArrayList<>();
        Matcher m = LINK.matcher(html == null ? "" : html);
        while (m.find()) {
            String kind = m.group(1).toLowerCase();
            AuditApp app = new AuditApp();
            if ("0".equals(isReply)) {
                app.setAuditPostId(draftId);
            } else {
                app.setAuditReplyId(draftId);
            }
            app.setStatus("app".equals(kind) ? 0 : "user".equals(kind) ? 1 : 2);
            app.setA_app_id(attribute(m.group(), "data-" + kind + "-id"));
            app.setA_name(attribute(m.group(), "data-" + kind + "-name"));
            apps.add(app);
        }
        return apps;
    }

    /** The pictures' tags. */
    public static String extractImageTags(String html) {
        return tags(IMAGE, html);
    }

    /** A marker for each video. */
    public static String extractVideoTags(String html) {
        return tags(VIDEO, html).isEmpty() ? "" : VIDEO.matcher(tags(VIDEO, html)).replaceAll(RichContent.VIDEO_MARK);
    }

    public static String extractVoiceTags(String html) {
        return tags(VOICE, html);
    }

    public static String extractFileTags(String html) {
        return tags(FILE, html);
    }

    /** A marker for each picture tag. */
    public static String convertImageTags(String imageTags) {
        return imageTags == null ? "" : IMAGE.matcher(imageTags).replaceAll(RichContent.IMAGE_MARK);
    }

    public static String combine(String images, String text, String videos) {
        return (images == null ? "" : images) + (text == null ? "" : text) + (videos == null ? "" : videos);
    }

    private static String tags(Pattern pattern, String html) {
        StringBuilder out = new StringBuilder();
        Matcher m = pattern.matcher(html == null ? "" : html);
        while (m.find()) {
            out.append(m.group());
        }
        return out.toString();
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "=\"([^\"]*)\"").matcher(tag);
        return m.find() ? Html.fromHtml(m.group(1)).toString() : "";
    }
}
