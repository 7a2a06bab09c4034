/*
 * Serves a fragment list to a ViewPager, with only the visible page resumed; setFragments swaps
 * the list and notifies the pager, and with no list set the pager has zero pages.
 */
package app.activity.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Description: Fragment 列表适配器
 */
class FragmentListPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @JvmField
    var fragments: MutableList<Fragment>? = null

    override fun getItem(position: Int): Fragment {
        fragments?.let {
            return it[position]
        }
        // Reached only with no list set, since getCount then reports zero pages.
        return Fragment()
    }

    fun setFragments(fragments: MutableList<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }
}
