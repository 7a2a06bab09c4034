/*
 * Shows tag labels as bordered, single-line TextViews in a flow layout, and tapping a label opens
 * one of two listing screens. initView only styles the action bar and lifts the flow layout's line
 * limit. loadData then reads the tags from the serializable "tagList" extra and builds one view
 * per tag through addTagView. The title is the "title" extra, or a fixed default when it is
 * absent, followed by the hot-tags string.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.homepage.CommonGameCategoryActivity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import app.databinding2.GameLabelBinding
import display.DensityUtil
import app.util.ImageLoader

/**
 * 游戏标签更多
 */
class GameLabelActivity : BmBaseActivity<GameLabelBinding>() {

    override fun getLayoutId() = R.layout.activity_game_label

    override fun getClassName(): String {
        return getString(R.string.game_label_page)
    }

    override fun initView() {
        setupActionBar()
    }

    var tags: MutableList<TagsEntity>? = null

    override fun loadData() {
        tags = intent.getSerializableExtra("tagList") as MutableList<TagsEntity>
        tags?.run {
            // The loop walks from last to first while addTagView inserts each view at index 0, so
            // the views keep the list's order. For example, tags [A, B, C] are added as C, then B
            // in front of it, then A, giving A B C.
            for (i in tags!!.size-1 downTo  0) {
                // A tag with a null name gets an empty label but is still added and clickable.
                val tag = tags!![i].name ?: ""
                addTagView(tag,tags!![i].id,tags!![i].parentId)
            }
        }
    }



    private fun setupActionBar() = with(binding?.actionBar) {
        this?.setMiddleTitleHex((intent.getStringExtra("title") ?: "游戏") + this@GameLabelActivity.getString(R.string.hot_tags), "#000000")
        this?.setActionBarBackgroundColor("#ffffff")
        this?.setBackBtnResource(R.drawable.back_black)
        this?.backBtn?.setOnClickListener {
            finish()
        }
        binding?.flowLayout?.apply {
            setNoMaxLines(true)
        }
    }

    /**
     * Builds one tag view whose width wraps the text and whose height is fixed at 28dp. The 20dp
     * top margin and 15dp right margin space the rows and columns of the flow layout.
     */
    fun addTagView(text:String,id:Int,parentId:Int){
        var textView = TextView(this)
        textView.background = ImageLoader.createBorderedDrawable(
            this,
            ContextCompat.getColor(this, R.color.color_C4C4C4),
            14
        )
        var layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(
            this,
            28.0
        )
        )
        layoutParams.leftMargin = 0
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 0.0)
        layoutParams.topMargin = DensityUtil.dp2px(this, 20.0)
        layoutParams.rightMargin = DensityUtil.dp2px(this, 15.0)
        textView.layoutParams = layoutParams
        textView.setSingleLine()
        textView.setPadding(DensityUtil.dp2px(this, 15.0), 0, DensityUtil.dp2px(this, 15.0), 0)
        textView.text = text
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(this@GameLabelActivity, R.color.color_323232))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        textView.setOnClickListener {
            // A positive parentId opens AppCommonIndicatorActivity with the tag text as title, the
            // id under "manage_dataid" and pageCode "tagname". Zero or a negative value opens
            // CommonGameCategoryActivity with the id passed as a string under "tagId".
            if (parentId > 0){
                val intent = Intent(this,AppCommonIndicatorActivity::class.java)
                intent.putExtra("title",text)

                intent.putExtra("manage_dataid", id)
                intent.putExtra("pageCode", "tagname" )
                startActivity(intent)
            }else{
                val intent = Intent(this, CommonGameCategoryActivity::class.java)
                intent.putExtra("tagId", id.toString())
                startActivity(intent)
            }

        }
    binding?.flowLayout?.addView(textView,0)
    }


}
