/*
 * Base fragment that inflates a data-binding layout, copies configured variables into it, and
 * offers a reusable loading dialog and fragment-scoped ViewModels. Android calls onAttach, then
 * onCreateView, then onViewCreated. Each of these stores its result in a field before calling a
 * subclass hook, so onAttachedHook sees the context and onViewBound sees rootView and binding.
 */
package app.list

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.DataBindingConfig
import app.dialog4.DialogHelper

/**
 * Fragment 基类
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {
    var attachedContext: Context? = null

    var activity2: Activity? = null

    var rootView: View? = null

    var binding: T? = null

    private var bindingConfig: DataBindingConfig? = null
    private var viewModelProvider: ViewModelProvider? = null
    private var loadingDialog: Dialog? = null
    open fun showLoadingDialog(tips: String?) {
        // Returns without showing anything when the fragment is not attached.
        val context = context ?: return
        // The dialog is built once and then reused, so tips only takes effect on that first build
        // until dismissLoadingDialog clears the dialog.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createProgressDialog(context, tips).create()
        }
        loadingDialog!!.setCancelable(false)
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
        // The host must be an AppCompatActivity, because any other context makes this cast throw.
        activity2 = context as AppCompatActivity
        onAttachedHook()
    }

    open fun onAttachedHook() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        val layoutId = getLayoutResId()
        if (layoutId != null) {
            val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
            // Tying the binding to the view lifecycle stops its LiveData observers when the view
            // is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            val config = getBindingConfig().also { bindingConfig = it }
            if (config != null) {
                // Each key is passed to setVariable as a binding variable id together with its
                // value; a null config leaves the layout with no variables set.
                val size = config.bindingParams.size()
                for (i in 0 until size) {
                    val key = config.bindingParams.keyAt(i)
                    val value = config.bindingParams.valueAt(i)
                    binding.setVariable(key, value)
                }
            }
            this.binding = binding
            return binding.root
        }
        // With no layout id the plain Fragment behaviour is used, so binding stays null.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a dialog that is showing is dismissed and released here.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    open fun getBindingConfig(): DataBindingConfig? {
        return null
    }

    abstract fun getLayoutResId(): Int?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        onViewBound()
    }

    open fun onViewBound() {}

    open fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * 获得一个ScopedViewModel
     */
    open fun <V : ViewModel> getViewModel(modelClass: Class<V>): V? {
        // The provider is created on first use and scoped to this fragment, so repeated calls with
        // the same class return the same instance.
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider?.get(modelClass)
    }
}
