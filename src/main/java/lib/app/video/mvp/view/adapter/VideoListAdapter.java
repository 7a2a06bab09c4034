/*
 * Binds each BitmapEntity to a gv_item_video_list row: the frame held in memory when there is one,
 * else the thumbnail file through Glide, and the length as minutes and seconds.
 */
package lib.app.video.mvp.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.gamevideo.bean.BitmapEntity;
import com.torvenix.pellanix.gamevideo.R;

import java.io.File;
import java.util.List;
import java.util.Locale;

/** The device's videos: each one's frame (or thumbnail) and length. */
public class VideoListAdapter extends BaseQuickAdapter<BitmapEntity, BaseViewHolder> {

    public VideoListAdapter(List<BitmapEntity> data) {
        super(R.layout.gv_item_video_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BitmapEntity item) {
        ImageView cover = holder.getView(R.id.gv_video_cover);
        if (item.getBitmap() != null) {
            cover.setImageBitmap(item.getBitmap());
        } else {
            // Used only when no bitmap is held; getUri_thumb must then be non-null, as new
            // File(null) throws.
            Glide.with(cover).load(new File(item.getUri_thumb())).into(cover);
        }
        // Milliseconds become whole seconds and minutes are not capped at 60: 125400 shows
        // "02:05", 3725000 shows "62:05".
        long seconds = item.getDuration() / 1000;
        holder.setText(R.id.gv_video_duration, String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
