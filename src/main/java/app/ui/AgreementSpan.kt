/*
 * Makes a span of text clickable so that a tap opens an in-app web page for one of two agreements.
 * The link type picks the URL and the title, which are put in a Bundle and handed to a screen that
 * is started by class name.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.ActivityStarter
import app.util.AgreementUrls
import com.torvenix.pellanix.basecommons.R

/**
 * 协议链接点击 Span : 跳转至内置 WebView 查看协议页面。
 *
 * [linkType] 0 = about_user, 1 = abouthint。
 */
class AgreementSpan(
    private val linkType: Int,
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val bundle = Bundle()
        // Any link type other than 0 or 1 leaves the bundle empty, but the screen is still
        // started.
        when (linkType) {
            0 -> {
                bundle.putString("url", AgreementUrls.getUserAgreementUrl(context))
                bundle.putString("title", context.getString(R.string.about_user))
            }
            1 -> {
                bundle.putString("url", AgreementUrls.getPrivacyPolicyUrl(context))
                bundle.putString("title", context.getString(R.string.abouthint))
            }
        }
        ActivityStarter.startActivityWithExtras(
            bundle,
            "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
            context
        )
    }

    /**
     * Super is not called, so the span applies neither the link colour nor an underline, and the
     * text keeps its own paint.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
