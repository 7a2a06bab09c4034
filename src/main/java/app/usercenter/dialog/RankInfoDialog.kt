/*
 * Shows one rank entry in a full-width dialog. All setup runs in the init block, since the three
 * init hooks are empty. It inflates the layout and sizes the window. When info is present it fills
 * the icon, name and formatted description, and makes the rank text open the entry's jump URL. The
 * action button closes the dialog.
 */
package app.usercenter.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding4.RankItemBindingBase
import app.dialog4.BaseDialog
import accounttransaction.treasure.TextFormatter
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.bean.RankInfo

class RankInfoDialog(
    context: Context?,
    info: RankInfo?
) : BaseDialog(context!!){
    val binding: RankItemBindingBase

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    init {
        binding = RankItemBindingBase.inflateWithRoot(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With null info the views keep their layout defaults, but the action button still
        // dismisses.
        info?.let {
            ImageLoader.displayImageCenterCrop(context,it.openImg,binding.iconImage)
            binding.nameText.text=it.name
            binding.scoreText.text= TextFormatter.format(it.desc)

            binding.rankText.setThrottledClick { _ ->
                PageJumpUtil.jump(context,it.jumpUrl,null)
            }
        }

        binding.actionButton.setThrottledClick {
            dismiss()
        }
    }
}
