/*
 * Chooses the ViewModel factory at call time. The owner is fetched anew on each call, and its own
 * default factory is used when it provides one. Otherwise the fragment's default factory is used.
 */
package app.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** 优先使用持有者的默认工厂，否则使用 Fragment 的默认工厂 */
internal class ViewModelFactoryProducer(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = ownerProducer().let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
