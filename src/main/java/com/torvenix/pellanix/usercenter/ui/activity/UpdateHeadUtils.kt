/*
 * Starts the photo picker from the given activity for a result under one fixed request code.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.app.Activity
import android.content.Intent
import com.huantansheng.easyphotos.ui.CustomPhotosActivity

/**
 * 更换头像：打开相册选一张图片；结果（CustomPhotosActivity.RESULT_PHOTO）回到调用页的
 * onActivityResult，请求码为 [REQUEST_CODE_ALBUM]，在那里裁剪并上传。
 */
object UpdateHeadUtils {

    /**
     * Callers compare requestCode with this value in onActivityResult.
     */
    const val REQUEST_CODE_ALBUM = 4097

    fun releaseHeadPortrait(activity: Activity) {
        activity.startActivityForResult(Intent(activity, CustomPhotosActivity::class.java), REQUEST_CODE_ALBUM)
    }
}
