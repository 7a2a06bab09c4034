package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] that creates a [ViewModel] with the initializer registered
 * for its class. If several initializers match, the last one wins.
 */
class ViewModelFactory constructor(
    private vararg val initializers: InitializerSpec<*>
) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given `Class`.
     *
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: T? = null
        // Scans every spec without stopping, so a later matching spec overwrites an earlier
        // result.
        initializers.forEach { spec ->
            if (spec.clazz == modelClass) {
                // as? yields null on a type mismatch, which ends in the exception below.
                viewModel = spec.initializer.invoke(extras) as? T
            }
        }

        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
