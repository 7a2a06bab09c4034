/*
 * Gathers picker options through chained setters that each return the same instance, then start
 * sends an ACTION_GET_CONTENT request for openable images to the system chooser. The pick comes
 * back to the activity's onActivityResult under the requestCode given to start.
 */
package app.picker

import android.app.Activity
import android.content.Intent

/**
 * 选择图片：交给系统的内容选择器，结果回到 start 时给的 requestCode。
 * type/crop/preview/selected 随 Intent 带出，系统选择器不读它们。
 */
class ImagePicker private constructor() {
    private var type = 0
    private var crop = false
    private var single = true
    private var preview = false
    private var selected: ArrayList<String> = ArrayList()

    fun setType(type: Int) = apply { this.type = type }

    fun setCrop(crop: Boolean) = apply { this.crop = crop }

    fun setSingle(single: Boolean) = apply { this.single = single }

    fun setSelected(selected: ArrayList<String>) = apply { this.selected = selected }

    fun setPreview(preview: Boolean) = apply { this.preview = preview }

    fun start(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // Multiple selection is asked for only after setSingle(false); single starts as true, so
        // by default one image is picked.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single)
        intent.putExtra("type", type)
        intent.putExtra("crop", crop)
        intent.putExtra("preview", preview)
        intent.putStringArrayListExtra("selected", selected)
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode)
    }

    companion object {
        /**
         * JvmStatic lets Java code call ImagePicker.create() without going through Companion, and
         * the private constructor leaves this as the only way to get an instance.
         */
        @JvmStatic
        fun create(): ImagePicker = ImagePicker()
    }
}
