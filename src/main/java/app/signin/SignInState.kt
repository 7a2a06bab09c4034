/*
 * Holds the observable state of a sign-in screen for data binding: streak title, bonus and
 * progress texts, rule and subtitle, reward flags and button label. Each setter stores the value
 * first and then calls notifyPropertyChanged with the matching BR id. Bound views therefore
 * refresh on every assignment, even when the new value equals the old one.
 */
package app.signin

import android.app.Application
import android.text.Spanned
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.base.BaseApplication
import accounttransaction.treasure.TextFormatter
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.BR

class SignInState : BaseObservable() {
    //Application对象
    val application: Application = BaseApplication.baseApplication
    @Bindable
    var streakTitle: String? = "已连续签到0天"
        set(value) {
            field = value
            // Storing before notifying lets the binding read the new value when it reacts.
            notifyPropertyChanged(BR.streakTitle)
        }

    @Bindable
    var bonusText: String? = "+5/次"
        set(value) {
            field = value
            notifyPropertyChanged(BR.bonusText)
        }

    @Bindable
    var progressHint: Spanned? = TextFormatter.toSpanned("(今日：0/10)")
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressHint)
        }

    @Bindable
    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }

    @Bindable
    var ruleText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.ruleText)
        }

    @Bindable
    var subtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.subtitle)
        }

    @Bindable
    var rewardHint: Spanned? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.rewardHint)
        }

    @Bindable
    var signing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.signing)
        }

    @Bindable
    var claimable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.claimable)
        }
    @Bindable
    var rewardReceived:Boolean=false
        set(value) {
            field = value
            notifyPropertyChanged(BR.rewardReceived)
        }
    @Bindable
    var signedToday:Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.signedToday)
        }

    /**
     * This is the only text field that cannot be null; its default is the sign-immediately string
     * resource.
     */
    @Bindable
    var buttonText:String = application.getString(R.string.sign_immediately)
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonText)
        }
}
