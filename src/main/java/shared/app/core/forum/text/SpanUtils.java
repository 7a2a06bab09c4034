package shared.app.core.forum.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Pictures for what the comment input holds as text: an emoji key, or a mentioned user's markup. */
public final class SpanUtils {
    private static final Pattern USER_NAME = Pattern.compile("data-type=\"bbcode-user\".*data-user-name=\"([^\"]*)\"");

    private SpanUtils() {
    }

    /** The emoji's picture, sized to the input's text; null when the text is no emoji key. */
    public static ImageSpan createEmojiSpan(Context context, EditText editText, String text) {
        Integer res = EmojiMapping.emojiMap.get(text);
        if (res == null) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable == null) {
            return null;
        }
        int size = (int) (editText.getTextSize() * 1.3f);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable);
    }

    /** "@name" drawn in the input's text size; null when the text is no user mention. */
    public static ImageSpan createUserSpan(Context context, EditText editText, String text) {
        Matcher matcher = USER_NAME.matcher(text);
        if (!matcher.find()) {
            return null;
        }
        String label = "@" + matcher.group(1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(editText.getTextSize());
        paint.setColor(Color.parseColor("#3E8FF7"));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(label)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(label, 0, -metrics.ascent, paint);
        return new ImageSpan(context, bitmap);
    }
}
