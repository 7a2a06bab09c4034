/*
 * Pops up a rating prompt for one recommended game, filled entirely in the constructor from a
 * RecommendPopBean: icon with corner marks, name, optional score and up to two tags. Picking a
 * rating radio button opens PostCommentActivity with the game's details and the chosen star count,
 * then closes the popup. The close icon only dismisses it.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import app.binding.PostCommentDialogBinding
import accounttransaction.treasure.TextFormatter
import app.util.setThrottledClick
import app.dialog4.BaseDialog
import com.torvenix.pellanix.appcenter.ui.activity.comment.PostCommentActivity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.zhekougame.R

class RecommendPopDialog(context: Context, recommendPopInfo: RecommendPopBean) : BaseDialog(context) {
    val binding: PostCommentDialogBinding

    init {
        binding = PostCommentDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvCommentIntroduction.text = TextFormatter.formatText(recommendPopInfo.text)
        val gameIcon = binding.ivGameIcon
        gameIcon.setIconImage(recommendPopInfo.appInfo?.app?.icon)
        gameIcon.setTagImage(recommendPopInfo.appInfo?.appCornerMarks)
        binding.tvGameName.text = recommendPopInfo.appInfo?.app?.masterName
        // Score and star appear only for a non-empty value that parses above zero. "4.5" shows,
        // while "0" or an unparseable string falls back to 0.0 and leaves both views as the layout
        // set them.
        if (!TextUtils.isEmpty(recommendPopInfo.averageScore)) {
            if (TextFormatter.toDoubleOrDefault(recommendPopInfo.averageScore, 0.0)>0.0){
                binding.tvGameScore.text = recommendPopInfo.averageScore
                binding.tvGameScore.visibility = View.VISIBLE
                binding.ivGameCommentStar.visibility = View.VISIBLE
            }
        }
        // Stays null when the app has no tag list, which leaves the tag text empty.
        var tagArrString: String? = null
        val tagList = recommendPopInfo.appInfo?.tags
        if (tagList != null) {

            // Tags A, B and C give "A · B"; a tag with a null name adds an empty segment.
            val tags = tagList.take(2)

            tagArrString = tags.joinToString(" · ") { tag ->
                tag.name ?: ""
            }
        }
        binding.tvGameTag.text = tagArrString
        binding.ivClose.setThrottledClick { dismiss() }
        binding.radioGroup.setOnCheckedChangeListener { group: RadioGroup?, i: Int ->
            // Each rating button stands for a star count from 1 to 5
            var starStep = 0f
            when (i) {
                R.id.rb_trample_thunder -> starStep = 1f
                R.id.rb_bored -> starStep = 2f
                R.id.rb_fun -> starStep = 3f
                R.id.rb_wonderful -> starStep = 4f
                R.id.rb_pushing -> starStep = 5f
            }
            // Missing ids and counts are sent as 0 and missing strings as null. A checked id
            // outside the five cases sends starStep 0.
            val intent = Intent(context, PostCommentActivity::class.java)
            intent.putExtras(Bundle().apply {
                putInt("appId", recommendPopInfo.appInfo?.app?.id?:0)
                putString("icon", recommendPopInfo.appInfo?.app?.icon)
                putString("name", recommendPopInfo.appInfo?.app?.masterName)
                putInt("downCount", recommendPopInfo.appInfo?.appCount?.downloadNum?:0)
                putString("sizeStr", recommendPopInfo.appInfo?.androidPackage?.sizeStr)
                putFloat("starStep", starStep)
            })
            context.startActivity(intent)
            // The popup closes as soon as a rating is picked; the choice is carried on only in the
            // intent extras.
            dismiss()
        }
    }

    // The views are set up in init; BaseDialog's hooks have nothing left to do.
    override fun initView() {}
    override fun initListener() {}
    override fun initData() {}
}
