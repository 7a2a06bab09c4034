package app.util2

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadFailedCallback
import com.kingja.loadsir.core.LoadService
import com.torvenix.pellanix.basecommons.R

/**
 * Shows a page's empty or failure state, with the text and picture the page gives.
 */
object EmptyViewHelper {

    const val TYPE_LOAD_FAILURE = 1
    const val TYPE_NO_NETWORK = 2

    /** The empty state with this message and picture (no picture when iconRes is 0). */
    @JvmStatic
    fun showEmptyView(loadService: LoadService<*>?, message: String?, @DrawableRes iconRes: Int) {
        loadService ?: return
        loadService.setCallBack(EmptyCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.id_tv_defaultPage_message)?.text = message
            view.findViewById<ImageView>(R.id.id_iv_defaultPage_icon)?.let {
                if (iconRes != 0) it.setImageResource(iconRes)
            }
        }
        loadService.showCallback(EmptyCallback::class.java)
    }

    @JvmStatic
    fun showEmpty(loadService: LoadService<*>?, message: String?, @DrawableRes iconRes: Int) =
        showEmptyView(loadService, message, iconRes)

    @JvmStatic
    fun showEmptyCallback(loadService: LoadService<*>?, message: String?, @DrawableRes iconRes: Int) =
        showEmptyView(loadService, message, iconRes)

    @JvmStatic
    fun showNoDataCallback(loadService: LoadService<*>?, message: String?, @DrawableRes iconRes: Int) =
        showEmptyView(loadService, message, iconRes)

    @JvmStatic
    fun showWithIcon(loadService: LoadService<*>?, message: String?, @DrawableRes iconRes: Int) =
        showEmptyView(loadService, message, iconRes)

    @JvmStatic
    fun showEmptyWithMessage(loadService: LoadService<*>?, message: String?, @DrawableRes iconRes: Int) =
        showEmptyView(loadService, message, iconRes)

    /** The state for this type: TYPE_NO_NETWORK the network error, TYPE_LOAD_FAILURE the failure, any other the empty state. */
    @JvmStatic
    fun showEmptyView(loadService: LoadService<*>?, type: Int) {
        loadService ?: return
        loadService.showCallback(
            when (type) {
                TYPE_NO_NETWORK -> ErrorCallback::class.java
                TYPE_LOAD_FAILURE -> LoadFailedCallback::class.java
                else -> EmptyCallback::class.java
            }
        )
    }

    /**
     * As showEmptyView(loadService, type); with closeOnBack, the state's back button closes the
     * activity, for pages whose state covers their title bar.
     */
    @JvmStatic
    fun showEmptyView(context: Context?, loadService: LoadService<*>?, type: Int, closeOnBack: Boolean) {
        loadService ?: return
        if (closeOnBack && context is Activity) {
            val cls = when (type) {
                TYPE_NO_NETWORK -> ErrorCallback::class.java
                TYPE_LOAD_FAILURE -> LoadFailedCallback::class.java
                else -> EmptyCallback::class.java
            }
            loadService.setCallBack(cls) { _, view ->
                view.findViewById<ImageView>(R.id.id_iv_defaultPage_back)?.setOnClickListener { context.finish() }
            }
        }
        showEmptyView(loadService, type)
    }

    @JvmStatic
    fun showLoadFailure(context: Context?, loadService: LoadService<*>?, type: Int, closeOnBack: Boolean) =
        showEmptyView(context, loadService, type, closeOnBack)
}
