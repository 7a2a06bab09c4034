/*
 * Does the same EventBus-to-Handler routing for list screens built on BaseListFragment, with Y as
 * the list's item type. ObjectWrapper, ObjectBox and ObjectHolder payloads are sent as codes 1, 2
 * and 3 to one Handler. That Handler calls onPrimaryMessage, onSecondaryMessage and onDataMessage.
 * The fragment subscribes after its view is created, unsubscribes in onDestroy, and sets and
 * clears DownloadMessageDispatcher's context around its lifetime.
 */
package app.download4

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import app.download2.DownloadMessageDispatcher
import app.holder.ObjectBox
import app.holder.ObjectHolder
import app.holder.ObjectWrapper
import app.list.BaseListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseEventListFragment<Y, T : ViewDataBinding> : BaseListFragment<Y, T>() {

    protected open fun onPrimaryMessage(msg: Any?): Int = 0
    protected open fun onSecondaryMessage(msg: Any?) {}
    protected open fun onDataMessage(msg: Any?) {}

    /**
     * Messages are handled on the Looper of the constructing thread after the post returns. A
     * missing payload returns early without calling any hook. The Int from onPrimaryMessage is not
     * used.
     */
    private val mHandler = Handler { msg ->
        when (msg.what) {
            MSG_APP_INFO_EVENT -> {
                val obj = msg.obj ?: return@Handler false
                onPrimaryMessage(obj)
            }
            MSG_OBJECT_EVENT -> {
                val obj = msg.obj ?: return@Handler false
                onSecondaryMessage(obj)
            }
            MSG_GENERIC_EVENT -> {
                val obj = msg.obj ?: return@Handler false
                onDataMessage(obj)
            }
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DownloadMessageDispatcher.getInstance().setContext(activity)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        DownloadMessageDispatcher.getInstance().clearContext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views can be created more than once per fragment instance, and EventBus rejects a second
        // register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe
    fun onEvent(event: ObjectWrapper) {
        mHandler.sendMessage(Message().apply {
            what = MSG_APP_INFO_EVENT
            obj = event.`object`
        })
    }

    /**
     * ObjectHolder is the one subscription subclasses may override, for example to filter before
     * onDataMessage.
     */
    @Subscribe
    open fun onEvent(event: ObjectHolder) {
        mHandler.sendMessage(Message().apply {
            what = MSG_GENERIC_EVENT
            obj = event.`object`
        })
    }

    @Subscribe
    fun onEvent(event: ObjectBox) {
        mHandler.sendMessage(Message().apply {
            what = MSG_OBJECT_EVENT
            obj = event.`object`
        })
    }

    companion object {
        const val MSG_APP_INFO_EVENT = 1
        const val MSG_OBJECT_EVENT = 2
        const val MSG_GENERIC_EVENT = 3
    }
}
