/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore. The cast
 * throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
 */
package app.classification

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStore?> {

    override operator fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
