package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Inline function helper to call the [ViewModelBuilder.addInitializer] without needed to
 * explicitly pass the [ViewModel] class
 *
 * @param initializer it should return the [VM] that is being constructed.
 */
inline fun <reified VM : ViewModel> ViewModelBuilder.addInitializer(
    noinline initializer: (extras: CreationExtras) -> VM
) {
    // VM is reified, so its class comes from the call site's type argument; the initializer is
    // stored, hence noinline.
    addInitializer(VM::class, initializer)
}

/**
 * Builds a [ViewModelProvider.Factory] from the initializers registered in [builder].
 */
fun buildViewModelFactory(
    builder: ViewModelBuilder.() -> Unit
): ViewModelProvider.Factory = ViewModelBuilder()
    .apply(builder)
    .build()
