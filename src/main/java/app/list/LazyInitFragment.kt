/*
 * Runs lazyInit once per view, on the first resume while the fragment is not hidden.
 */
package app.list

import androidx.databinding.ViewDataBinding
import app.util.AppLog

abstract class LazyInitFragment<T : ViewDataBinding> : BaseBindingFragment<T>() {
    private var lazyInitDone = false
    abstract fun lazyInit()
    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is reset so that a recreated view runs lazyInit again.
        lazyInitDone = false
    }

    override fun onResume() {
        super.onResume()
        if (!lazyInitDone && !isHidden) {
            AppLog.logger.infoWithTag("janus_test", "lazyInit")
            lazyInit()
            lazyInitDone = true
        }
    }
}
