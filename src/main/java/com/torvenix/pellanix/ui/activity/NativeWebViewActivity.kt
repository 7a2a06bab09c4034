package com.torvenix.pellanix.ui.activity

import app.binding.WebActivityBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.zhekougame.R

/** Shows the page given by the "url" extra under an action bar titled by the "title" extra. */
class NativeWebViewActivity : BmBaseActivity<WebActivityBinding>() {

    override fun getClassName(): String = intent.getStringExtra("title") ?: ""

    override fun getLayoutId(): Int = R.layout.activity_native_webview

    override fun initView() {
        binding?.actionBar?.setMiddleTitle(intent.getStringExtra("title"))
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        intent.getStringExtra("url")?.let { binding?.webView?.loadUrl(it) }
    }

    override fun loadData() {}
}
