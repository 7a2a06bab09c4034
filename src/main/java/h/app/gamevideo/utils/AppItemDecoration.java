package h.app.gamevideo.utils;

import androidx.recyclerview.widget.RecyclerView;

/** The game list's row decoration; it adds nothing to the rows. */
public class AppItemDecoration extends RecyclerView.ItemDecoration {
}
