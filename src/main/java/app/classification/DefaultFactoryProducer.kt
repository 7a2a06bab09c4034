/*
 * Picks the ViewModel factory lazily on each call: it uses the produced owner's default factory
 * when the owner provides one, and otherwise falls back to the fragment's default factory.
 */
package app.classification

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProducer(private val ownerProducer: () -> Any?, private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
