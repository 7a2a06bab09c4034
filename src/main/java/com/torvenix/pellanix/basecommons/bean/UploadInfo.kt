/*
 * Two bucket-and-path pairs, one for images and one for apks.
 */
package com.torvenix.pellanix.basecommons.bean

/**
 * 上传配置：图片与安装包的存储桶与上传路径。
 */
class UploadInfo {
    var imagesBucket: String? = null
    var imagesUploadPath: String? = null
    var apkBucket: String? = null
    var apkUploadPath: String? = null
}
