package lib.app.video.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvenix.gamevideo.mvp.view.activity.VideoPlayOnlyActivity;

import app.util.PageJumpUtil;

/** Opens the game-video screens. */
public final class AppJumpHelper {
    private AppJumpHelper() {
    }

    /** Plays one video (local file or address) full screen, with its id, play flag and frame size. */
    public static void launchVideoPlayer(Activity activity, String videoId, String isPlay, String url, String coverUrl,
                                         View from, int width, int height) {
        Intent intent = new Intent(activity, VideoPlayOnlyActivity.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("intent_is_play", isPlay);
        intent.putExtra("intent_play_url", url);
        intent.putExtra("intent_is_width", width);
        intent.putExtra("intent_is_height", height);
        activity.startActivity(intent);
    }

    /** Opens a game's own page by its jump rule (the game's id is not needed by the rule). */
    public static void jump(Activity activity, String jumpRule, String gameId) {
        PageJumpUtil.jump(activity, jumpRule, null);
    }
}
