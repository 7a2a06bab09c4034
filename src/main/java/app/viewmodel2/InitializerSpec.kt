package app.viewmodel2

import androidx.lifecycle.ViewModel

/**
 * Pairs a [ViewModel] class with the initializer that creates it from [CreationExtras].
 */
class InitializerSpec<T : ViewModel> constructor(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
