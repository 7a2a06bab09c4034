/*
 * Base dialog that starts non-cancelable, by back press or outside touch; setting content through
 * either overridden setContentView then calls the subclass hooks initView, initData and
 * initListener in that order, so views are set up before data and listeners are attached.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

abstract class BaseDialog(context: Context) : Dialog(context) {
    var mContext: Context = context

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
    
    fun onReady() {}
    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()
    
    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initView()
        initData()
        initListener()
    }
    
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }
    
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initView()
        initData()
        initListener()
    }
}
