/*
 * Serves a fixed list of fragments to a tab pager and takes each tab's title from the same index
 * of a parallel title list, so that list must be at least as long as the fragment list; only the
 * current fragment is resumed.
 */
package homepage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeTabPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val mTitleList: MutableList<String>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitleList[position]
    }
}
