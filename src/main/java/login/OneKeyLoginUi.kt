/*
 * Builds the one-key phone login screen through the ShanYan SDK's UI config builder. buildUiConfig
 * makes two custom views: an app-name title and an inflated row of other-login controls. Each
 * control is hooked to a static on*Click helper that forwards to the nullable LoginActions
 * callback. It then chains builder settings for the navigation bar, logo, number field, login
 * button, privacy checkbox and slogan. Drawables and strings are resolved from the given context,
 * so it must be able to load these resources.
 */
package login

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AgreementUrls
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.torvenix.pellanix.usercenter.R
import display.DensityUtil

internal object OneKeyLoginUi {

    @JvmStatic
    fun onCheckCodeClick(cb: LoginActions?, view: View) {
        cb?.onAccountLogin()
    }

    @JvmStatic
    fun onVerificationCodeClick(cb: LoginActions?, view: View) {
        cb?.onVerificationCodeLogin()
    }


    @JvmStatic
    fun onWeixinClick(cb: LoginActions?, view: View) {
        cb?.onWechatLogin()
    }

    @JvmStatic
    fun onQqClick(cb: LoginActions?, view: View) {
        cb?.onQqLogin()
    }

    @JvmStatic
    fun onWeiboClick(cb: LoginActions?, view: View) {
        cb?.onWeiboLogin()
    }


    @JvmStatic
    fun buildUiConfig(context: Context, cb: LoginActions?): ShanYanUIConfig {
        // Loading a colour resource through getDrawable gives a solid colour drawable, used here
        // as the auth page background.
        val auth_bg =
            ContextCompat.getDrawable(context, R.color.color_FFFFFF)
        val logo = ContextCompat.getDrawable(
            context,
            com.torvenix.pellanix.basecommons.R.drawable.logo_icon
        )
        val logBtn = ContextCompat.getDrawable(
            context, R.drawable.shape_btn_bg
        )
        val navReturnImgPath = ContextCompat.getDrawable(
            context, R.drawable.back_black
        )
        val checkedImgPath = ContextCompat.getDrawable(context, R.drawable.shanyan_demo_check_cus)
        val uncheckedImgPath =
            ContextCompat.getDrawable(context, R.drawable.shanyan_demo_uncheck_cus)
        val mainV = ShanYanUIConfig.Builder()
        val otherTV = TextView(context)
        otherTV.text = "其他方式登录"
        otherTV.setTextColor(0xFF3A404C.toInt())
        otherTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        val otherLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        otherLayout.setMargins(0, DensityUtil.dpToPx(context, 420.0), 0, 0)
        otherLayout.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherTV.layoutParams = otherLayout

        val nameTV = TextView(context)
        // The title shows the app name in 25sp fake-bold black text, 118dp from the top. That
        // places it between the logo (offset 28) and the number field (offset 190).
        nameTV.text = AgreementUrls.getAppName(context)
        nameTV.paint.isFakeBoldText = true
        nameTV.setTextColor(Color.BLACK)
        nameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        val nameLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        nameLayout.setMargins(DensityUtil.dpToPx(context, 16.0), DensityUtil.dpToPx(context, 118.0), 0, 0)
        nameLayout.addRule(RelativeLayout.CENTER_HORIZONTAL)
        nameTV.layoutParams = nameLayout


        val bottomLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The view is inflated without a parent, so the root's XML layout params are dropped.
        // bottomLayout supplies the centring and the 293dp top and 70dp bottom margins instead.
        val bottomView = LayoutInflater.from(context).inflate(R.layout.relative_item_view, null)
            as RelativeLayout
        bottomLayout.setMargins(0, DensityUtil.dpToPx(context, 293.0), 0, DensityUtil.dpToPx(context, 70.0))
        bottomLayout.addRule(RelativeLayout.CENTER_HORIZONTAL)
        bottomView.layoutParams = bottomLayout

        // These ids must exist in relative_item_view. A missing one gives null here, and the
        // listener calls below then throw.
        val imWX = bottomView.findViewById<ImageView>(R.id.weixin)
        val imQQ = bottomView.findViewById<ImageView>(R.id.qq)
        val imWB = bottomView.findViewById<ImageView>(R.id.weibo)
        val tvCheckCode = bottomView.findViewById<TextView>(R.id.tv_check_code)
        val tvVerificationCode = bottomView.findViewById<TextView>(R.id.tv_verification_code)

        tvCheckCode.setOnClickListener { view ->
            onCheckCodeClick(cb, view)
        }
        tvVerificationCode.setOnClickListener { view ->
            onVerificationCodeClick(cb, view)
        }

        imWX.setOnClickListener { view ->
            onWeixinClick(cb, view)

        }
        imQQ.setOnClickListener { view ->
            onQqClick(cb, view)
        }
        imWB.setOnClickListener { view ->
            onWeiboClick(cb, view)
        }

        // Vertical offsets stack the logo at 28, the number field at 190, the login button at 234
        // and the hidden slogan at 245. The custom bottom row sits at 293dp below them. The
        // navigation bar is white with a blank title. The two privacy links are the app name plus
        // 用户协议 and 隐私政策, each opening a URL from AgreementUrls. Both custom views are added with
        // null listeners; the bottom row's clicks are handled by the listeners set on its children
        // above.
        return mainV.setNavColor(Color.parseColor("#ffffff"))
            .setNavText("")
            .setNavTextColor(0xff080808.toInt())
            .setAuthBGImgPath(auth_bg)
            .setNavReturnImgPath(navReturnImgPath)
            .setNavReturnBtnWidth(24)
            .setNavReturnBtnHeight(24)
            .setNavReturnBtnOffsetX(16)
            .setLogoImgPath(logo)
            .setLogoWidth(70)
            .setLogoHeight(70)
            .setLogoOffsetY(28)
            .setLogoHidden(false)
            .setNumberColor(0xff323232.toInt())
            .setNumFieldOffsetY(190)
            .setNumFieldWidth(-1)
            .setNumberSize(18)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(0xffffffff.toInt())
            .setLogBtnImgPath(logBtn)
            .setLogBtnOffsetY(234)
            .setLogBtnTextSize(16)
            .setLogBtnHeight(43)
            .setCheckedImgPath(checkedImgPath)
            .setUncheckedImgPath(uncheckedImgPath)
            .setCheckBoxWH(14, 14)
            .setPrivacyOffsetX(20)
            .setcheckBoxOffsetXY(0, 5)
            .setPrivacyOffsetGravityLeft(true)
            .setPrivacyState(false)
            .setAppPrivacyOne(AgreementUrls.getAppName(context) + "用户协议", AgreementUrls.getUserAgreementUrl(context))
            .setAppPrivacyTwo("隐私政策", AgreementUrls.getPrivacyUrl(context))
            .setPrivacyText("已阅读并同意 ", "、", "及", "", "")
            .setAppPrivacyColor(0xff909090.toInt(), ContextCompat.getColor(context, R.color.main_color))
            .setPrivacyOffsetBottomY(19)
            .setCheckBoxHidden(false)
            .setSloganTextColor(0xff999999.toInt())
            .setSloganOffsetY(245)
            .setSloganHidden(true)
            .addCustomView(nameTV, false, false, null)
            .addCustomView(bottomView, false, false, null)
            .build()
    }

}
