/*
 * Shows a full-screen dialog for a returning user: a title, a formatted message with the user's
 * day count, a horizontal list of rewards, a button that opens the coupon package screen, and a
 * close icon. onCreate sets the content view and window size before setupViews binds data and
 * listeners. Every way of closing goes through the dialog's own dismiss, whose listener then runs
 * the dismiss callback passed in, so the caller hears of each close once.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ui.RecurringUserAdapter
import app.binding.NewRecurringUserBinding
import accounttransaction.treasure.TextFormatter
import app.ui.BaseBindingDialog
import app.util.ActivityStarter
import com.jakewharton.rxbinding2.view.RxView
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.zhekougame.R
import java.util.concurrent.TimeUnit

class RecurringUserDialog(
    private val mContext: Context,
    private val mRecurringUser: BmRecurringUserEntity,
    private val dismiss: () -> Unit
) : BaseBindingDialog<NewRecurringUserBinding>(mContext) {

    /**
     * Created in setupViews, so it stays null until onCreate has run.
     */
    private var adapter: RecurringUserAdapter? = null

    override val layoutId: Int
        get() = R.layout.dialog_new_recurring_user

    @SuppressLint("CheckResult")
    private fun setupViews() {
        adapter = RecurringUserAdapter(this@RecurringUserDialog.mRecurringUser.reward)
        binding?.run {
            titleTv.text = this@RecurringUserDialog.mRecurringUser.title
            contentTv.text =
                TextFormatter.format(context.getString(R.string.recurring_content, mRecurringUser.days.toString()))
            recyclerView.layoutManager = LinearLayoutManager(this@RecurringUserDialog.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            recyclerView.adapter = adapter

            // Items are handed over only for a non-null, non-empty reward list; otherwise the
            // adapter keeps what it was built with.
            mRecurringUser.reward?.let {
                if (it.size > 0){
                    adapter?.setNewInstance(it)
                }
            }
            // Ignore repeated taps within two seconds
            RxView.clicks(btnGoVoucher).throttleFirst(2, TimeUnit.SECONDS).subscribe {
                ActivityStarter.startActivity(
                    "com.torvenix.pellanix.mvp.ui.activity.user.CouponPackageActivity",
                    mContext
                )
                // Calls the dialog's own dismiss method, which fires the dismiss listener set
                // below.
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }
        setOnDismissListener {
            dismiss.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setupViews, since the views it fills belong to this
        // binding.
        binding?.root?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(true)
        setupViews()
    }
}
