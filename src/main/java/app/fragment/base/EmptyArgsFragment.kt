/*
 * Fragment with no content of its own, built by a factory that gives it an empty arguments Bundle.
 */
package app.fragment.base

import android.os.Bundle
import androidx.fragment.app.Fragment

class EmptyArgsFragment : Fragment() {

    companion object {
        fun createInstance(): EmptyArgsFragment = EmptyArgsFragment().apply {
            arguments = Bundle()
        }
    }
}
