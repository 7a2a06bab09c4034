/*
 * Pages through a caller-supplied list of fragments, which setFragments replaces before it
 * refreshes the pager. Pages leaving the pager are detached in destroyItem rather than removed,
 * and instantiateItem reattaches them. Both steps use commitAllowingStateLoss transactions on the
 * stored manager. Exceptions from these transactions, from setPrimaryItem and from restoreState
 * are caught.
 */
package app.ui.adapter

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SectionsPagerAdapter : FragmentPagerAdapter {
    @JvmField
    var fragments: List<Fragment>? = null
    @JvmField
    var fragmentManager: FragmentManager? = null

    /**
     * The default behavior resumes only the currently shown fragment.
     */
    constructor(fm: FragmentManager) : super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        fragmentManager = fm
    }
    constructor(fm: FragmentManager,behavior: Int) : super(fm,behavior) {
        fragmentManager = fm
    }

    override fun getItem(position: Int): Fragment {
        // A null list counts as size 0. For example, with three fragments, position 3 yields a new
        // empty Fragment.
        return (if (position >= (fragments?.size ?: 0)) {
            Fragment()
        } else fragments?.get(position) ?: return Fragment())
    }


    override fun getCount(): Int {
        return if (fragments != null && fragments != null) (fragments!!.size) else 0
    }


    // Fragments that are already added are not handed to the base adapter again, only brought back by a transaction
    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        val fragment = fragments?.get(position)
        if (fragment == null || !fragment.isAdded) {
            super.instantiateItem(container, position)
        }
        if (fragment != null) {
            try {
                // Reattaching reverses the detach done in destroyItem, so a returning page reuses
                // its existing fragment.
                val t_start = fragmentManager?.beginTransaction()?.attach(fragment!!)
                t_start?.commitAllowingStateLoss()
            } catch (ex: Exception) {
            }
        }
        return fragment ?: Fragment()
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            // The base call only runs for a fragment whose manager is set.
            if ((`object` as Fragment).fragmentManager != null) {
                super.setPrimaryItem(container, position, `object`)
            }
        }catch (ex: IllegalArgumentException){
            ex.printStackTrace()
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            val fragment = fragments?.get(position)
            if (fragment != null) {
                // Detaching keeps the fragment known to the manager so it can be attached again
                // later.
                val t_start = fragmentManager?.beginTransaction()?.detach(fragment!!)
                t_start?.commitAllowingStateLoss()
            }
        } catch (ex: Exception) {
        }
    }
    fun setFragments(fragments: List<Fragment>) {
        this.fragments = fragments
        // Makes the pager re-read getCount and rebuild its pages from the new list.
        notifyDataSetChanged()
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

}
