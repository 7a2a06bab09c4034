package com.torvenix.pellanix.mvp.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppConfig
import app.webview.WebViewFragment
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.webmodule.R

/**
 * 网页页面：标题栏与承载网页的 WebViewFragment
 */
class BmWebViewActivity : AppCompatActivity() {

    val webViewFragment = WebViewFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bm_web_view_page)
        val actionBar = findViewById<BamenActionBar>(R.id.web_page_action_bar)
        actionBar.setMiddleTitle(intent.getStringExtra("title"))
        actionBar.backBtn?.setOnClickListener { finish() }
        val type = intent.getStringExtra("type")
        webViewFragment.setActionBar(actionBar)
        webViewFragment.setType(type)
        webViewFragment.setPageUrl(pageUrl(type))
        supportFragmentManager.beginTransaction()
            .replace(R.id.web_page_container, webViewFragment)
            .commit()
    }

    /** 地址取 url，其次 webUrl；许愿页（type 为 vow）没有地址时打开答题页。 */
    private fun pageUrl(type: String?): String? {
        val url = intent.getStringExtra("url") ?: intent.getStringExtra("webUrl")
        if (TextUtils.isEmpty(url) && TextUtils.equals("vow", type)) {
            return AppConfig.vowAnswerUrl
        }
        return url
    }
}
