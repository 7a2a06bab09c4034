/*
 * Shows user search results in a RecyclerView. onCreateViewHolder inflates a row and wraps it in
 * ItemViewHolder, and onBindViewHolder fills that row from the SearchUserInfo at the same position
 * in the paging base list. Binding loads the avatar and an optional frame, builds title badges
 * when the user has any, and sets the nickname and post count. Taps on the whole row go to the
 * base adapter's item click listener, with the position read from the row's tag.
 */
package com.pellanix.forum.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ImageLoader;
import ui.paging.BaseListAdapter;
import lib.shared.base.common.helper.UserBadgeView;
import app.forum.core.data.bean.entity.SearchUserInfo;

public class SearchUserAdapter extends BaseListAdapter<SearchUserInfo> {

    /**
     * Used for inflation, image loading and building badges.
     */
    public Context context;

    public SearchUserAdapter(Context context) {
        this.context = context;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(5157)
        public LinearLayout layoutSearchUser;
        @BindView(4855)
        public CircleImageView ivUserHead;//用户头像
        @BindView(5080)
        public ImageView ivUserHeadFrame;//用户头像包围框
        @BindView(5986)
        public TextView tvUserName;//用户名
        @BindView(5988)
        public TextView tvUserPostNum;//发帖数
        @BindView(5591)
        public HorizontalScrollView slScrollTitle;//用户头衔滚动条
        @BindView(5041)
        public LinearLayout layoutUserTitle;//用户头衔

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's binding runs before this row is filled.
        super.onBindViewHolder(holder, position);
        final ItemViewHolder viewholder = (ItemViewHolder) holder;
        SearchUserInfo info = getData().get(position);
        // Nothing is rebound for a null entry, so the recycled row keeps its previous user.
        if (info == null) {
            return;
        }

        // 加载用户头像
        ImageLoader.loadImage(context, info.headUrl, viewholder.ivUserHead, R.drawable.bm_default_icon);
        // 加载头像挂件
        if (info.headFrame != null && !TextUtils.isEmpty(info.headFrame.url)) {
            ImageLoader.loadImage(context, info.headFrame.url, viewholder.ivUserHeadFrame);
            viewholder.ivUserHeadFrame.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the frame view's layout space when the user has no frame URL.
            viewholder.ivUserHeadFrame.setVisibility(View.INVISIBLE);
        }
        // 加载用户头衔
        if (info.titles != null && info.titles.size() > 0) {
            new UserBadgeView(context, info.titles, viewholder.layoutUserTitle);
            viewholder.layoutUserTitle.setVisibility(View.VISIBLE);
        } else {
            viewholder.layoutUserTitle.setVisibility(View.GONE);
        }

        // The name is shown only when non-empty, otherwise it is cleared.
        if (info.userNick != null && !TextUtils.isEmpty(info.userNick)) {
            viewholder.tvUserName.setText(info.userNick);
        } else {
            viewholder.tvUserName.setText("");
        }

        // 加载发帖数
        viewholder.tvUserPostNum.setText(info.postNum);

        viewholder.layoutSearchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 头衔滚动条消费全部触摸事件
        viewholder.slScrollTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dz_item_boradinfos_list, parent,
                false);
        // Reports whole-row clicks to onItemClickListener when one is set, using the Integer in
        // the row view's tag as the position.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, (Integer) view.getTag());
                }
            }
        });
        // The holder constructor binds all seven fields; it throws if the layout lacks any of
        // them.
        return new SearchUserAdapter.ItemViewHolder(view);
    }
}
