/*
 * Returns the ViewModelStore of whichever owner the producer yields, looked up on each call.
 */
package app.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** 取持有者的 ViewModelStore */
internal class ViewModelStoreProducer(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
