/*
 * Feeds a grid of square image cells: one cell per emoticon string, showing the drawable that
 * FaceIcons.faceIcons gives for it, plus one extra final cell showing the delete image.
 */
package app.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvenix.pellanix.basecommons.R;

import java.util.List;

import app.util2.FaceIcons;

/**
 * 表情View
 */
public class EmoticonAdapter extends BaseAdapter {
	public Context context;
	public List<String> emoticons;
	public int itemSize;

	/**
	 * Instantiates a new Emoticon adapter.
	 *
	 * @param context   the context
	 * @param emoticons the emoticons
	 * @param itemSize  the item size
	 */
	public EmoticonAdapter(Context context, List<String> emoticons, int itemSize) {
		super();
		this.context = context;
		this.emoticons = emoticons;
		this.itemSize = itemSize;
	}

	@Override
	public int getCount() {
		// One slot more than the list holds; the last position is the delete cell, which getView
		// draws without reading the list.
		return emoticons.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return emoticons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView mImageView = new ImageView(context);
		// Each side gets an eighth of the cell size by integer division; for itemSize 96 that is
		// 12 pixels per side, leaving 72 for the image.
		mImageView.setPadding(itemSize / 8, itemSize / 8, itemSize / 8, itemSize / 8);
		mImageView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
		if(position == getCount() - 1) {
			mImageView.setImageResource(R.drawable.image_emoticon_delete);
		} else {
			String path = emoticons.get(position);
			mImageView.setImageResource(FaceIcons.faceIcons.get(path));
		}
		return mImageView;
	}
}
