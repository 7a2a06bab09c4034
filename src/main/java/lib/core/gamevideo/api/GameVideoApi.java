package lib.core.gamevideo.api;

import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.gamevideo.bean.GVHomeCommentsBean;
import com.torvenix.gamevideo.bean.GVReportShareBean;
import com.torvenix.gamevideo.bean.GVSearchBean;
import com.torvenix.gamevideo.bean.GVSearchResultBean;
import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.bean.GVSearchWordBean;
import com.torvenix.gamevideo.bean.GVShangMoreBean;
import com.torvenix.gamevideo.bean.GVVideoDetailsBean;
import com.torvenix.gamevideo.bean.GVUserBean;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.gamevideo.GVUploadInfo;
import com.torvenix.pellanix.basecommons.network.GameVideoRetrofit;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The game-video service's requests, as Rx Observables over the game-video domain's Retrofit
 * (the project's Retrofit has no Rx call adapter, so each call is executed when subscribed).
 */
public final class GameVideoApi {
    interface Service {
        // The code names no paths for these requests; these are the paths the stand-in server answers.
        @FormUrlEncoded
        @POST("video/watch_record")
        Call<GVDataObject> recordVideoWatched(@FieldMap Map<String, String> params);

        // The fans ("state" 0) or follows ("state" 1) list, a page from "page_start".
        @GET("video/fans_list")
        Call<GVDataObject<List<GVFansBean>>> loadFansList(@QueryMap Map<String, String> params);

        // A user's short-video home ("user_id"; without it the signed-in user's own).
        @GET("video/user_info")
        Call<GVDataObject<GVUserBean>> loadUserInfo(@QueryMap Map<String, String> params);

        // The short-video search's hot words.
        @GET("video/hot_words")
        Call<GVDataObject<List<GVSearchWordBean>>> loadHotWords(@QueryMap Map<String, String> params);

        // A page ("page_start", "page_max") of the videos whose titles match "content".
        @GET("video/search")
        Call<GVDataObject<List<GVSearchVideoBean>>> searchVideos(@QueryMap Map<String, String> params);

        // Likes ("flag" 1) or unlikes ("flag" 2) the video "video_id".
        @FormUrlEncoded
        @POST("video/like")
        Call<GVDataObject> likeVideo(@FieldMap Map<String, String> params);

        // Rewards the author ("by_user_id") of the video "video_id" with "bm_dou" beans.
        @FormUrlEncoded
        @POST("video/reward")
        Call<GVDataObject> rewardVideo(@FieldMap Map<String, String> params);

        // The reward records of a video or comment, a page from "page_start".
        @GET("video/reward_list")
        Call<GVDataObject<List<GVShangMoreBean>>> loadRewardRecords(@QueryMap Map<String, String> params);

        // Follows ("flag" 1) or unfollows ("flag" 2) "by_user_id"; the data is the new follow state.
        @FormUrlEncoded
        @POST("video/follow")
        Call<GVDataObject> followUser(@FieldMap Map<String, String> params);

        // The types a video can be reported for.
        @GET("video/report_types")
        Call<GVDataObject<List<GVReportShareBean>>> loadReportTypes(@QueryMap Map<String, String> params);

        // A report of "video_id" with "report_type_id", the note ("content") and the video's "state".
        @FormUrlEncoded
        @POST("video/report")
        Call<GVDataObject> reportVideo(@FieldMap Map<String, String> params);

        // The user's ("token") income totals: beans from short videos and from rewards.
        @GET("video/earnings")
        Call<EarningsData> loadEarnings(@QueryMap Map<String, String> params);

        // A page ("page_start", "page_max") of the user's videos that wait to be published.
        @GET("video/to_be_published")
        Call<GVDataObject<List<ToBePulishedData>>> loadToBePublished(@QueryMap Map<String, String> params);

        // Where the user's ("token") next video and its cover go: buckets and object paths.
        @GET("video/upload_info")
        Call<GVDataObject<GVUploadInfo>> loadUploadInfo(@QueryMap Map<String, String> params);

        // Publishes an uploaded video: its address and cover, title, game, frame size and length.
        @FormUrlEncoded
        @POST("video/publish")
        Call<GVDataObject> publishVideo(@FieldMap Map<String, String> params);

        // Sends a refused video ("video_id") back to audit with a new title ("title") and game.
        @FormUrlEncoded
        @POST("video/audit_submit")
        Call<GVDataObject> submitAudit(@FieldMap Map<String, Object> params);

        // The games a video can be linked to ("gameId", "appName", "icon").
        @GET("video/game_list")
        Call<GVDataObject<List<GVSearchBean>>> loadGameList(@QueryMap Map<String, String> params);

        // A page ("page_start", "page_max") of the games whose names match "keyword".
        @GET("video/game_search")
        Call<GVDataObject<List<GVSearchResultBean>>> searchGames(@QueryMap Map<String, String> params);

        // A page ("page_start", "page_max") of a video's ("video_id") comments, with its tags and hot comments.
        @GET("video/comment_list")
        Call<GVDataObject<GVHomeCommentsBean>> loadComments(@QueryMap Map<String, String> params);

        // A new comment ("content", mentioned users in "at_ids") on "video_id".
        @FormUrlEncoded
        @POST("video/comment_add")
        Call<GVDataObject> addComment(@FieldMap Map<String, String> params);

        // A reply ("content") to "comment_id", answering "reply_user_id".
        @FormUrlEncoded
        @POST("video/comment_reply")
        Call<GVDataObject> replyComment(@FieldMap Map<String, String> params);

        // Praises ("flag" 1) or takes back ("flag" 2) the praise of "comment_id", or of its reply "reply_id".
        @FormUrlEncoded
        @POST("video/comment_praise")
        Call<GVDataObject> praiseComment(@FieldMap Map<String, String> params);

        // One video ("video_id") with its author, its game and the viewer's follow and praise.
        @GET("video/detail")
        Call<GVDataObject<GVVideoDetailsBean>> loadVideoDetails(@QueryMap Map<String, String> params);

        // A download of the video's game ("app_id") started from "video_id".
        @FormUrlEncoded
        @POST("video/download_report")
        Call<GVDataObject> reportDownload(@FieldMap Map<String, String> params);
    }

    private static volatile GameVideoApi instance;
    private final Service service;

    private GameVideoApi() {
        service = GameVideoRetrofit.Companion.getInstance().getApiService(Service.class);
    }

    public static GameVideoApi getInstance() {
        if (instance == null) {
            synchronized (GameVideoApi.class) {
                if (instance == null) {
                    instance = new GameVideoApi();
                }
            }
        }
        return instance;
    }

    /** Reports how long a video was watched. */
    public Observable<GVDataObject> recordVideoWatched(Map<String, String> params) {
        return call(() -> service.recordVideoWatched(params));
    }

    public Observable<GVDataObject<List<GVFansBean>>> loadFansList(Map<String, String> params) {
        return call(() -> service.loadFansList(params));
    }

    public Observable<GVDataObject<GVUserBean>> loadUserInfo(Map<String, String> params) {
        return call(() -> service.loadUserInfo(params));
    }

    public Observable<GVDataObject<List<GVSearchWordBean>>> loadHotWords(Map<String, String> params) {
        return call(() -> service.loadHotWords(params));
    }

    public Observable<GVDataObject<List<GVSearchVideoBean>>> searchVideos(Map<String, String> params) {
        return call(() -> service.searchVideos(params));
    }

    public Observable<GVDataObject> likeVideo(Map<String, String> params) {
        return call(() -> service.likeVideo(params));
    }

    public Observable<GVDataObject> rewardVideo(Map<String, String> params) {
        return call(() -> service.rewardVideo(params));
    }

    public Observable<GVDataObject> followUser(Map<String, String> params) {
        return call(() -> service.followUser(params));
    }

    public Observable<GVDataObject<List<GVShangMoreBean>>> loadRewardRecords(Map<String, String> params) {
        return call(() -> service.loadRewardRecords(params));
    }

    public Observable<GVDataObject<List<GVReportShareBean>>> loadReportTypes(Map<String, String> params) {
        return call(() -> service.loadReportTypes(params));
    }

    public Observable<GVDataObject> reportVideo(Map<String, String> params) {
        return call(() -> service.reportVideo(params));
    }

    public Observable<EarningsData> loadEarnings(Map<String, String> params) {
        return call(() -> service.loadEarnings(params));
    }

    public Observable<GVDataObject<List<ToBePulishedData>>> loadToBePublished(Map<String, String> params) {
        return call(() -> service.loadToBePublished(params));
    }

    public Observable<GVDataObject<GVUploadInfo>> loadUploadInfo(Map<String, String> params) {
        return call(() -> service.loadUploadInfo(params));
    }

    public Observable<GVDataObject> publishVideo(Map<String, String> params) {
        return call(() -> service.publishVideo(params));
    }

    public Observable<GVDataObject> submitAudit(Map<String, Object> params) {
        return call(() -> service.submitAudit(params));
    }

    public Observable<GVDataObject<List<GVSearchBean>>> loadGameList(Map<String, String> params) {
        return call(() -> service.loadGameList(params));
    }

    public Observable<GVDataObject<List<GVSearchResultBean>>> searchGames(Map<String, String> params) {
        return call(() -> service.searchGames(params));
    }

    public Observable<GVDataObject<GVHomeCommentsBean>> loadComments(Map<String, String> params) {
        return call(() -> service.loadComments(params));
    }

    public Observable<GVDataObject> addComment(Map<String, String> params) {
        return call(() -> service.addComment(params));
    }

    public Observable<GVDataObject> replyComment(Map<String, String> params) {
        return call(() -> service.replyComment(params));
    }

    public Observable<GVDataObject> praiseComment(Map<String, String> params) {
        return call(() -> service.praiseComment(params));
    }

    public Observable<GVDataObject<GVVideoDetailsBean>> loadVideoDetails(Map<String, String> params) {
        return call(() -> service.loadVideoDetails(params));
    }

    public Observable<GVDataObject> reportDownload(Map<String, String> params) {
        return call(() -> service.reportDownload(params));
    }

    private interface CallFactory<T> {
        Call<T> create();
    }

    private static <T> Observable<T> call(CallFactory<T> factory) {
        return Observable.fromCallable(() -> {
            Response<T> response = factory.create().execute();
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            return body;
        });
    }
}
