/*
 * Base item provider that can show a PageBt in a popup tagged homepage.
 */
package ui.homepage

import com.chad.library.adapter.base.provider.BaseItemProvider
import android.app.Activity
import bean.PageBt
import popup.PopupBuilder

abstract class BaseHomeItemProvider<T> : BaseItemProvider<T>() {

    fun showHomepageBt(pageBt:PageBt){
        // Throws unless the provider's context is an Activity.
        val activity=context as Activity

        PopupBuilder(activity).also {
            it.tag="homepage"
            it.items.add(pageBt)
        }.show()
    }
}
