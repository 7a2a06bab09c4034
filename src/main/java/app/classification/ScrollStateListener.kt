/*
 * Records the latest RecyclerView scroll state in a public field that other code can read at any
 * time.
 */
package app.classification

import androidx.recyclerview.widget.RecyclerView

internal class ScrollStateListener : RecyclerView.OnScrollListener() {

    var scrollState = 0
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollState = newState
    }
}
