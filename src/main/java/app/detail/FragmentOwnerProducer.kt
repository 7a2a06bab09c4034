/*
 * Returns one fixed fragment from a no-argument lambda, so it can serve as an owner producer.
 */
package app.detail

import androidx.fragment.app.Fragment

/** 以 Fragment 自身作为 ViewModel 的持有者 */
internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    fun getFragment(): Fragment = fragment
    override fun invoke(): Fragment = getFragment()
}
