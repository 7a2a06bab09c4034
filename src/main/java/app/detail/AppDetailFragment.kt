/*
 * Fills the detail tab from the GameInfoEntity passed in the arguments. onViewBound reads it back,
 * and refreshContent rebuilds the brief, the screenshot strip and the tag row, hiding each section
 * that ends up empty. bindPeripheralInformation stores peripheral data that loads later on the
 * same entity and rebuilds, so tags can appear after the first draw.
 */
package app.detail

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding2.AppDetailsTailBinding
import app.dialog4.DialogHelper
import app.list.BaseBindingFragment
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.ImageViewerLoader
import app.util.withArgs
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity

/**
 * 应用详情页 -> 详情 Tab：简介、截图和游戏标签
 */
class AppDetailFragment : BaseBindingFragment<AppDetailsTailBinding>() {

    /** "h5_game_page" when the detail page shows an H5 game */
    var appTag: String? = null
    /**
     * Null when the argument is missing or of another type; every section is then hidden.
     */
    private var gameInfo: GameInfoEntity? = null

    companion object {
        fun newInstance(gameInfo: GameInfoEntity, h5GameFlag: String?, newGame: Boolean, isShareApp: Boolean): AppDetailFragment =
            AppDetailFragment().withArgs(AppDetailArgs(gameInfo, h5GameFlag ?: "", newGame, isShareApp))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_app_details_tail

    override fun onViewBound() {
        gameInfo = arguments?.getSerializable("gameInfo") as? GameInfoEntity
        appTag = arguments?.getString("h5GameFlag")
        refreshContent()
    }

    fun bindPeripheralInformation(peripheralInfo: PeripheralInformationEntity?) {
        // If gameInfo is null this data is dropped, yet refreshContent still runs.
        gameInfo?.peripheralInfo = peripheralInfo
        refreshContent()
    }

    fun refreshContent() {
        // Does nothing while binding is null, so a call made before or after the view exists is
        // skipped.
        val binding = binding ?: return
        val appInfo = gameInfo?.appInfo
        // 产品简介
        val brief = appInfo?.appDetail?.content ?: appInfo?.appDetail?.introduction
        // The introduction is used only when content is null. An empty content string hides the
        // section rather than falling back.
        binding.relativeLayout5.visibility = if (TextUtils.isEmpty(brief)) View.GONE else View.VISIBLE
        binding.textView8.text = brief
        // 截图
        binding.linearLayout14.removeAllViews()
        // The URL list is built once so each thumbnail opens the viewer at its own index; for
        // example, the third image opens at index 2.
        val urls = appInfo?.appScreenshots?.map { it.url }
        appInfo?.appScreenshots?.forEachIndexed { index, shot ->
            val image = ImageView(context)
            val height = DensityUtils.dp2px(180f)
            // A fixed 180dp height with wrap width, together with adjustViewBounds, keeps each
            // screenshot's aspect ratio.
            image.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height)
                .apply { marginEnd = DensityUtils.dp2px(8f) }
            image.adjustViewBounds = true
            image.setOnClickListener { DialogHelper.showImageViewer(requireContext(), image, index, urls, ImageViewerSource(this), ImageViewerLoader()).show() }
            binding.linearLayout14.addView(image)
            ImageLoader.displayImage(context, shot.url, image)
        }
        // Visibility follows the child count, so a game with no screenshots hides the whole scroll
        // strip.
        binding.horizontalScrollView1.visibility = if (binding.linearLayout14.childCount > 0) View.VISIBLE else View.GONE
        // 游戏标签
        binding.linearLayout12.removeAllViews()
        gameInfo?.peripheralInfo?.tagVos?.forEach { tag ->
            val label = TextView(context)
            label.text = tag.name
            binding.linearLayout12.addView(label)
        }
        binding.linearLayout12.visibility = if (binding.linearLayout12.childCount > 0) View.VISIBLE else View.GONE
    }
}
