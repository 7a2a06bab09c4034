package app.base

import androidx.lifecycle.LifecycleOwner

/**
 * 带错误提示和解除观察的 ViewModel 基类
 */
abstract class BaseViewModel : BaseViewModel2() {

    /** 请求失败：提示错误信息 */
    fun onError(e: Throwable) {
        showError(e)
    }

    /** 解除 owner 对本 ViewModel 各 LiveData 的观察；子类列出自己的 LiveData */
    open fun clearObservers(owner: LifecycleOwner) {}
}
