package h.app.gamevideo.mvp.contract;

import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;

import java.util.Map;

import shared.app.video.callback.RequestCallback;

/** One video's detail screen: the video, a comment on it, like, follow and what is reported back. */
public interface VideoDetailContract {
    interface VideoDetailView {
        /** The video, or null when the request failed. */
        void onDetailsLoaded(GVVideoDetailsBean videoDetailsBean);

        /** The server's answer to a comment, or null when the request failed. */
        void onCommentSubmitted(GVDataObject gvDataObject);
    }

    interface VideoDetailPresenter {
        void loadVideoDetails(Map<String, String> params);

        void sendComment(Map<String, String> params);

        void likeVideo(Map<String, String> params, RequestCallback callback);

        void followUser(Map<String, String> params, RequestCallback callback);

        void reportDownload(long userId, int videoId, String appId);

        void reportWatchTime(int videoId, long seconds);
    }
}
