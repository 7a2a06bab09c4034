/*
 * Renders a post screen as a single topic row built from the post's groups, followed by one row
 * per comment; the screen pushes extra state in through setters. The reward, hint, hot-comment,
 * platform and app setters rebind only the topic row through notifyTopicRow. The collection,
 * upvote, comment-count and jump-mode setters wait for the next bind. Click handlers act only
 * after setup has supplied the view, presenter and sort listener. Comment clicks and hot comments
 * go to the presenter's permission check, the delete label goes to deleteComment, and the sort
 * label goes to the SortListener.
 */
package app.forum.core.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ForumApp;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter4.HeaderFooterAdapter;
import app.adapter4.ItemViewHolder;
import app.common.lib.forum.ForumTime;
import app.forum.core.config.ForumPermissions;
import app.forum.core.data.bean.item.TypeItem;
import app.forum.core.data.model.bean.TopicGroup;
import app.forum.core.ui.presenter.impl.TopicPresenter;
import app.forum.core.ui.view.TopicView;

/**
 * The post screen's list: a "topinfo" row with the post's content, its rewards, hot comments and
 * the comment order, then one "listitem" row a comment.
 */
public class TopicAdapter extends HeaderFooterAdapter<TypeItem, ItemViewHolder> {
    /**
     * The topic type is 0 and the comment type is 1, the same order as the two layouts handed to
     * the super constructor.
     */
    private static final int TYPE_TOPIC = 0;
    private static final int TYPE_COMMENT = 1;

    /** Told when the user picks another order of the comments. */
    public interface SortListener {
        void onSortChanged(String sortType, String sortOrder, String sourceId);
    }

    private final Context context;
    private TopicView view;
    private String topicId;
    private TopicPresenter presenter;
    private SortListener sortListener;
    /**
     * Compared with "1" when the topic row is bound; only "1" adds the collected mark.
     */
    private String collectionState;
    private int upvoteCount;
    /**
     * A null count is shown as "0".
     */
    private String commentCount;
    private String rewardHint = "";
    private final List<RewardRecordinfos> rewardRecords = new ArrayList<>();
    /**
     * The server's reward total. The row shows the larger of this and the number of records held,
     * so a total of 0 with 3 records reads 3.
     */
    private int rewardTotal;
    private final List<Comment> hotComments = new ArrayList<>();
    private String commentHint = "";
    private boolean jumpMode;
    private String platform;
    /**
     * Either "asc" or "desc". bindTopic reads it on every bind, so a flip made by the sort label
     * survives rebinds.
     */
    private String sortOrder = "asc";

    public TopicAdapter(Context context) {
        super(new int[]{R.layout.dz_item_topic_info, R.layout.dz_item_topic_comment}, new int[]{View.NO_ID, 0});
        this.context = context;
    }

    /**
     * Each click handler checks these values for null, so clicks do nothing until this has been
     * called.
     */
    public void setup(TopicView view, String topicId, TopicPresenter presenter, SortListener sortListener) {
        this.view = view;
        this.topicId = topicId;
        this.presenter = presenter;
        this.sortListener = sortListener;
    }

    /**
     * Takes effect on the next bind of the topic row; nothing is notified here.
     */
    public void setCollectionState(String collectionState) {
        this.collectionState = collectionState;
    }

    public void setUpvoteCount(int upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /** What the reward line says while the post has no rewards. */
    public void setRewardHint(String rewardHint) {
        this.rewardHint = rewardHint;
        notifyTopicRow();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show. A null list clears the records.
     */
    public void setRewardRecords(List<RewardRecordinfos> records, int total) {
        rewardRecords.clear();
        if (records != null) {
            rewardRecords.addAll(records);
        }
        rewardTotal = total;
        notifyTopicRow();
    }

    public void setHotComments(List<Comment> comments) {
        hotComments.clear();
        if (comments != null) {
            hotComments.addAll(comments);
        }
        notifyTopicRow();
    }

    /** A line under the comment count (a failed page's message; empty hides it). */
    public void setCommentHint(String commentHint) {
        this.commentHint = commentHint;
        notifyTopicRow();
    }

    /** While on, the comment rows shown are those of the page opened on one comment: marked. */
    public void setJumpMode(boolean jumpMode) {
        // Nothing is notified here; comment rows pick up the highlight as they are next bound.
        this.jumpMode = jumpMode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        notifyTopicRow();
    }

    /** A download of one of the post's games changed. */
    public void updateApp(AppInfo appInfo) {
        // Compares the download's numeric app id, as a string, with each app_id and writes the
        // status into the post's own ForumApp. It stops at the first match, and the rebind then
        // reads that status.
        TopicInfo topic = topic();
        if (topic == null || topic.list_b_app == null) {
            return;
        }
        for (ForumApp app : topic.list_b_app) {
            if (String.valueOf(appInfo.getAppid()).equals(app.app_id)) {
                app.status = appInfo.getAppstatus();
                notifyTopicRow();
                return;
            }
        }
    }

    private void notifyTopicRow() {
        // With no rows nothing is notified. The topic row sits at position 1 when a header holder
        // exists, and at 0 otherwise.
        if (!items.isEmpty()) {
            notifyItemChanged(headerHolder == null ? 0 : 1);
        }
    }

    /** The post with the author's full content (group 1), or the post itself. */
    @SuppressWarnings("unchecked")
    private TopicInfo topic() {
        if (items.isEmpty() || !"topinfo".equals(items.get(0).getItemType())) {
            return null;
        }
        List<TopicGroup> groups = (List<TopicGroup>) items.get(0).getData();
        TopicInfo topic = null;
        // Starts at group 1 when there are at least two groups, otherwise at group 0, and walks
        // down to take the first post of the first non-empty group. For example, with two groups
        // where group 1 has no posts, i starts at 1, skips it, and takes group 0's post. With no
        // groups, i starts at -1 and the result is null.
        for (int i = Math.min(1, groups.size() - 1); i >= 0 && topic == null; i--) {
            if (groups.get(i).topics != null && !groups.get(i).topics.isEmpty()) {
                topic = groups.get(i).topics.get(0);
            }
        }
        return topic;
    }

    /** The post of group 0, which carries its user_state, as the screen reads it. */
    @SuppressWarnings("unchecked")
    private TopicInfo post() {
        // Requires the first row to be the topic row and group 0 to hold a post; only the reward
        // click calls it.
        return ((List<TopicGroup>) items.get(0).getData()).get(0).topics.get(0);
    }

    @Override
    public int getItemType(TypeItem item) {
        // Any row not marked "topinfo" is treated as a comment, and bindItem casts its data to
        // Comment.
        return "topinfo".equals(item.getItemType()) ? TYPE_TOPIC : TYPE_COMMENT;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int layout) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindItem(ItemViewHolder holder, TypeItem item, int itemPosition, int itemType) {
        if (itemType == TYPE_TOPIC) {
            bindTopic(holder);
        } else {
            bindComment(holder, (Comment) item.getData());
        }
    }

    private void bindTopic(ItemViewHolder holder) {
        TopicInfo topic = topic();
        TextView content = holder.findView(R.id.tv_post_content);
        content.setText(topic == null ? "" : topic.post_content);

        StringBuilder games = new StringBuilder();
        if (topic != null && topic.list_b_app != null) {
            for (ForumApp app : topic.list_b_app) {
                // Joins the app names with 、 and no leading separator. For example, apps A and B
                // on platform X read "A、B (X)"; the platform is added only when at least one game
                // is listed.
                games.append(games.length() == 0 ? "" : "、").append(app.name);
            }
        }
        if (games.length() > 0 && !TextUtils.isEmpty(platform)) {
            games.append(" (").append(platform).append(")");
        }
        TextView gamesView = holder.findView(R.id.tv_post_games);
        gamesView.setText(games);
        gamesView.setVisibility(games.length() > 0 ? View.VISIBLE : View.GONE);

        TextView state = holder.findView(R.id.tv_post_state);
        // For example, 12 upvotes with collection state "1" gives "12赞 · 已收藏".
        state.setText(upvoteCount + "赞" + ("1".equals(collectionState) ? " · 已收藏" : ""));

        TextView reward = holder.findView(R.id.tv_post_reward);
        // With no records the hint shows. Otherwise the count string gets max(rewardTotal, records
        // held).
        reward.setText(rewardRecords.isEmpty() ? rewardHint
                : context.getString(R.string.dz_topic_reward_count, Math.max(rewardTotal, rewardRecords.size())));
        TextView rewardButton = holder.findView(R.id.tv_reward);
        // The listener captures the topic found in this bind. It passes the post id, type "1" and
        // the user_state of group 0's post.
        rewardButton.setOnClickListener(v -> {
            if (view != null && topic != null) {
                view.onReward(topicId, "1", post().user_state);
            }
        });

        LinearLayout hot = holder.findView(R.id.ll_hot_comments);
        // Cleared first because the row is rebound on every notifyTopicRow; without this, hot
        // comment lines would pile up.
        hot.removeAllViews();
        for (Comment comment : hotComments) {
            TextView line = new TextView(context);
            line.setText(comment.user_nick + "：" + comment.comment_content);
            line.setOnClickListener(v -> openComment(comment));
            hot.addView(line);
        }
        hot.setVisibility(hotComments.isEmpty() ? View.GONE : View.VISIBLE);

        TextView count = holder.findView(R.id.tv_comment_count);
        count.setText(context.getString(R.string.dz_topic_comment_count, commentCount == null ? "0" : commentCount));
        TextView hint = holder.findView(R.id.tv_comment_hint);
        hint.setText(commentHint);
        // An empty hint hides the line, so the empty default shows nothing.
        hint.setVisibility(TextUtils.isEmpty(commentHint) ? View.GONE : View.VISIBLE);

        TextView sort = holder.findView(R.id.tv_comment_sort);
        sort.setText("asc".equals(sortOrder) ? R.string.dz_topic_sort_asc : R.string.dz_topic_sort_desc);
        // The click flips the order and sets the label directly instead of rebinding the row. The
        // listener receives sort type "0", the new order and the post id.
        sort.setOnClickListener(v -> {
            sortOrder = "asc".equals(sortOrder) ? "desc" : "asc";
            sort.setText("asc".equals(sortOrder) ? R.string.dz_topic_sort_asc : R.string.dz_topic_sort_desc);
            if (sortListener != null) {
                sortListener.onSortChanged("0", sortOrder, topicId);
            }
        });
    }

    private void bindComment(ItemViewHolder holder, Comment comment) {
        ((TextView) holder.findView(R.id.tv_comment_nick)).setText(comment.user_nick);
        ((TextView) holder.findView(R.id.tv_comment_content)).setText(comment.comment_content);
        // With a floor number the line reads the floor string, two spaces, then the relative time;
        // without one, only the time.
        String time = ForumTime.relative(comment.create_time);
        ((TextView) holder.findView(R.id.tv_comment_time)).setText(TextUtils.isEmpty(comment.floor_num)
                ? time : context.getString(R.string.dz_topic_floor, comment.floor_num) + "  " + time);
        TextView delete = holder.findView(R.id.tv_comment_delete);
        // Authors delete their own comments; the board's administrators and moderators any.
        boolean mayDelete = "1".equals(comment.user_state) || ForumPermissions.isAdmin || ForumPermissions.isModerator;
        delete.setVisibility(mayDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.deleteComment(comment);
            }
        });
        // Set on every bind in both directions, so recycled rows lose the highlight once jump mode
        // is off.
        holder.itemView.setBackgroundColor(jumpMode ? Color.parseColor("#FFF6EE") : Color.TRANSPARENT);
    }

    @Override
    public void onItemClick(View v, TypeItem item, int position) {
        // Only comment rows react; the topic row's data is the group list.
        if (item.getData() instanceof Comment) {
            openComment((Comment) item.getData());
        }
    }

    /**
     * Opening a comment goes through the presenter's permission check, not straight to the
     * comment.
     */
    private void openComment(Comment comment) {
        if (presenter != null) {
            presenter.checkCommentPermission(comment.id);
        }
    }
}
