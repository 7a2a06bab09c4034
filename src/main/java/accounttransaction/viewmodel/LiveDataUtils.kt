/*
 * Assign MutableLiveData for Java callers. setValue notifies observers at once; if postValue is
 * called several times before delivery, only the last value is delivered.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 给 LiveData 赋值：setValue 在主线程上直接赋值，postValue 从任意线程投递到主线程。
 */
object LiveDataUtils {
    @JvmStatic
    fun <T> setValue(value: T, liveData: MutableLiveData<T>) {
        liveData.value = value
    }

    @JvmStatic
    fun <T> postValue(value: T, liveData: MutableLiveData<T>) {
        liveData.postValue(value)
    }
}
