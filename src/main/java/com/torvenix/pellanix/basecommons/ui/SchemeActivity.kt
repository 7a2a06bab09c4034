/*
 * Deep-link entry activity that closes itself as soon as it receives any non-null intent, both on
 * creation and on each new intent.
 */
package com.torvenix.pellanix.basecommons.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.pellanix.basecommons.R

class SchemeActivity : AppCompatActivity() {

    // 捕捉 Scheme/DeepLink
    fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scheme)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 不判断是否有数据的intent(可能会出现多次响应问题)
        handleIntent(intent)
    }


}
