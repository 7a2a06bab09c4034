/*
 * Base dialog that inflates a data-binding layout at construction, in a themed style, for
 * subclasses to show.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torvenix.pellanix.basecommons.R

abstract class BaseBindingDialog<T : ViewDataBinding>(context: Context) :
    Dialog(context, R.style.BMDialog) {
    var dialogResources: Resources
    var binding: T? = null

    init {
        dialogResources = this.context.resources
        val layoutId = layoutId

        if (layoutId != null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, true)
        }
    }

    /**
     * This is read during the base init, before subclass fields are set, so implementations should
     * return it from a getter. A null value skips inflation and leaves binding null.
     */
    abstract val layoutId: Int?
}
