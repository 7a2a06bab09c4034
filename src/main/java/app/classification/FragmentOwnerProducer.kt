/*
 * Supplies the same fragment on every call, either as a producer or through getFragment.
 */
package app.classification

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

    fun getFragment(): Fragment {
        return fragment
    }
}
