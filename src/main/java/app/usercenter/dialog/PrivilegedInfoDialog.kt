/*
 * Shows VIP privileges as swipeable pages with a dot indicator in a full-width, titleless dialog.
 * The constructor sets up the window first, then inflates and finds the views, then wires the
 * close icon, and finally calls bindPrivileges. That order matters, because bindPrivileges reads
 * viewPager and magicIndicator. Only privileges whose jumpUrl matches one fixed link become pages.
 * The overridden show() refuses to open with a toast when none match, and showAt opens the dialog
 * on a chosen page.
 */
package app.usercenter.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean.UserVipPrivilegeVoEntity
import com.torvenix.pellanix.usercenter.R
import display.DensityUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import app.insale.ui.WindowBackground
import app.util.ImageLoader
import app.util.ToastUtils
import app.widget2.PageIndicatorView

class PrivilegedInfoDialog(
    private val context: Context,
    list: MutableList<UserVipPrivilegeVoEntity>
) :
    Dialog(context) {
    private val rootView: View
    private var magicIndicator: MagicIndicator? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: PrivilegePagerAdapter? = null
    private var closeIcon: ImageView? = null
    private val privilegeList: MutableList<UserVipPrivilegeVoEntity> = ArrayList()
    private var currentIndex = 0

    init {
        val window = getWindow()
        // Color 0 is fully transparent ARGB, so only the inflated layout's own background is
        // visible.
        window?.let { WindowBackground.setBackgroundColor(0, it) }
        // Android requires requestWindowFeature to be called before any content is set, so this
        // must stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val params: WindowManager.LayoutParams? = window?.getAttributes()
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(params)
        rootView = View.inflate(context, R.layout.dialog_privileged_info, null)
        rootView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setContentView(rootView)
        bindViews(rootView)
        setCloseListener()
        bindPrivileges(list)
    }

    /**
     * Each call appends matching entries to privilegeList without clearing it, then rebuilds a new
     * adapter from the whole accumulated list.
     */
    fun bindPrivileges(list: MutableList<UserVipPrivilegeVoEntity>) {
        for (privilege in list) {
            // The literal is on the left, so a null jumpUrl simply fails the match instead of
            // throwing.
            if ("bm://vip.privilege.open" == privilege.jumpUrl) {
                privilegeList.add(privilege)
            }
        }
        pagerAdapter = PrivilegePagerAdapter()
        for (index in privilegeList.indices) {
            val view = View.inflate(
                context, R.layout.dialog_view_page_privileged,
                null
            )
            val ivPic: ImageView = view.findViewById<ImageView>(R.id.iv_privileged_pic)
            val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_privileged_title)
            val tvContent: TextView = view.findViewById<TextView>(R.id.tv_privileged_content)
            val llItemBg = view.findViewById<View>(R.id.ll_item_bg)
            var drawable = -1
            // Backgrounds cycle every five pages. For example, index 7 gives 7 % 5 = 2, so it uses
            // bg_privileged_info3. The else branch is never reached because indices are
            // non-negative.
            when (index % 5) {
                0 -> drawable = R.drawable.bg_privileged_info1
                1 -> drawable = R.drawable.bg_privileged_info2
                2 -> drawable = R.drawable.bg_privileged_info3
                3 -> drawable = R.drawable.bg_privileged_info4
                4 -> drawable = R.drawable.bg_privileged_info5
                else -> drawable = R.drawable.bg_privileged_info1
            }
            llItemBg.setBackgroundResource(drawable)
            ImageLoader.displayImageWithRadius(
                context,
                privilegeList[index].detailsImage, ivPic, -1
            )
            tvTitle.text = privilegeList[index].privilegeName
            tvContent.text = privilegeList[index].introduce
            pagerAdapter?.addView(view)
        }
        viewPager?.adapter = pagerAdapter
        val indicator = PageIndicatorView(getContext())
        indicator.setLineSelectWidth(12)
        indicator.setRadius(6)
        indicator.setLineNormalWidth(6)
        // There is one dot per filtered privilege, which matches the number of pages added above.
        indicator.setViewPagerCount(privilegeList.size)
        // -0x1 is 0xFFFFFFFF, opaque white for the selected dot. The normal dots use alpha 0x66,
        // so they are partly transparent.
        indicator.setSelectColor(-0x1)
        indicator.setNormalColor(0x66D8D8D8)


        magicIndicator?.navigator = indicator


        // This assumes the indicator sits in a RelativeLayout, and the cast throws if its layout
        // params are null or of another type.
        val layoutParam =
            magicIndicator?.layoutParams as RelativeLayout.LayoutParams
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // The 16dp bottom margin is converted to pixels for the current screen density.
        layoutParam.setMargins(0, 0, 0, DensityUtil.dpToPx(context, 16.0))
        magicIndicator?.layoutParams = layoutParam
        // This keeps the indicator's selected dot in step with the pager's scrolling and page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    fun setCloseListener() {
        // Outside touches do not cancel the dialog (see bindViews), so this icon is the on-screen
        // way to close it.
        closeIcon?.setOnClickListener { view -> dismiss() }
    }


    private fun bindViews(rootView: View) {
        setCanceledOnTouchOutside(false)
        magicIndicator = rootView.findViewById(R.id.indicator)
        viewPager = rootView.findViewById(R.id.viewPager)
        closeIcon = rootView.findViewById(R.id.iv_close)
    }

    /**
     * The page is selected before showing. ViewPager clamps an out-of-range index to the nearest
     * valid page.
     */
    fun showAt(index: Int) {
        currentIndex = index
        viewPager?.setCurrentItem(index)
        show()
    }

    /**
     * If no privilege passed the filter, a toast is shown instead of an empty pager.
     */
    override fun show() {
        if (privilegeList.size > 0) {
            super.show()
        } else {
            ToastUtils.showToast(getContext(), "数据为空")
        }
    }
}
