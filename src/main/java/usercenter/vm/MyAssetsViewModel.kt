package usercenter.vm

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The my-assets page's model: the tip shown in its title (activity_my_assets binds it). */
class MyAssetsViewModel : ViewModel() {
    @JvmField
    val tipText = MutableLiveData<Spanned>()
}
