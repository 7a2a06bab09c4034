/*
 * Returns the same fragment it was built with on every call, as a no-argument function.
 */
package app.classification

import androidx.fragment.app.Fragment

internal class FragmentProvider (private val fragment: Fragment) : Function0<Fragment?> {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
