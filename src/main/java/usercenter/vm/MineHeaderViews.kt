/*
 * Holds the observable state of the "Mine" page header for data binding. Each setter for a bound
 * item stores the value and then notifies one Bindable flag. Every flag getter always returns
 * true, so the notification only serves to make the binding re-read the fields. The setters for
 * points, coin and voucher text store the value without notifying, and frameVisibility has no
 * setter.
 */
package usercenter.vm

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.torvenix.pellanix.BR

/**
 * 我的页面头部的显示状态。每个 setter 改一项并通知它的 dirty 字段，头部绑定只重绘那一项：
 * 昵称（nickName，写进 tvName）、VIP 日标签文字（sign，写进 tvSignature）、VIP 标签（avatar、editVisibility）、VIP 红点（levelVisibility）、
 * 绑定手机入口（backgroundVisibility）和卡券红点（frameVisibility）。
 */
class MineHeaderViews : BaseObservable() {
    /**
     * These fields are public for the binding to read. Code should change them through the
     * setters, or the binding is not notified.
     */
    @JvmField var nickName: String? = null
    @JvmField var sign: String? = null
    @JvmField var avatar: Drawable? = null
    @JvmField var editVisibility: Int? = View.GONE
    @JvmField var levelVisibility: Int? = View.GONE
    @JvmField var backgroundVisibility: Int? = View.GONE
    @JvmField var frameVisibility: Int? = View.GONE

    /** 八门豆数量，随用户缓存保存，头部不单独显示 */
    var points: String? = null
        /**
         * The setter is private. setPointsText below is the way to change this value from outside.
         */
        private set

    /** 平台币余额和券卡数量，头部不单独显示 */
    var bmbText: String? = "0"
        private set
    var voucherText: String? = "0"
        private set

    /**
     * Each flag always reads true, so its value carries no information. The property id passed to
     * notifyPropertyChanged is what picks which binding expressions run again.
     */
    @get:Bindable val dirtyNick: Boolean get() = true
    @get:Bindable val dirtyBmb: Boolean get() = true
    @get:Bindable val dirtyAvatar: Boolean get() = true
    @get:Bindable val dirtyVip: Boolean get() = true
    @get:Bindable val dirtyAudit: Boolean get() = true
    @get:Bindable val dirtyLevel: Boolean get() = true
    @get:Bindable val dirtyMessage: Boolean get() = true
    @get:Bindable val dirtySetting: Boolean get() = true

    fun setNickName(text: String?) {
        nickName = text
        // A nickname change is signalled through dirtyLevel, not dirtyNick, so the layout's
        // expressions that depend on dirtyLevel are the ones that refresh.
        notifyPropertyChanged(BR.dirtyLevel)
    }

    fun setSign(text: String?) {
        sign = text
        notifyPropertyChanged(BR.dirtyMessage)
    }

    /**
     * This setter, like the voucher and points setters, sends no notification, so the header shows
     * the new value only after another notification re-runs the binding.
     */
    fun setBmbText(text: String?) {
        bmbText = text
    }

    fun setVoucherText(text: String?) {
        voucherText = text
    }

    fun setPointsText(text: String?) {
        points = text
    }

    fun setVipLabelDrawable(drawable: Drawable?) {
        avatar = drawable
        notifyPropertyChanged(BR.dirtyAvatar)
    }

    fun setVipLabelVisibility(visibility: Int) {
        editVisibility = visibility
        notifyPropertyChanged(BR.dirtyVip)
    }

    fun setRedDotVisibility(visibility: Int) {
        levelVisibility = visibility
        notifyPropertyChanged(BR.dirtyAudit)
    }

    fun setBindTelVisibility(visibility: Int) {
        backgroundVisibility = visibility
        notifyPropertyChanged(BR.dirtyBmb)
    }
}
