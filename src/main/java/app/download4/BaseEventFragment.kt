/*
 * Turns EventBus events into later callbacks on the fragment's Handler for screens built on
 * LazyInitFragment. Each @Subscribe method takes the event's `object`, puts it in a Message with
 * its own `what` code and sends it to mHandler. mHandler then calls onPrimaryMessage,
 * onSecondaryMessage or onDataMessage. Registration waits until the view exists and is undone in
 * onDestroy. The dispatcher gets the activity as its context in onCreate and has it cleared in
 * onDestroy.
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
import app.list.LazyInitFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseEventFragment<T : ViewDataBinding> : LazyInitFragment<T>() {

    /**
     * This is the hook for ObjectWrapper payloads; mHandler throws away the Int it returns.
     */
    protected open fun onPrimaryMessage(msg: Any?): Int = 0
    protected open fun onSecondaryMessage(msg: Any?) {}
    protected open fun onDataMessage(msg: Any?) {}

    /**
     * The no-arg Handler binds to the Looper of the thread that builds the fragment, so hooks run
     * later on that thread, not inside EventBus.post. A null payload skips its hook, and returning
     * false also lets Handler.handleMessage run.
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
        // The guard handles a view recreated while the fragment lives: without it a second
        // register call makes EventBus throw for a subscriber it already has.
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
     * This handler is open so subclasses can take over ObjectHolder events, which otherwise reach
     * onDataMessage through MSG_GENERIC_EVENT.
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
