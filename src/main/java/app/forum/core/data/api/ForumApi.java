package app.forum.core.data.api;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.bean.search.FuzzySearchInfo;
import com.torvenix.forum.bean.StickyNotesBean;
import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.pellanix.forum.bean.BoardInfosBean;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.bean.RewardBean;
import com.forum.app.data.bean.reward.RewardResultBean;
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.forum.core.data.model.bean.CommentDetail;
import forum.data.bean.upload.UploadLimitInfo;
import app.forum.core.data.bean.entity.SearchUserResult;
import app.forum.core.data.bean.bbs.BbsConfig;
import app.forum.core.data.bean.entity.PostItem;
import com.pellanix.forum.data.model.bean.SearchUserItem;
import app.forum.core.data.model.bean.CommentPage;
import app.forum.core.data.model.bean.RewardRecordResponse;
import app.forum.core.data.model.bean.TopicDetail;
import app.forum.core.data.model.bean.SectionListResponse;
import modules.forum.main.data.model.forum.ForumListInfo;
import app.modules.forum.data.entity.bean.ComplaintInfo;
import app.modules.forum.data.entity.bean.DressUpInfo;
import app.forum.core.data.bean.head.HeadListBean;
import app.forum.core.data.bean.entity.TitleListResult;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The forum's requests, as Rx Observables over the API domain's Retrofit (the project's Retrofit
 * has no Rx call adapter, so each call is executed when subscribed).
 */
public final class ForumApi {
    interface Service {
        // The code names no paths for these requests; these are the paths the stand-in server answers.
        // The boards of the aggregate "forum_aggregate_id".
        @GET("forum/section_list")
        Call<GVDataObject<SectionListResponse>> loadSections(@QueryMap Map<String, String> params);

        // The forums of the community page.
        @GET("forum/community_list")
        Call<GVDataObject<ForumListInfo>> loadCommunityList(@QueryMap Map<String, String> params);

        // One page ("offset", "limit") of the rewards of a post or reply ("b_foreign_id",
        // "reward_type", "reward_user_id").
        @GET("forum/reward_records")
        Call<GVDataObject<RewardRecordResponse>> loadRewardRecords(@QueryMap Map<String, String> params);

        // What is reported ("flag", "b_id") and the reasons to choose from.
        @GET("forum/complaint_info")
        Call<ComplaintInfo> loadComplaintInfo(@QueryMap Map<String, String> params);

        // One board's introduction and moderators ("b_forum_id").
        @GET("forum/board_infos")
        Call<BoardInfosBean> loadBoardInfos(@QueryMap Map<String, String> params);

        // The categories of the forum "forum_id" (the wish screen's choices).
        @GET("forum/class_list")
        Call<GVDataObject<List<ClassListInfo>>> loadClassList(@QueryMap Map<String, String> params);

        // The pinned notes of the forum "forum_id".
        @GET("forum/sticky_notes")
        Call<GVDataObject<List<StickyNotesBean>>> loadStickyNotes(@QueryMap Map<String, String> params);

        // A wish: the game ("post_name"), its description, category and contact.
        @FormUrlEncoded
        @POST("forum/vow")
        Call<GVDataObject> submitVow(@FieldMap Map<String, String> params);

        // The games whose names match "keyword" (page "pageNum"), for picking one into a post.
        @GET("forum/search_apps")
        Call<GVDataObject<List<FuzzySearchInfo>>> searchApps(@QueryMap Map<String, Object> params);

        // One page ("offset", "limit") of the posts whose titles match "keyword" (the forum search).
        @GET("forum/search_topics")
        Call<GVDataObject<TopicListInfo>> searchTopics(@QueryMap Map<String, String> params);

        // One page ("offset", "limit") of the users whose names or ids match "keyword".
        @GET("forum/search_users")
        Call<SearchUserResult> searchUsers(@QueryMap Map<String, String> params);

        // A complaint: the target, its author, the reason and the words.
        @FormUrlEncoded
        @POST("forum/complaint_submit")
        Call<MsgInfo> submitComplaint(@FieldMap Map<String, String> params);

        // One board ("b_forum_id"): the board, its pinned posts, moderators and columns.
        @GET("forum/forum_info")
        Call<ForumsInfo> loadForumInfo(@QueryMap Map<String, String> params);

        // One page ("offset", "limit") of a board's posts in a column ("class_id"), in the order
        // "order_by"; the state "101" says the user may not see the board.
        @GET("forum/topic_list")
        Call<GVDataObject<TopicListInfo>> loadTopicList(@QueryMap Map<String, String> params);

        // How many posts, comments and replies of the board ("b_forum_id") wait for audit.
        @GET("forum/audit_message")
        Call<GVDataObject<AuditBean>> loadAuditMessage(@QueryMap Map<String, String> params);

        // One page ("offset", "limit") of the board's ("b_forum_id") items waiting for audit, of
        // the "type" "1" posts, "2" replies or "3" comments; the items are in data.data.
        @GET("forum/audit_list")
        Call<GVDataObject<AuditBean>> loadAuditList(@QueryMap Map<String, String> params);

        // A moderator's decision ("audit_state" "0" passed, "1" refused) on the item "id" of the
        // audit list's "type".
        @FormUrlEncoded
        @POST("forum/audit_handle")
        Call<MsgInfo> handleAudit(@FieldMap Map<String, String> params);

        // Whether the user may post ("type") in the board, with the real-name state.
        @GET("forum/post_permission")
        Call<MsgInfo> checkPostPermission(@QueryMap Map<String, String> params);

        // One post ("b_post_id") with its groups (the post, the author's content, ...).
        @GET("forum/topic_detail")
        Call<GVDataObject<TopicDetail>> loadTopicDetail(@QueryMap Map<String, String> params);

        // A post's hot comments ("b_post_id").
        @GET("forum/hot_comments")
        Call<GVDataObject<CommentPage>> loadHotComments(@QueryMap Map<String, String> params);

        // One page ("offset", "limit") of a post's comments in the order "sort_type"/"sort_order";
        // with "b_comment_id" the page that holds that comment.
        @GET("forum/comment_list")
        Call<GVDataObject<CommentPage>> loadComments(@QueryMap Map<String, String> params);

        // Collects ("state" "1") or drops ("0") the post "b_post_id".
        @FormUrlEncoded
        @POST("forum/collect")
        Call<GVDataObject> collect(@FieldMap Map<String, String> params);

        // Likes ("state" "1") or unlikes ("0") the post "b_post_id".
        @FormUrlEncoded
        @POST("forum/upvote")
        Call<GVDataObject> upvote(@FieldMap Map<String, String> params);

        // Follows ("flag" "1") or unfollows ("2") the user "by_user_id"; data is the new state.
        @FormUrlEncoded
        @POST("forum/follow")
        Call<GVDataObject> follow(@FieldMap Map<String, String> params);

        // How long a post's video was watched ("relationId", "videoSecondWatched").
        @FormUrlEncoded
        @POST("forum/video_watch")
        Call<GVDataObject> reportVideoWatch(@FieldMap Map<String, String> params);

        // Deletes a comment ("b_comment_id").
        @FormUrlEncoded
        @POST("forum/comment_delete")
        Call<MsgInfo> deleteComment(@FieldMap Map<String, String> params);

        // Deletes the post "b_post_id".
        @FormUrlEncoded
        @POST("forum/post_delete")
        Call<MsgInfo> deletePost(@FieldMap Map<String, String> params);

        // Sets one of the post's states ("action": top, essence, selected or lock) to "state".
        @FormUrlEncoded
        @POST("forum/post_manage")
        Call<MsgInfo> managePost(@FieldMap Map<String, String> params);

        // Passes ("audit_state" "0") or refuses ("2") the post "b_post_id" waiting for audit.
        @FormUrlEncoded
        @POST("forum/post_audit")
        Call<MsgInfo> auditPost(@FieldMap Map<String, String> params);

        // A comment ("comment_content") on the post "b_post_id".
        @FormUrlEncoded
        @POST("forum/comment_add")
        Call<MsgInfo> addComment(@FieldMap Map<String, String> params);

        // A user's forum page: the signed-in user's, or "user_id"'s with the viewer's follow state.
        @GET("forum/user_info")
        Call<GVDataObject<ForumUserData>> loadUserInfo(@QueryMap Map<String, String> params);

        // What the reward dialog shows for a post or reply ("b_foreign_id", "reward_type").
        @GET("forum/reward_info")
        Call<RewardBean> loadRewardInfo(@QueryMap Map<String, String> params);

        // A reward of "bamen_dou_num" beans with "reward_words" to "reward_user_id".
        @FormUrlEncoded
        @POST("forum/reward")
        Call<RewardResultBean> submitReward(@FieldMap Map<String, String> params);

        // One comment ("b_comment_id") with its replies.
        @GET("forum/comment_detail")
        Call<GVDataObject<CommentDetail>> loadCommentDetail(@QueryMap Map<String, String> params);

        // How large a reply's pictures may be.
        @GET("forum/upload_limit")
        Call<GVDataObject<UploadLimitInfo>> loadUploadLimit(@QueryMap Map<String, String> params);

        // How large a new post's pictures may be.
        @GET("forum/bbs_config")
        Call<GVDataObject<BbsConfig>> loadBbsConfig(@QueryMap Map<String, String> params);

        // A new post ("post_name", "post_content") in the board "b_forum_id", or the edit of "b_post_id".
        @FormUrlEncoded
        @POST("forum/post_add")
        Call<MsgInfo> addPost(@FieldMap Map<String, String> params);

        // One page ("page_start", "page_max") of the user's ("user_id") posts, to link into a post.
        @GET("forum/post_list")
        Call<GVDataObject<List<PostItem>>> loadPostList(@QueryMap Map<String, String> params);

        // One page of the posts whose titles hold "query_content".
        @GET("forum/post_search")
        Call<GVDataObject<List<PostItem>>> searchPosts(@QueryMap Map<String, String> params);

        // One page ("page_start" offset, "page_max") of the users the user ("user_id") may mention.
        @GET("forum/user_list")
        Call<GVDataObject<List<SearchUserItem>>> loadUserList(@QueryMap Map<String, String> params);

        // One page ("page_start" page number) of the users whose names hold "search_content".
        @GET("forum/user_search")
        Call<GVDataObject<List<SearchUserItem>>> pickUsers(@QueryMap Map<String, String> params);

        // The signed-in user's picture, head frame and worn titles, for the dress-up screen.
        @GET("forum/dress_up_info")
        Call<GVDataObject<DressUpInfo>> loadDressUpInfo(@QueryMap Map<String, String> params);

        // The head frames of the kind "label_id": the user's own and the newest.
        @GET("forum/head_list")
        Call<HeadListBean> loadHeadList(@QueryMap Map<String, String> params);

        // Wears the head frame "head_id" (empty: takes the frame off).
        @FormUrlEncoded
        @POST("forum/head_use")
        Call<MsgInfo> useHead(@FieldMap Map<String, String> params);

        // The titles from "offset": the user's own and the newest.
        @GET("forum/title_list")
        Call<TitleListResult> loadTitles(@QueryMap Map<String, String> params);

        // Wears the titles "title_ids" (comma-separated; empty: none).
        @FormUrlEncoded
        @POST("forum/title_use")
        Call<MsgInfo> useTitles(@FieldMap Map<String, String> params);
    }

    private static volatile ForumApi instance;
    private final Service service;

    private ForumApi() {
        service = ApiDomainRetrofit.Companion.getInstance().getApiService(Service.class);
    }

    public static ForumApi getInstance() {
        if (instance == null) {
            synchronized (ForumApi.class) {
                if (instance == null) {
                    instance = new ForumApi();
                }
            }
        }
        return instance;
    }

    public Observable<GVDataObject<SectionListResponse>> loadSections(Map<String, String> params) {
        return call(() -> service.loadSections(params));
    }

    public Observable<GVDataObject<ForumListInfo>> loadCommunityList(Map<String, String> params) {
        return call(() -> service.loadCommunityList(params));
    }

    public Observable<GVDataObject<RewardRecordResponse>> loadRewardRecords(Map<String, String> params) {
        return call(() -> service.loadRewardRecords(params));
    }

    public Observable<ComplaintInfo> loadComplaintInfo(Map<String, String> params) {
        return call(() -> service.loadComplaintInfo(params));
    }

    public Observable<MsgInfo> submitComplaint(Map<String, String> params) {
        return call(() -> service.submitComplaint(params));
    }

    public Observable<BoardInfosBean> loadBoardInfos(Map<String, String> params) {
        return call(() -> service.loadBoardInfos(params));
    }

    public Observable<GVDataObject<List<ClassListInfo>>> loadClassList(Map<String, String> params) {
        return call(() -> service.loadClassList(params));
    }

    public Observable<GVDataObject<List<StickyNotesBean>>> loadStickyNotes(Map<String, String> params) {
        return call(() -> service.loadStickyNotes(params));
    }

    public Observable<GVDataObject> submitVow(Map<String, String> params) {
        return call(() -> service.submitVow(params));
    }

    public Observable<GVDataObject<List<FuzzySearchInfo>>> searchApps(Map<String, Object> params) {
        return call(() -> service.searchApps(params));
    }

    public Observable<GVDataObject<TopicListInfo>> searchTopics(Map<String, String> params) {
        return call(() -> service.searchTopics(params));
    }

    public Observable<SearchUserResult> searchUsers(Map<String, String> params) {
        return call(() -> service.searchUsers(params));
    }

    public Observable<ForumsInfo> loadForumInfo(Map<String, String> params) {
        return call(() -> service.loadForumInfo(params));
    }

    public Observable<GVDataObject<TopicListInfo>> loadTopicList(Map<String, String> params) {
        return call(() -> service.loadTopicList(params));
    }

    public Observable<GVDataObject<AuditBean>> loadAuditMessage(Map<String, String> params) {
        return call(() -> service.loadAuditMessage(params));
    }

    public Observable<GVDataObject<AuditBean>> loadAuditList(Map<String, String> params) {
        return call(() -> service.loadAuditList(params));
    }

    public Observable<MsgInfo> handleAudit(Map<String, String> params) {
        return call(() -> service.handleAudit(params));
    }

    public Observable<MsgInfo> checkPostPermission(Map<String, String> params) {
        return call(() -> service.checkPostPermission(params));
    }

    public Observable<GVDataObject<TopicDetail>> loadTopicDetail(Map<String, String> params) {
        return call(() -> service.loadTopicDetail(params));
    }

    public Observable<GVDataObject<CommentPage>> loadHotComments(Map<String, String> params) {
        return call(() -> service.loadHotComments(params));
    }

    public Observable<GVDataObject<CommentPage>> loadComments(Map<String, String> params) {
        return call(() -> service.loadComments(params));
    }

    public Observable<GVDataObject> collect(Map<String, String> params) {
        return call(() -> service.collect(params));
    }

    public Observable<GVDataObject> upvote(Map<String, String> params) {
        return call(() -> service.upvote(params));
    }

    public Observable<GVDataObject> follow(Map<String, String> params) {
        return call(() -> service.follow(params));
    }

    public Observable<GVDataObject> reportVideoWatch(Map<String, String> params) {
        return call(() -> service.reportVideoWatch(params));
    }

    public Observable<MsgInfo> deleteComment(Map<String, String> params) {
        return call(() -> service.deleteComment(params));
    }

    public Observable<MsgInfo> deletePost(Map<String, String> params) {
        return call(() -> service.deletePost(params));
    }

    public Observable<MsgInfo> managePost(Map<String, String> params) {
        return call(() -> service.managePost(params));
    }

    public Observable<MsgInfo> auditPost(Map<String, String> params) {
        return call(() -> service.auditPost(params));
    }

    public Observable<MsgInfo> addComment(Map<String, String> params) {
        return call(() -> service.addComment(params));
    }

    public Observable<GVDataObject<ForumUserData>> loadUserInfo(Map<String, String> params) {
        return call(() -> service.loadUserInfo(params));
    }

    public Observable<RewardBean> loadRewardInfo(Map<String, String> params) {
        return call(() -> service.loadRewardInfo(params));
    }

    public Observable<RewardResultBean> submitReward(Map<String, String> params) {
        return call(() -> service.submitReward(params));
    }

    public Observable<GVDataObject<CommentDetail>> loadCommentDetail(Map<String, String> params) {
        return call(() -> service.loadCommentDetail(params));
    }

    public Observable<GVDataObject<UploadLimitInfo>> loadUploadLimit(Map<String, String> params) {
        return call(() -> service.loadUploadLimit(params));
    }

    public Observable<GVDataObject<BbsConfig>> loadBbsConfig(Map<String, String> params) {
        return call(() -> service.loadBbsConfig(params));
    }

    public Observable<MsgInfo> addPost(Map<String, String> params) {
        return call(() -> service.addPost(params));
    }

    public Observable<GVDataObject<List<PostItem>>> loadPostList(Map<String, String> params) {
        return call(() -> service.loadPostList(params));
    }

    public Observable<GVDataObject<List<PostItem>>> searchPosts(Map<String, String> params) {
        return call(() -> service.searchPosts(params));
    }

    public Observable<GVDataObject<List<SearchUserItem>>> loadUserList(Map<String, String> params) {
        return call(() -> service.loadUserList(params));
    }

    public Observable<GVDataObject<List<SearchUserItem>>> pickUsers(Map<String, String> params) {
        return call(() -> service.pickUsers(params));
    }

    public Observable<GVDataObject<DressUpInfo>> loadDressUpInfo(Map<String, String> params) {
        return call(() -> service.loadDressUpInfo(params));
    }

    public Observable<HeadListBean> loadHeadList(Map<String, String> params) {
        return call(() -> service.loadHeadList(params));
    }

    public Observable<MsgInfo> useHead(Map<String, String> params) {
        return call(() -> service.useHead(params));
    }

    public Observable<TitleListResult> loadTitles(Map<String, String> params) {
        return call(() -> service.loadTitles(params));
    }

    public Observable<MsgInfo> useTitles(Map<String, String> params) {
        return call(() -> service.useTitles(params));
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
