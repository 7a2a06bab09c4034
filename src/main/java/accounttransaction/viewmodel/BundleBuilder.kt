package accounttransaction.viewmodel

import android.os.Bundle

/**
 * A Bundle holding one string extra; callers add further extras to it before starting a page.
 * The names below are the ones the callers use, all building the same Bundle.
 */
object BundleBuilder {

    @JvmStatic
    fun create(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }

    @JvmStatic
    fun of(key: String, value: String?): Bundle = create(key, value)

    @JvmStatic
    fun build(key: String, value: String?): Bundle = create(key, value)

    @JvmStatic
    fun createBundle(key: String, value: String?): Bundle = create(key, value)

    @JvmStatic
    fun bundleOf(key: String, value: String?): Bundle = create(key, value)
}
