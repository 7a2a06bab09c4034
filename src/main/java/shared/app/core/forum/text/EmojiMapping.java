package shared.app.core.forum.text;

import com.torvenix.pellanix.gamevideo.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** The emoji a comment may hold: each key as typed into the text, and its picture, in panel order. */
public final class EmojiMapping {
    public static final Map<String, Integer> emojiMap = new LinkedHashMap<>();

    static {
        emojiMap.put("[微笑]", R.drawable.gv_emoji);
        emojiMap.put("[大笑]", R.drawable.gv_emoji);
        emojiMap.put("[害羞]", R.drawable.gv_emoji);
        emojiMap.put("[流泪]", R.drawable.gv_emoji);
        emojiMap.put("[生气]", R.drawable.gv_emoji);
        emojiMap.put("[惊讶]", R.drawable.gv_emoji);
        emojiMap.put("[点赞]", R.drawable.gv_emoji);
        emojiMap.put("[爱心]", R.drawable.gv_emoji);
    }

    private EmojiMapping() {
    }
}
