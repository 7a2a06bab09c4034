package classification

import android.os.Bundle
import app.classification.GameCategoryFragment

/**
 * A tag's tab on the three-level classification page: the category list filtered by the tag.
 */
class TagListFragment : GameCategoryFragment() {

    companion object {
        fun newInstance(title: String?, tagId: Int, tagCode: String?): TagListFragment =
            TagListFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("tagId", tagId)
                    putString("tagCode", tagCode)
                }
            }
    }
}
