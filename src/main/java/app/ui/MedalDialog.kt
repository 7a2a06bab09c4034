/*
 * Shows one medal's icon, name, award date and description in a full-width dialog. Every view is
 * filled once in the constructor, and the three base hooks stay empty.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog4.BaseDialog
import app.databinding3.DialogUserMedalBinding
import app.util.ImageLoader
import app.util.setThrottledClick
import app.util2.DateUtils
import com.torvenix.pellanix.basecommons.bean.MedalEntity

class MedalDialog(
    context: Context?,
    medalEntity: MedalEntity,
    hasGot: Boolean
) : BaseDialog(context!!) {

    /**
     * It is declared above the init block, so it is inflated before init sets it as the content.
     */
    val binding: DialogUserMedalBinding =
        DialogUserMedalBinding.inflate(LayoutInflater.from(context), null, false)

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        ImageLoader.displayImageCenterCrop(context, medalEntity.icon, binding.medal)
        binding.title.text = medalEntity.name
        // createTime is parsed and then reformatted as year.month.day with a suffix. This text is
        // computed even when hasGot is false and the line is hidden.
        val titleText = DateUtils.formatDate(
            DateUtils.parseDateTimeCached(medalEntity.createTime),
            "yyyy.MM.dd"
        ) + "获得"
        binding.subTitle.text = titleText
        if (!hasGot) {
            binding.subTitle.visibility = View.GONE
        }

        // Null or empty content shows a centred placeholder, while real text is start-aligned.
        if (medalEntity.content.isNullOrEmpty()) {
            binding.content.text = "暂无勋章介绍"
            binding.content.gravity = Gravity.CENTER
        } else {
            binding.content.text = medalEntity.content
            binding.content.gravity = Gravity.START
        }

        binding.close.setThrottledClick { dismiss() }
    }
}
