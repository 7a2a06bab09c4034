/*
 * Supplies a GridView with square image cells: one per emoji key in the given list, whose picture
 * is looked up in EmojiMapping, and a final delete cell. getItem returns null only for the delete
 * cell, which lets callers tell the two kinds of cell apart.
 */
package shared.app.core.forum.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import shared.app.core.forum.text.EmojiMapping;

/** One page of the emoji panel: its emoji, then a delete cell last. */
public class EmojiGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> data;
    private final int itemWidth;

    public EmojiGridAdapter(Context context, List<String> data, int itemWidth) {
        this.context = context;
        this.data = data;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        // One more than the list, for the delete cell, so an empty list still shows that cell.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused, and its size is set again on each bind.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        if (position < data.size()) {
            // Each key in the list must be a key of emojiMap, because its value is unboxed to the
            // resource id.
            imageView.setImageResource(EmojiMapping.emojiMap.get(data.get(position)));
        } else {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        }
        return imageView;
    }
}
