/*
 * Shows a paged list of upcoming games, grouped under section headers, where each row has a button
 * to reserve or cancel a reservation. BaseListFragment loads the list through the view model
 * returned by getViewModel and shows it with the adapter from createAdapter. Tapping a row's
 * button stores that row's position, app id, name and end time in fields. It then asks the view
 * model to cancel or reserve, requesting calendar permission first if a reservation needs it. When
 * the request's LiveData emits, updateAppointmentButton reads those stored fields to flip the
 * item's local state, restyle the button and add or remove a calendar reminder.
 */
package app.newgame2

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import appcenter.adapter.NewGameAppointmentAdapter
import app.base.BasePageLoadViewModel
import app.databinding2.NewGameAppointmentBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.list.BaseListFragment
import app.newgame.NewGameAppointmentVM
import app.ui.SectionItemDecoration
import app.util.CalendarHelper
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import permission.PermissionRequester
import permission.PermissionCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class NewGameAppointmentFragment : BaseListFragment<AppInfoEntity, NewGameAppointmentBinding>(),
    OnItemChildClickListener {

    /**
     * Set in createAdapter, which also registers this fragment as its child click listener; the
     * decoration and click callbacks read the row data through it.
     */
    private var appointmentAdapter: NewGameAppointmentAdapter? = null

    /**
     * Read from the arguments in afterInitViews and copied to the view model there.
     */
    var dataId: String? = null
    private var viewModel: NewGameAppointmentVM? = null

    /**
     * appId, appName, subscriptionEndTime and position are written on each button tap and read
     * later by updateAppointmentButton, so they describe the most recent tap; appId falls back to
     * 0 when the item has no app.
     */
    var appId = 0
    var appName: String? = null
    var subscriptionEndTime: String? = null
    var position = 0

    companion object {
        const val REQUEST_PERMISSION_CODE = 0x7B
        const val DATA_ID_KEY = "data_id"
        const val PAGE_SIZE = 10
        const val SPAN_COUNT = 2
        /**
         * Both calendar permissions are requested together before a reservation is made.
         */
        val CALENDAR_PERMISSIONS =
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        /**
         * The id is stored under DATA_ID_KEY; a null id stays null, and afterInitViews then passes
         * null to the view model.
         */
        fun newInstance(data: String?): NewGameAppointmentFragment {
            val fragment = NewGameAppointmentFragment()
            val bundle = Bundle()
            bundle.putString(DATA_ID_KEY, data)
            fragment.arguments = bundle
            return fragment;
        }
    }

    override fun onAttachedHook() {
        // getViewModel below returns this field, so the base class sees null until this hook has
        // run.
        viewModel = getViewModel(NewGameAppointmentVM::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_new_game_appointment
    }

    override fun getRecyclerViewId(): Int {
        return R.id.new_game_appointment_recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.new_game_appointment_refresh_layout
    }

    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        appointmentAdapter = NewGameAppointmentAdapter()
        // The non-null assertion holds because the adapter was assigned on the line above.
        appointmentAdapter!!.setOnItemChildClickListener(this)
        return appointmentAdapter
    }

    override fun getViewModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    override fun afterInitViews() {

        if (arguments != null) {
            dataId = arguments?.getString(DATA_ID_KEY)
            viewModel?.dataId = dataId
        }

        // Without registering this child view id, onItemChildClick is not called for taps on the
        // button.
        appointmentAdapter?.addChildClickViewIds(R.id.tv_appointment)

        binding?.appointmentList?.addItemDecoration(object : SectionItemDecoration(context) {
            override fun getGroupName(position: Int): String {

                // Positions at or past the data size skip straight to the empty label at the end.
                if (appointmentAdapter != null && position < appointmentAdapter?.data?.size ?: 0) {
                    val subscriptionDate: String? = appointmentAdapter?.data?.get(position)?.subscriptionDate
                    // Items with hotSubscription equal to 2 take the hot header, whatever their
                    // date.
                    return if (  appointmentAdapter?.data?.get(position)?.hotSubscription == 2) {
                        getString(R.string.hot_appointments)
                    } else {
                        // An item whose date equals this exact string gets the coming-soon header
                        // instead of a date label.
                        if ("2099-01-01" == subscriptionDate) {
                            getString(R.string.coming_soon)
                        } else {
                            if (!TextUtils.isEmpty(subscriptionDate)) {
                                // The label keeps the last five characters, e.g. a 10-character
                                // date keeps indices 5 to 9; a shorter non-empty date is used
                                // whole.
                                if (subscriptionDate != null && subscriptionDate.length >= 5) {
                                    subscriptionDate.substring(subscriptionDate.length - 5)
                                } else subscriptionDate ?: ""
                            } else {
                                ""
                            }
                        }
                    }
                }
                // Reached when the adapter is null or the position is out of range.
                return ""
            }
        })
    }

    /**
     * i is the adapter position of the tapped row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            R.id.tv_appointment -> {
                // Saved so updateAppointmentButton can find the same row once the asynchronous
                // reply arrives.
                this.position = i
                val entity = appointmentAdapter?.data?.get(i)
                if (entity?.app != null) {
                    appId = entity.app?.id ?: 0
                    appName = entity.app?.name
                } else {
                    appId = 0
                    appName = null
                }

                // Items without newAppSubscription cannot be reserved or cancelled and only show
                // the toast at the end.
                if (entity?.newAppSubscription != null) {
                    subscriptionEndTime =
                        entity.newAppSubscription?.subscriptionEndTime

                    // A state of 1 sends a cancel request; any other value, including null, goes
                    // to the reserve path.
                    val state = entity.newAppSubscription?.state

                    // 已预约
                    if (state != null && state == 1) {
                        // Each emission of the returned LiveData runs onCancelChanged, observed
                        // with this fragment as owner.
                        val map = PublicParams.getStringParams(context)
                        map["appId"] = "$appId"
                        viewModel?.cancelNewGameAppointment(map)
                            ?.observe(this, this::onCancelChanged)
                    } else {
                        // 没开启订阅 去开启
                        if (CalendarHelper.hasCalendarPermission(context)) {
                            // With calendar permission already held, the reserve request is sent
                            // at once with subscriptionTypes set to 1.
                            val map = PublicParams.getParams(context)
                            map["appId"] = "$appId"
                            map["subscriptionTypes"] = "1"
                            viewModel?.getNewGameAppointment(map)
                                ?.observe(this, this::onReserveChanged)
                        } else {
                            // Without permission, the reserve request is sent only from onGranted
                            // after the user responds.
                            PermissionRequester.with(this)
                                .permission(*CALENDAR_PERMISSIONS)
                                .request(object : PermissionCallback {
                                    // If the context is still alive, a two-button dialog is shown;
                                    // its handler opens this app's system settings page only when
                                    // which equals 3.
                                    override fun onDenied(deniedList: List<String>, doNotAskAgain: Boolean) {
                                        if (!NetworkUtils.isContextDestroyed(context)) {
                                            context?.let {
                                                DialogHelper.createTwoTextDialog(
                                                    it,
                                                    getString(R.string.permission_refusal_reminder),
                                                    getString(R.string.permission_tips_content),
                                                    getString(R.string.cancel),
                                                    getString(R.string.go_to_authorize)
                                                ) { dialog: CommonDialog?, which: Int ->
                                                    if (which == 3) {
                                                        val intent =
                                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                        val uri =
                                                            Uri.parse("package:" + context?.packageName)
                                                        intent.data = uri
                                                        startActivity(intent)
                                                    }
                                                }.show()
                                            }
                                        }
                                    }

                                    override fun onGranted(grantList: List<String>, allGranted: Boolean) {

                                        if(!NetworkUtils.isContextDestroyed(context)){
                                            // Builds the same reserve request as the granted path
                                            // above, skipped when the context has been destroyed.
                                            val map = PublicParams.getParams(context)
                                            map["appId"] = "$appId"
                                            map["subscriptionTypes"] = "1"
                                            viewModel?.getNewGameAppointment(map)
                                                ?.observe(viewLifecycleOwner, this@NewGameAppointmentFragment::onReserveChanged);
                                        }

                                    }
                                })
                        }
                    }
                } else {
                    // Also shown when the tapped position has no entity.
                    ToastUtils.showToast(context, "该游戏已结束预约")
                }
            }
            else -> {}
        }
    }

    /**
     * Both callbacks ignore their payload; updateAppointmentButton chooses between cancel and
     * reserve from the item's current local state, not from the reply.
     */
    fun onReserveChanged(data: String?) {
        updateAppointmentButton()
    }

    fun onCancelChanged(data: String?) {
        updateAppointmentButton()
    }

    /**
     * Applies a finished request locally: state 1 becomes 2 with the reserve styling and the
     * calendar event removed, and any other state becomes 1 with the reserved styling and a
     * reminder added.
     */
    private fun updateAppointmentButton() {
        // Looks up the row saved at tap time. If it has scrolled off screen, the view holder is
        // null and only the button is left untouched; the item's local state is still updated.
        val holder = binding?.appointmentList?.findViewHolderForAdapterPosition(position) as? BaseViewHolder
        val buttonView = holder?.getViewOrNull<TextView>(R.id.tv_appointment)
        // With no adapter there is nothing to update; getOrNull then returns null for a position
        // past the current data, such as after the list shrank.
        if (appointmentAdapter == null) {
            return
        }
        val item = appointmentAdapter?.data?.getOrNull(position)
        if (item?.newAppSubscription != null) {
            val state = item.newAppSubscription?.state

            if (state == 1) {
                buttonView?.text = "预约"
                buttonView?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r14)
                // Flipping the local state makes the next tap send the opposite request without
                // reloading the list.
                item.newAppSubscription?.state = 2

                // Removal needs a non-null appName; the event text joins name and id the same way
                // as the reminder added on reserve, so the two match.
                appName?.let {
                    CalendarHelper.removeEvent(
                        context,
                        it,
                        appName + appId + " - 30分钟后即将首发上线"
                    )
                }
                if(!NetworkUtils.isContextDestroyed(context))
                    ToastUtils.showNewToast(context, "已取消预约")
            } else {
                buttonView?.text = getString(R.string.reserved)
                buttonView?.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
                item.newAppSubscription?.state = 1

                // On API levels below 26 the state and button still change, but no calendar event
                // is created; subscriptionEndTime and 30 are passed through unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CalendarHelper.addEventReminder(
                        context,
                        appName,
                        appName + appId + " - 30分钟后即将首发上线",
                        subscriptionEndTime, 30
                    )
                }
                // The toast is skipped when the context has been destroyed.
                if(!NetworkUtils.isContextDestroyed(context))
                    ToastUtils.showNewToast(context, "预约成功")
            }

        }

    }


}
