package shared.app.core.forum.text;

import java.util.regex.Pattern;

/** Checks and tidies the text of a comment before it is sent. */
public final class CommentTextUtils {
    private static final Pattern LETTER = Pattern.compile("[A-Za-z]");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private CommentTextUtils() {
    }

    /** Runs of line breaks (with the blanks between them) become one line break. */
    public static String formatContent(String content) {
        return content.replaceAll("\\r", "").replaceAll("\\n[\\s]*\\n", "\n");
    }

    /** Drops blanks and line breaks at both ends. */
    public static String trimContent(String content) {
        return content.trim();
    }

    public static boolean containsLetter(String content) {
        return LETTER.matcher(content).find();
    }

    public static boolean containsChinese(String content) {
        return CHINESE.matcher(content).find();
    }
}
