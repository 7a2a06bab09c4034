package app.classification

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
        val viewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
        return viewModelStoreOwner.viewModelStore
    }

}
