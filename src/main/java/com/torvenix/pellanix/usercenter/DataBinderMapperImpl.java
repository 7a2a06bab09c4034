/*
 * Maps this module's 108 data-bound layouts between three forms: Android layout resource ids,
 * dense local ids from 1 to 108, and the root-view tag strings. A getDataBinder call turns a
 * resource id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, picks one of three switch helpers
 * by block of 50, and the matching case builds a binding object only if the root view's tag equals
 * the expected string. getLayoutId goes the other way through InnerLayoutIdLookup, whose keys are
 * the same tag strings the switch cases compare. convertBrIdToString names the 50
 * bindable-property ids held in InnerBrLookup. All tables are static, filled once when their class
 * is initialized and only read afterwards, and collectDependencies returns four further mappers
 * from other packages.
 */
package com.torvenix.pellanix.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding4.ActivityAboutUsBinding;
import app.databinding4.ActivityAccountAndSafeBinding;
import app.databinding4.ValueDetailsBinding;
import app.databinding4.AddWithdrawalAccountBindingImpl;
import app.databinding4.RefreshListBinding3;
import app.databinding4.CardMoneyBinding;
import app.databinding4.RecyclerListBinding;
import app.databinding4.VoucherExchangeBinding;
import app.databinding4.UserInfoBinding2;
import app.databinding4.ActivityBeanDetailsBinding2;
import app.databinding4.LoginBinding;
import app.databinding4.BmCardDetailBinding;
import app.databinding4.ActivityCashCouponBinding2;
import app.databinding4.MagicIndicatorBinding;
import app.databinding4.DebugSettingsBinding;
import app.databinding4.ToggleActionBarBinding;
import app.databinding4.TaskCenterBinding;
import app.databinding4.ActivityEnableAtVerifyBinding;
import app.databinding4.ActivityFindpasswordByTelBinding;
import app.databinding4.ActivityRefreshRecyclerBinding;
import app.databinding4.IncomeRecordBinding;
import app.databinding4.ActivityInputuserinfoForFindpwdBinding;
import app.databinding4.ActivityRewardListBinding;
import app.databinding4.ActivityLeadingTheWayBinding2;
import app.databinding4.ActivityLoginBinding2;
import app.databinding4.ActionBarRecyclerViewBindingImpl;
import app.databinding4.MessageCenterBinding2;
import app.databinding4.ActivityMessageSubListBinding;
import app.databinding4.ActivityViewPagerBinding;
import app.databinding4.WithdrawalBinding2;
import app.databinding4.ActivityNewVipUserCenterBinding;
import app.databinding4.ActivityNewVipUserCenter1Binding;
import app.databinding4.ToggleSettingBinding;
import app.databinding4.ActivityRealNameBinding;
import app.databinding4.RealNameAuthBinding;
import app.databinding4.ActivityRebateBinding2;
import app.databinding4.ActivityRebateApplySubmitBinding;
import app.databinding4.ActivityRebateGiftCodeBinding2;
import app.databinding4.PayBindingImpl;
import app.databinding4.RegisterByTelBinding2;
import app.databinding4.RegisterByUsernameBindingImpl;
import app.databinding4.ActivityResetPasswordBinding;
import app.databinding4.TabPagerBinding;
import app.databinding4.ActivitySetAccountPwBinding;
import app.databinding4.SettingActivityBinding;
import app.databinding4.MessageSettingBinding;
import app.databinding4.RechargeResultBinding;
import app.databinding4.ActivityUpdateUserInfoBinding;
import app.databinding4.ActivityUseRecordsBinding2;
import app.databinding4.ActivityUserinfoBinding2;
import app.databinding4.ActivityVerificationLoginBinding2;
import app.databinding4.VoucherBindingImpl;
import app.databinding4.RefreshListBinding;
import app.databinding4.WithdrawalEightGateCoinsBindingImpl;
import app.databinding4.WithdrawalSummaryBinding;
import app.databinding4.RebateNumberBinding;
import app.databinding4.RoleInfoBinding;
import app.databinding4.RankItemBinding;
import app.databinding4.UploadHeadDialogBinding;
import app.databinding4.CaptchaDialogBinding;
import app.databinding4.VersionDialogBinding;
import app.databinding4.DialogHeadIconSelectorBinding2;
import app.databinding4.DialogRewardDetailsBinding2;
import app.databinding4.DialogSignSuccessfullyPopBinding2;
import app.databinding4.TiktokDialogBindingImpl;
import app.databinding4.SignInBinding;
import app.databinding4.AchievementValueFragmentBindingImpl;
import app.databinding4.RecyclerRefreshBinding;
import app.databinding4.CouponCardBinding;
import app.databinding4.ContactInfoBinding;
import app.databinding4.RecyclerRefreshBinding2;
import app.databinding4.CouponListBinding;
import app.databinding4.VoucherCombinationBinding2;
import app.databinding4.CouponCardBinding2;
import app.databinding4.FragmentMessageListBinding2;
import app.databinding4.ReplyAndLikeHeadBinding2;
import app.databinding4.FragmentMessageSysSublistBinding2;
import app.databinding4.RefreshRecyclerBindingImpl;
import app.databinding4.FragmentMyHeadInfoBinding;
import app.databinding4.PlatformCouponFragmentBindingImpl;
import app.databinding4.SingleGameListBinding;
import app.databinding4.RefreshListBinding2;
import app.databinding4.AccountManageBinding;
import app.databinding4.UpdateNicknameBinding;
import app.databinding4.UpdatePasswordBinding;
import app.databinding4.UpdateSexBinding2;
import app.databinding4.UpdateTelBinding;
import app.databinding4.FragmentUpdateUsernameBinding2;
import app.databinding4.UpdateTelBinding2;
import app.databinding4.FragmentVoucherUserDetailsBinding2;
import app.databinding4.HeadVipDayBindingImpl;
import app.databinding4.ItemAchievementWayBinding;
import app.databinding4.ItemActivityRebateBindingImpl;
import app.databinding4.CouponItemBinding;
import app.databinding4.GiftCdkBinding;
import app.databinding4.EmptyTextBinding;
import app.databinding4.PrivilegeBinding;
import app.databinding4.PlatformCouponBinding;
import app.databinding4.HeadRedPointBinding;
import app.databinding4.RewardDetailsBinding;
import app.databinding4.ItemRewardDetailsHeadBinding2;
import app.databinding4.UserInfoItemBinding;
import app.databinding4.UserHeadBinding2;
import app.databinding4.RecycleItemRebateApplyBinding2;
import app.databinding4.SingleGameApplicationBinding2;
import app.databinding4.TaskCenterHeadBinding2;
import app.databinding4.EarnBeansBinding;
import app.databinding4.UserHeadBinding;

/**
 * Extends the library's DataBinderMapper and keeps no instance fields, so every instance gives
 * identical answers. All shared data sits in the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_ constants are local ids, not resource ids. They run from 1 to 108 with no gaps, in
   * the same order as the puts in the static block. Zero is left unused because SparseIntArray.get
   * returns 0 for an unknown key, and getDataBinder treats anything not above 0 as unregistered.
   * Changing a value can move its layout into another helper under the block-of-50 rule, so the
   * value and the helper holding its case must change together.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  public static final int LAYOUT_ACTIVITYACCOUNTANDSAFE = 2;

  public static final int LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS = 3;

  public static final int LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT = 4;

  public static final int LAYOUT_ACTIVITYALLACHIEVEMENT = 5;

  public static final int LAYOUT_ACTIVITYALLCARD = 6;

  public static final int LAYOUT_ACTIVITYALLCASHCOUPON = 7;

  public static final int LAYOUT_ACTIVITYALLVOUCHERS = 8;

  public static final int LAYOUT_ACTIVITYAUTHENTICATIONMSG = 9;

  public static final int LAYOUT_ACTIVITYBEANDETAILS = 10;

  public static final int LAYOUT_ACTIVITYBINDTEL = 11;

  public static final int LAYOUT_ACTIVITYCARDDETAILS = 12;

  public static final int LAYOUT_ACTIVITYCASHCOUPON = 13;

  public static final int LAYOUT_ACTIVITYCOUPONPACKAGE = 14;

  public static final int LAYOUT_ACTIVITYDEVELOPER = 15;

  public static final int LAYOUT_ACTIVITYDOWNLOADSETTING = 16;

  public static final int LAYOUT_ACTIVITYEARNBEANSCENTER = 17;

  public static final int LAYOUT_ACTIVITYENABLEATVERIFY = 18;

  public static final int LAYOUT_ACTIVITYFINDPASSWORDBYTEL = 19;

  public static final int LAYOUT_ACTIVITYIGNORED = 20;

  public static final int LAYOUT_ACTIVITYINCOMEDETAILS = 21;

  public static final int LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD = 22;

  public static final int LAYOUT_ACTIVITYINVITINGFRIENDS = 23;

  public static final int LAYOUT_ACTIVITYLEADINGTHEWAY = 24;

  public static final int LAYOUT_ACTIVITYLOGIN = 25;

  public static final int LAYOUT_ACTIVITYLOGINHISTORY = 26;

  public static final int LAYOUT_ACTIVITYMESSAGECENTER = 27;

  public static final int LAYOUT_ACTIVITYMESSAGESUBLIST = 28;

  public static final int LAYOUT_ACTIVITYMYASSETS = 29;

  public static final int LAYOUT_ACTIVITYMYEIGHTGATECOIN = 30;

  /**
   * This layout and the one with the trailing 1 are separate layouts. Each has its own local id,
   * tag string, case and binding class (ActivityNewVipUserCenterBinding versus
   * ActivityNewVipUserCenter1Binding), and neither case accepts the other's tag.
   */
  public static final int LAYOUT_ACTIVITYNEWVIPUSERCENTER = 31;

  public static final int LAYOUT_ACTIVITYNEWVIPUSERCENTER1 = 32;

  public static final int LAYOUT_ACTIVITYPRIVACYSETTING = 33;

  public static final int LAYOUT_ACTIVITYREALNAME = 34;

  public static final int LAYOUT_ACTIVITYREALNAMEANTIADDICTION = 35;

  public static final int LAYOUT_ACTIVITYREBATE = 36;

  public static final int LAYOUT_ACTIVITYREBATEAPPLYSUBMIT = 37;

  public static final int LAYOUT_ACTIVITYREBATEGIFTCODE = 38;

  public static final int LAYOUT_ACTIVITYRECHARGE = 39;

  public static final int LAYOUT_ACTIVITYREGISTERBYTEL = 40;

  public static final int LAYOUT_ACTIVITYREGISTERBYUSERNAME = 41;

  public static final int LAYOUT_ACTIVITYRESETPASSWORD = 42;

  public static final int LAYOUT_ACTIVITYREVENUEEXPENDITURE = 43;

  public static final int LAYOUT_ACTIVITYSETACCOUNTPW = 44;

  public static final int LAYOUT_ACTIVITYSETTING = 45;

  public static final int LAYOUT_ACTIVITYSWITCHSETTING = 46;

  public static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 47;

  public static final int LAYOUT_ACTIVITYUPDATEUSERINFO = 48;

  public static final int LAYOUT_ACTIVITYUSERECORDS = 49;

  /**
   * Value 50 is the last id handled by bindingForIds1To50, since (50 - 1) / 50 = 0.
   */
  public static final int LAYOUT_ACTIVITYUSERINFO = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1, so this layout's case sits in
   * bindingForIds51To100 and not in the first helper.
   */
  public static final int LAYOUT_ACTIVITYVERIFICATIONLOGIN = 51;

  public static final int LAYOUT_ACTIVITYVOUCHERDETAILS = 52;

  public static final int LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE = 53;

  public static final int LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS = 54;

  public static final int LAYOUT_ACTIVITYWITHDRAWALRECORDS = 55;

  public static final int LAYOUT_ADAPTERSMALLRECYCLING = 56;

  public static final int LAYOUT_DIALOGACTIVITYAPPLICATION = 57;

  public static final int LAYOUT_DIALOGBMUSERRANK = 58;

  public static final int LAYOUT_DIALOGCUSTOMAVATAR = 59;

  public static final int LAYOUT_DIALOGFRAGMENTSLIDERVERIFY = 60;

  public static final int LAYOUT_DIALOGGIFTCDK = 61;

  public static final int LAYOUT_DIALOGHEADICONSELECTOR = 62;

  public static final int LAYOUT_DIALOGREWARDDETAILS = 63;

  public static final int LAYOUT_DIALOGSIGNSUCCESSFULLYPOP = 64;

  public static final int LAYOUT_DIALOGTIKTOKFOLLOWGUIDE = 65;

  public static final int LAYOUT_DIALOGUSERSIGNSUCCESS = 66;

  public static final int LAYOUT_FRAGMENTACHIEVEMENTVALUE = 67;

  public static final int LAYOUT_FRAGMENTBAMENBEANLIST = 68;

  public static final int LAYOUT_FRAGMENTCANUSED = 69;

  public static final int LAYOUT_FRAGMENTCONTACTINFO = 70;

  public static final int LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS = 71;

  public static final int LAYOUT_FRAGMENTEXPIRED = 72;

  public static final int LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON = 73;

  public static final int LAYOUT_FRAGMENTHAVEEXHAUSTED = 74;

  public static final int LAYOUT_FRAGMENTMESSAGELIST = 75;

  public static final int LAYOUT_FRAGMENTMESSAGEREPLAYLIKE = 76;

  public static final int LAYOUT_FRAGMENTMESSAGESYSSUBLIST = 77;

  public static final int LAYOUT_FRAGMENTMINE = 78;

  public static final int LAYOUT_FRAGMENTMYHEADINFO = 79;

  public static final int LAYOUT_FRAGMENTPLATFORMCOUPON = 80;

  public static final int LAYOUT_FRAGMENTREBATEAPPLY = 81;

  public static final int LAYOUT_FRAGMENTREBATEAPPLYRECORD = 82;

  public static final int LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT = 83;

  public static final int LAYOUT_FRAGMENTUPDATENICKNAME = 84;

  public static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 85;

  public static final int LAYOUT_FRAGMENTUPDATESEX = 86;

  public static final int LAYOUT_FRAGMENTUPDATETEL = 87;

  public static final int LAYOUT_FRAGMENTUPDATEUSERNAME = 88;

  public static final int LAYOUT_FRAGMENTUPDATETWOTEL = 89;

  public static final int LAYOUT_FRAGMENTVOUCHERUSERDETAILS = 90;

  public static final int LAYOUT_HEADVIPDAY = 91;

  public static final int LAYOUT_ITEMACHIEVEMENTWAY = 92;

  public static final int LAYOUT_ITEMACTIVITYREBATE = 93;

  public static final int LAYOUT_ITEMGAMEEXCLUSIVECOUPON = 94;

  public static final int LAYOUT_ITEMGIFTCDKCONTENT = 95;

  public static final int LAYOUT_ITEMGIFTCDKHEAD = 96;

  public static final int LAYOUT_ITEMNEWVIPPRIVILEGENAME = 97;

  public static final int LAYOUT_ITEMPLATFORCOUPON = 98;

  public static final int LAYOUT_ITEMREPLYANDLIKEHEADVIEW = 99;

  /**
   * Value 100 is the last id of the second block, since (100 - 1) / 50 = 1.
   */
  public static final int LAYOUT_ITEMREWARDDETAILSCONTENT = 100;

  /**
   * Value 101 begins the third block: (101 - 1) / 50 = 2, which routes to bindingForIds101To108.
   */
  public static final int LAYOUT_ITEMREWARDDETAILSHEAD = 101;

  public static final int LAYOUT_ITEMUSERINFO = 102;

  public static final int LAYOUT_LAYOUTVIPCENTERHEAD = 103;

  public static final int LAYOUT_RECYCLEITEMREBATEAPPLY = 104;

  public static final int LAYOUT_SINGLEGAMEAPPLICATION = 105;

  public static final int LAYOUT_TASKCENTERHEAD = 106;

  public static final int LAYOUT_TASKWATCHVIDEO = 107;

  /**
   * Value 108 is the highest id and matches the 108 passed as initial size to both lookup tables.
   * A 109th layout would still reach the third helper, because (109 - 1) / 50 = 2, but it needs
   * its own case there or that helper returns null. An id of 151 or more would give index 3, which
   * the dispatcher has no branch for.
   */
  public static final int LAYOUT_VIEWUSERINFO = 108;

  /**
   * Keys are R.layout resource ids and values are the local ids above. SparseIntArray stores plain
   * ints without boxing and finds keys by binary search over a sorted key array. The 108 is only
   * an initial capacity; the array grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(108);

  static {
    // Each put pairs one R.layout value with its local id. R is used without an import, so it
    // resolves to the resource class of this same package. Resource ids in R.layout are distinct,
    // so no put overwrites another and all 108 entries remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_and_safe, LAYOUT_ACTIVITYACCOUNTANDSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievement_value_details, LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_withdrawal_account, LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_achievement, LAYOUT_ACTIVITYALLACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_card, LAYOUT_ACTIVITYALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_cash_coupon, LAYOUT_ACTIVITYALLCASHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_vouchers, LAYOUT_ACTIVITYALLVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_msg, LAYOUT_ACTIVITYAUTHENTICATIONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bean_details, LAYOUT_ACTIVITYBEANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_tel, LAYOUT_ACTIVITYBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_details, LAYOUT_ACTIVITYCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_coupon, LAYOUT_ACTIVITYCASHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_package, LAYOUT_ACTIVITYCOUPONPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_setting, LAYOUT_ACTIVITYDOWNLOADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_earn_beans_center, LAYOUT_ACTIVITYEARNBEANSCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enable_at_verify, LAYOUT_ACTIVITYENABLEATVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_findpassword_by_tel, LAYOUT_ACTIVITYFINDPASSWORDBYTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ignored, LAYOUT_ACTIVITYIGNORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_details, LAYOUT_ACTIVITYINCOMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inputuserinfo_for_findpwd, LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inviting_friends, LAYOUT_ACTIVITYINVITINGFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leading_the_way, LAYOUT_ACTIVITYLEADINGTHEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_history, LAYOUT_ACTIVITYLOGINHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_sub_list, LAYOUT_ACTIVITYMESSAGESUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_assets, LAYOUT_ACTIVITYMYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_eight_gate_coin, LAYOUT_ACTIVITYMYEIGHTGATECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip_user_center, LAYOUT_ACTIVITYNEWVIPUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_vip_user_center1, LAYOUT_ACTIVITYNEWVIPUSERCENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_anti_addiction, LAYOUT_ACTIVITYREALNAMEANTIADDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate, LAYOUT_ACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_apply_submit, LAYOUT_ACTIVITYREBATEAPPLYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_gift_code, LAYOUT_ACTIVITYREBATEGIFTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_tel, LAYOUT_ACTIVITYREGISTERBYTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_username, LAYOUT_ACTIVITYREGISTERBYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revenue_expenditure, LAYOUT_ACTIVITYREVENUEEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_account_pw, LAYOUT_ACTIVITYSETACCOUNTPW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_setting, LAYOUT_ACTIVITYSWITCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_user_info, LAYOUT_ACTIVITYUPDATEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_records, LAYOUT_ACTIVITYUSERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_login, LAYOUT_ACTIVITYVERIFICATIONLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_details, LAYOUT_ACTIVITYVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_account_manage, LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_eight_gate_coins, LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_records, LAYOUT_ACTIVITYWITHDRAWALRECORDS);
    // From here on the layouts are adapters, dialogs, fragments, headers and list items rather
    // than activities. The entries stay in ascending name order, which is also the order of the
    // constant values. Only the value-to-case pairing matters to the code, so this ordering is a
    // convention, not a requirement.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_small_recycling, LAYOUT_ADAPTERSMALLRECYCLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_application, LAYOUT_DIALOGACTIVITYAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bm_user_rank, LAYOUT_DIALOGBMUSERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_avatar, LAYOUT_DIALOGCUSTOMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_slider_verify, LAYOUT_DIALOGFRAGMENTSLIDERVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_cdk, LAYOUT_DIALOGGIFTCDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_head_icon_selector, LAYOUT_DIALOGHEADICONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_details, LAYOUT_DIALOGREWARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_successfully_pop, LAYOUT_DIALOGSIGNSUCCESSFULLYPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tiktok_follow_guide, LAYOUT_DIALOGTIKTOKFOLLOWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_success, LAYOUT_DIALOGUSERSIGNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement_value, LAYOUT_FRAGMENTACHIEVEMENTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bamen_bean_list, LAYOUT_FRAGMENTBAMENBEANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_can_used, LAYOUT_FRAGMENTCANUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_info, LAYOUT_FRAGMENTCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eight_gate_coins_details, LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired, LAYOUT_FRAGMENTEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_exclusive_coupon, LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_exhausted, LAYOUT_FRAGMENTHAVEEXHAUSTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_replay_like, LAYOUT_FRAGMENTMESSAGEREPLAYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_sys_sublist, LAYOUT_FRAGMENTMESSAGESYSSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_head_info, LAYOUT_FRAGMENTMYHEADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_platform_coupon, LAYOUT_FRAGMENTPLATFORMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_apply, LAYOUT_FRAGMENTREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rebate_apply_record, LAYOUT_FRAGMENTREBATEAPPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_receiving_account, LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_nickname, LAYOUT_FRAGMENTUPDATENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_sex, LAYOUT_FRAGMENTUPDATESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_tel, LAYOUT_FRAGMENTUPDATETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_username, LAYOUT_FRAGMENTUPDATEUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updatetwo_tel, LAYOUT_FRAGMENTUPDATETWOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher_user_details, LAYOUT_FRAGMENTVOUCHERUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_vip_day, LAYOUT_HEADVIPDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_achievement_way, LAYOUT_ITEMACHIEVEMENTWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_rebate, LAYOUT_ITEMACTIVITYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_exclusive_coupon, LAYOUT_ITEMGAMEEXCLUSIVECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_cdk_content, LAYOUT_ITEMGIFTCDKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_cdk_head, LAYOUT_ITEMGIFTCDKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_vip_privilege_name, LAYOUT_ITEMNEWVIPPRIVILEGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_platfor_coupon, LAYOUT_ITEMPLATFORCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_and_like_head_view, LAYOUT_ITEMREPLYANDLIKEHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_details_content, LAYOUT_ITEMREWARDDETAILSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_details_head, LAYOUT_ITEMREWARDDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_center_head, LAYOUT_LAYOUTVIPCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_rebate_apply, LAYOUT_RECYCLEITEMREBATEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_game_application, LAYOUT_SINGLEGAMEAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_center_head, LAYOUT_TASKCENTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_watch_video, LAYOUT_TASKWATCHVIDEO);
    // This is the final entry, local id 108. The table therefore holds exactly one entry for each
    // LAYOUT_ constant, and every id the dispatcher can produce has a case in one of the helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_info, LAYOUT_VIEWUSERINFO);
  }

  /**
   * Builds a binding for a single inflated root view. There are four outcomes. It returns null
   * when layoutId is not in the table. It throws RuntimeException when the root view has no tag.
   * The helper throws IllegalArgumentException when the tag does not match the expected string.
   * Otherwise it returns a newly constructed binding, and nothing is cached between calls. Trace:
   * R.layout.activity_login maps to 25, (25 - 1) / 50 = 0, so bindingForIds1To50 runs case 25 and
   * checks "layout/activity_login_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any resource id that was never put, so ids of layouts this
    // mapper does not know come back as 0 instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every registered local id is at least 1, so this one comparison separates known layouts from
    // unknown ones without a separate contains check.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. An unknown layout
      // therefore returns null even when its view has no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException with a fixed message, raised before dispatch. The helpers'
        // string comparison would also reject a null tag, but it would fail later with a
        // per-layout IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per helper method; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Local ids 1 to 50 give (id - 1) / 50 = 0. For example, activity_about_us with id 1 gives 0
      // / 50 = 0, and activity_userinfo with id 50 gives 49 / 50 = 0, so both reach the first
      // helper.
      if(methodIndex == 0) {
        return bindingForIds1To50(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100 give index 1. For example, fragment_message_list with id 75 gives 74 / 50 =
      // 1, and item_reward_details_content with id 100 gives 99 / 50 = 1.
      if(methodIndex == 1) {
        return bindingForIds51To100(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 108 give index 2. For example, view_user_info with id 108 gives 107 / 50 = 2.
      // With the current constants no id produces any other index.
      if(methodIndex == 2) {
        return bindingForIds101To108(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the resource id is unregistered, or if an index outside 0 to 2 were ever
    // computed. Registered ids with a valid tag never get here, because each helper returns or
    // throws for them.
    return null;
  }

  /**
   * Handles local ids 1 to 50, and all 50 have a case. Each case block ends in either return or
   * throw, so no case falls through into the next one. The tag is already known to be non-null
   * when this is called.
   */
  private final ViewDataBinding bindingForIds1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the static final int constants. Java requires them to be compile-time
    // constants, which they are because they are initialized with literals.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Putting the literal first means equals returns false, instead of throwing, for a tag
        // that is not a String. The match is exact, so a tag that differs only in suffix or case
        // is rejected.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The same component passed to getDataBinder is handed on unchanged. A fresh binding
          // instance is made on every successful call.
          return new ActivityAboutUsBinding(component, view);
        }
        // The message is built by string concatenation, which calls the tag's toString. The
        // offending value therefore shows up in the exception text, which helps trace which
        // inflated view carried the wrong tag.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTANDSAFE: {
        if ("layout/activity_account_and_safe_0".equals(tag)) {
          return new ActivityAccountAndSafeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_and_safe is invalid. Received: " + tag);
      }
      // Binding class names in this switch do not follow the layout names. Here
      // activity_achievement_value_details builds a ValueDetailsBinding. Callers that cast the
      // result must use the class named in the case, not one guessed from the layout name.
      case  LAYOUT_ACTIVITYACHIEVEMENTVALUEDETAILS: {
        if ("layout/activity_achievement_value_details_0".equals(tag)) {
          return new ValueDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_achievement_value_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWITHDRAWALACCOUNT: {
        if ("layout/activity_add_withdrawal_account_0".equals(tag)) {
          return new AddWithdrawalAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_withdrawal_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLACHIEVEMENT: {
        if ("layout/activity_all_achievement_0".equals(tag)) {
          // RefreshListBinding3 is distinct from RefreshListBinding
          // (activity_withdrawal_account_manage) and RefreshListBinding2
          // (fragment_rebate_apply_record). Swapping them would give callers a binding class that
          // does not match the inflated view.
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCARD: {
        if ("layout/activity_all_card_0".equals(tag)) {
          return new CardMoneyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLCASHCOUPON: {
        if ("layout/activity_all_cash_coupon_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_cash_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLVOUCHERS: {
        if ("layout/activity_all_vouchers_0".equals(tag)) {
          return new VoucherExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_vouchers is invalid. Received: " + tag);
      }
      // activity_authentication_msg builds UserInfoBinding2, a different class from the
      // UserInfoItemBinding used for item_user_info in the third helper.
      case  LAYOUT_ACTIVITYAUTHENTICATIONMSG: {
        if ("layout/activity_authentication_msg_0".equals(tag)) {
          return new UserInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEANDETAILS: {
        if ("layout/activity_bean_details_0".equals(tag)) {
          return new ActivityBeanDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bean_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDTEL: {
        if ("layout/activity_bind_tel_0".equals(tag)) {
          // activity_bind_tel builds LoginBinding, while activity_login (case 25) builds
          // ActivityLoginBinding2. The two layouts share no binding class despite the similar
          // class names.
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDDETAILS: {
        if ("layout/activity_card_details_0".equals(tag)) {
          return new BmCardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHCOUPON: {
        if ("layout/activity_cash_coupon_0".equals(tag)) {
          return new ActivityCashCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONPACKAGE: {
        if ("layout/activity_coupon_package_0".equals(tag)) {
          return new MagicIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVELOPER: {
        if ("layout/activity_developer_0".equals(tag)) {
          return new DebugSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADSETTING: {
        if ("layout/activity_download_setting_0".equals(tag)) {
          return new ToggleActionBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEARNBEANSCENTER: {
        if ("layout/activity_earn_beans_center_0".equals(tag)) {
          return new TaskCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_earn_beans_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENABLEATVERIFY: {
        if ("layout/activity_enable_at_verify_0".equals(tag)) {
          return new ActivityEnableAtVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enable_at_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDPASSWORDBYTEL: {
        if ("layout/activity_findpassword_by_tel_0".equals(tag)) {
          return new ActivityFindpasswordByTelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_findpassword_by_tel is invalid. Received: " + tag);
      }
      // activity_ignored is handled like every other entry. It has its own tag check and builds an
      // ActivityRefreshRecyclerBinding when the tag matches.
      case  LAYOUT_ACTIVITYIGNORED: {
        if ("layout/activity_ignored_0".equals(tag)) {
          return new ActivityRefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ignored is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMEDETAILS: {
        if ("layout/activity_income_details_0".equals(tag)) {
          return new IncomeRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTUSERINFOFORFINDPWD: {
        if ("layout/activity_inputuserinfo_for_findpwd_0".equals(tag)) {
          return new ActivityInputuserinfoForFindpwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inputuserinfo_for_findpwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITINGFRIENDS: {
        if ("layout/activity_inviting_friends_0".equals(tag)) {
          return new ActivityRewardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inviting_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEADINGTHEWAY: {
        if ("layout/activity_leading_the_way_0".equals(tag)) {
          return new ActivityLeadingTheWayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leading_the_way is invalid. Received: " + tag);
      }
      // Round trip: getLayoutId("layout/activity_login_0") returns R.layout.activity_login.
      // Passing that id and a view carrying this tag to getDataBinder lands here and returns an
      // ActivityLoginBinding2.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINHISTORY: {
        if ("layout/activity_login_history_0".equals(tag)) {
          return new ActionBarRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageCenterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESUBLIST: {
        if ("layout/activity_message_sub_list_0".equals(tag)) {
          return new ActivityMessageSubListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_sub_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYASSETS: {
        if ("layout/activity_my_assets_0".equals(tag)) {
          return new ActivityViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_assets is invalid. Received: " + tag);
      }
      // activity_my_eight_gate_coin builds WithdrawalBinding2.
      // activity_withdrawal_eight_gate_coins (id 54) instead builds
      // WithdrawalEightGateCoinsBindingImpl in the second helper.
      case  LAYOUT_ACTIVITYMYEIGHTGATECOIN: {
        if ("layout/activity_my_eight_gate_coin_0".equals(tag)) {
          return new WithdrawalBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_eight_gate_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWVIPUSERCENTER: {
        if ("layout/activity_new_vip_user_center_0".equals(tag)) {
          return new ActivityNewVipUserCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_vip_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWVIPUSERCENTER1: {
        if ("layout/activity_new_vip_user_center1_0".equals(tag)) {
          return new ActivityNewVipUserCenter1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_vip_user_center1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYSETTING: {
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new ToggleSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEANTIADDICTION: {
        if ("layout/activity_real_name_anti_addiction_0".equals(tag)) {
          return new RealNameAuthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_anti_addiction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREBATE: {
        if ("layout/activity_rebate_0".equals(tag)) {
          return new ActivityRebateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREBATEAPPLYSUBMIT: {
        if ("layout/activity_rebate_apply_submit_0".equals(tag)) {
          return new ActivityRebateApplySubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rebate_apply_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREBATEGIFTCODE: {
        if ("layout/activity_rebate_gift_code_0".equals(tag)) {
          return new ActivityRebateGiftCodeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rebate_gift_code is invalid. Received: " + tag);
      }
      // activity_recharge builds PayBindingImpl. Some classes in this table carry an Impl suffix
      // and others do not. The suffix is part of the class name and must be kept as written here.
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new PayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERBYTEL: {
        if ("layout/activity_register_by_tel_0".equals(tag)) {
          return new RegisterByTelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_by_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERBYUSERNAME: {
        if ("layout/activity_register_by_username_0".equals(tag)) {
          return new RegisterByUsernameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_by_username is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVENUEEXPENDITURE: {
        if ("layout/activity_revenue_expenditure_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_revenue_expenditure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETACCOUNTPW: {
        if ("layout/activity_set_account_pw_0".equals(tag)) {
          return new ActivitySetAccountPwBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_account_pw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // activity_switch_setting builds MessageSettingBinding, while activity_privacy_setting (id
      // 33) builds ToggleSettingBinding and activity_setting (id 45) builds
      // SettingActivityBinding. These are three distinct classes.
      case  LAYOUT_ACTIVITYSWITCHSETTING: {
        if ("layout/activity_switch_setting_0".equals(tag)) {
          return new MessageSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
        if ("layout/activity_transaction_details_0".equals(tag)) {
          return new RechargeResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEUSERINFO: {
        if ("layout/activity_update_user_info_0".equals(tag)) {
          return new ActivityUpdateUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERECORDS: {
        if ("layout/activity_use_records_0".equals(tag)) {
          return new ActivityUseRecordsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_records is invalid. Received: " + tag);
      }
      // Id 50 is the last case of this block. Any new layout numbered into 1 to 50 must get its
      // case here, not in a later helper, because the dispatcher sends only these ids to this
      // method.
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_userinfo_0".equals(tag)) {
          return new ActivityUserinfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
      }
    }
    // With the current constants, every id routed here matches a case. This null is returned only
    // if a value between 1 and 50 loses its case.
    return null;
  }

  /**
   * Handles local ids 51 to 100, all 50 of them, with the same check-or-throw pattern as the first
   * helper. The tag is non-null on entry.
   */
  private final ViewDataBinding bindingForIds51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51, the first case of this block. Trace: R.layout.activity_verification_login maps to
      // 51, and (51 - 1) / 50 = 1 sends it here.
      case  LAYOUT_ACTIVITYVERIFICATIONLOGIN: {
        if ("layout/activity_verification_login_0".equals(tag)) {
          return new ActivityVerificationLoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERDETAILS: {
        if ("layout/activity_voucher_details_0".equals(tag)) {
          // activity_voucher_details builds VoucherBindingImpl, which is not the same class as
          // VoucherExchangeBinding (activity_all_vouchers) in the first helper.
          return new VoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALACCOUNTMANAGE: {
        if ("layout/activity_withdrawal_account_manage_0".equals(tag)) {
          // This plain RefreshListBinding belongs only to activity_withdrawal_account_manage. The
          // suffixed variants are bound to other layouts.
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_account_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALEIGHTGATECOINS: {
        if ("layout/activity_withdrawal_eight_gate_coins_0".equals(tag)) {
          return new WithdrawalEightGateCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_eight_gate_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALRECORDS: {
        if ("layout/activity_withdrawal_records_0".equals(tag)) {
          return new WithdrawalSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_records is invalid. Received: " + tag);
      }
      // adapter_small_recycling builds RebateNumberBinding. The tag check still applies even
      // though this layout is not an activity or fragment.
      case  LAYOUT_ADAPTERSMALLRECYCLING: {
        if ("layout/adapter_small_recycling_0".equals(tag)) {
          return new RebateNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_small_recycling is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVITYAPPLICATION: {
        if ("layout/dialog_activity_application_0".equals(tag)) {
          return new RoleInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_application is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBMUSERRANK: {
        if ("layout/dialog_bm_user_rank_0".equals(tag)) {
          return new RankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bm_user_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMAVATAR: {
        if ("layout/dialog_custom_avatar_0".equals(tag)) {
          return new UploadHeadDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSLIDERVERIFY: {
        if ("layout/dialog_fragment_slider_verify_0".equals(tag)) {
          return new CaptchaDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_slider_verify is invalid. Received: " + tag);
      }
      // dialog_gift_cdk builds VersionDialogBinding, while item_gift_cdk_content (id 95) builds
      // GiftCdkBinding. The gift-code class name belongs to the list item, not to the dialog.
      case  LAYOUT_DIALOGGIFTCDK: {
        if ("layout/dialog_gift_cdk_0".equals(tag)) {
          return new VersionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift_cdk is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEADICONSELECTOR: {
        if ("layout/dialog_head_icon_selector_0".equals(tag)) {
          return new DialogHeadIconSelectorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_head_icon_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDDETAILS: {
        if ("layout/dialog_reward_details_0".equals(tag)) {
          return new DialogRewardDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNSUCCESSFULLYPOP: {
        if ("layout/dialog_sign_successfully_pop_0".equals(tag)) {
          return new DialogSignSuccessfullyPopBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_successfully_pop is invalid. Received: " + tag);
      }
      // dialog_tiktok_follow_guide builds TiktokDialogBindingImpl. The tag string spells the
      // layout name in lower case, and only that exact spelling is accepted.
      case  LAYOUT_DIALOGTIKTOKFOLLOWGUIDE: {
        if ("layout/dialog_tiktok_follow_guide_0".equals(tag)) {
          return new TiktokDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tiktok_follow_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERSIGNSUCCESS: {
        if ("layout/dialog_user_sign_success_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_sign_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACHIEVEMENTVALUE: {
        if ("layout/fragment_achievement_value_0".equals(tag)) {
          return new AchievementValueFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_achievement_value is invalid. Received: " + tag);
      }
      // fragment_bamen_bean_list builds RecyclerRefreshBinding, while
      // fragment_eight_gate_coins_details (id 71) builds RecyclerRefreshBinding2. These are two
      // classes for two layouts.
      case  LAYOUT_FRAGMENTBAMENBEANLIST: {
        if ("layout/fragment_bamen_bean_list_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bamen_bean_list is invalid. Received: " + tag);
      }
      // fragment_can_used builds CouponCardBinding, and fragment_have_exhausted (id 74) builds
      // CouponCardBinding2. fragment_expired (id 72) builds a third class, CouponListBinding.
      case  LAYOUT_FRAGMENTCANUSED: {
        if ("layout/fragment_can_used_0".equals(tag)) {
          return new CouponCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_can_used is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTINFO: {
        if ("layout/fragment_contact_info_0".equals(tag)) {
          return new ContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEIGHTGATECOINSDETAILS: {
        if ("layout/fragment_eight_gate_coins_details_0".equals(tag)) {
          return new RecyclerRefreshBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eight_gate_coins_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPIRED: {
        if ("layout/fragment_expired_0".equals(tag)) {
          return new CouponListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expired is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEEXCLUSIVECOUPON: {
        if ("layout/fragment_game_exclusive_coupon_0".equals(tag)) {
          return new VoucherCombinationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_exclusive_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHAVEEXHAUSTED: {
        if ("layout/fragment_have_exhausted_0".equals(tag)) {
          return new CouponCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_exhausted is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGELIST: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new FragmentMessageListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEREPLAYLIKE: {
        if ("layout/fragment_message_replay_like_0".equals(tag)) {
          return new ReplyAndLikeHeadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_replay_like is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGESYSSUBLIST: {
        if ("layout/fragment_message_sys_sublist_0".equals(tag)) {
          return new FragmentMessageSysSublistBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_sys_sublist is invalid. Received: " + tag);
      }
      // fragment_mine, id 78. Trace: (78 - 1) / 50 = 1, so a view inflated from it is bound here
      // as RefreshRecyclerBindingImpl. This is distinct from ActivityRefreshRecyclerBinding, which
      // is used for activity_ignored.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new RefreshRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYHEADINFO: {
        if ("layout/fragment_my_head_info_0".equals(tag)) {
          return new FragmentMyHeadInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_head_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLATFORMCOUPON: {
        if ("layout/fragment_platform_coupon_0".equals(tag)) {
          return new PlatformCouponFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREBATEAPPLY: {
        if ("layout/fragment_rebate_apply_0".equals(tag)) {
          return new SingleGameListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rebate_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREBATEAPPLYRECORD: {
        if ("layout/fragment_rebate_apply_record_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rebate_apply_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTRECEIVINGACCOUNT: {
        if ("layout/fragment_select_receiving_account_0".equals(tag)) {
          return new AccountManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_receiving_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATENICKNAME: {
        if ("layout/fragment_update_nickname_0".equals(tag)) {
          return new UpdateNicknameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
        if ("layout/fragment_update_password_0".equals(tag)) {
          return new UpdatePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATESEX: {
        if ("layout/fragment_update_sex_0".equals(tag)) {
          return new UpdateSexBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_sex is invalid. Received: " + tag);
      }
      // fragment_update_tel builds UpdateTelBinding, and fragment_updatetwo_tel (id 89) builds
      // UpdateTelBinding2. The tag strings differ only in the updatetwo part, so each must be
      // spelled exactly.
      case  LAYOUT_FRAGMENTUPDATETEL: {
        if ("layout/fragment_update_tel_0".equals(tag)) {
          return new UpdateTelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEUSERNAME: {
        if ("layout/fragment_update_username_0".equals(tag)) {
          return new FragmentUpdateUsernameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_username is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATETWOTEL: {
        if ("layout/fragment_updatetwo_tel_0".equals(tag)) {
          return new UpdateTelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_updatetwo_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERUSERDETAILS: {
        if ("layout/fragment_voucher_user_details_0".equals(tag)) {
          return new FragmentVoucherUserDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_user_details is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADVIPDAY: {
        if ("layout/head_vip_day_0".equals(tag)) {
          return new HeadVipDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_vip_day is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACHIEVEMENTWAY: {
        if ("layout/item_achievement_way_0".equals(tag)) {
          return new ItemAchievementWayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_achievement_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYREBATE: {
        if ("layout/item_activity_rebate_0".equals(tag)) {
          return new ItemActivityRebateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_rebate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEEXCLUSIVECOUPON: {
        if ("layout/item_game_exclusive_coupon_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_exclusive_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTCDKCONTENT: {
        if ("layout/item_gift_cdk_content_0".equals(tag)) {
          return new GiftCdkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_cdk_content is invalid. Received: " + tag);
      }
      // item_gift_cdk_head builds EmptyTextBinding. As elsewhere, the class name gives no hint of
      // the layout, so this case is the only place the pairing is recorded.
      case  LAYOUT_ITEMGIFTCDKHEAD: {
        if ("layout/item_gift_cdk_head_0".equals(tag)) {
          return new EmptyTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_cdk_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWVIPPRIVILEGENAME: {
        if ("layout/item_new_vip_privilege_name_0".equals(tag)) {
          return new PrivilegeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_vip_privilege_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLATFORCOUPON: {
        if ("layout/item_platfor_coupon_0".equals(tag)) {
          return new PlatformCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_platfor_coupon is invalid. Received: " + tag);
      }
      // item_reply_and_like_head_view builds HeadRedPointBinding, while
      // fragment_message_replay_like (id 76) builds ReplyAndLikeHeadBinding2. The similarly named
      // class belongs to the fragment, not to this item.
      case  LAYOUT_ITEMREPLYANDLIKEHEADVIEW: {
        if ("layout/item_reply_and_like_head_view_0".equals(tag)) {
          return new HeadRedPointBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_and_like_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREWARDDETAILSCONTENT: {
        if ("layout/item_reward_details_content_0".equals(tag)) {
          return new RewardDetailsBinding(component, view);
        }
        // Id 100, the last case of this block. An id added between 51 and 100 belongs in this
        // switch.
        throw new IllegalArgumentException("The tag for item_reward_details_content is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case above, so this null is reached only if a constant in that
    // range loses its case.
    return null;
  }

  /**
   * Handles the remaining local ids, 101 to 108: eight cases, all present. This method is reached
   * only through index 2 in getDataBinder.
   */
  private final ViewDataBinding bindingForIds101To108(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101. Trace: R.layout.item_reward_details_head maps to 101, and (101 - 1) / 50 = 2 sends
      // it here to build ItemRewardDetailsHeadBinding2.
      case  LAYOUT_ITEMREWARDDETAILSHEAD: {
        if ("layout/item_reward_details_head_0".equals(tag)) {
          return new ItemRewardDetailsHeadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reward_details_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFO: {
        if ("layout/item_user_info_0".equals(tag)) {
          return new UserInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
      }
      // layout_vip_center_head builds UserHeadBinding2, while view_user_info (id 108) builds
      // UserHeadBinding. The two are separate classes for separate layouts.
      case  LAYOUT_LAYOUTVIPCENTERHEAD: {
        if ("layout/layout_vip_center_head_0".equals(tag)) {
          return new UserHeadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_center_head is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEITEMREBATEAPPLY: {
        if ("layout/recycle_item_rebate_apply_0".equals(tag)) {
          return new RecycleItemRebateApplyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_rebate_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEGAMEAPPLICATION: {
        if ("layout/single_game_application_0".equals(tag)) {
          return new SingleGameApplicationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for single_game_application is invalid. Received: " + tag);
      }
      case  LAYOUT_TASKCENTERHEAD: {
        if ("layout/task_center_head_0".equals(tag)) {
          return new TaskCenterHeadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for task_center_head is invalid. Received: " + tag);
      }
      // task_watch_video builds EarnBeansBinding, while activity_earn_beans_center builds
      // TaskCenterBinding and task_center_head builds TaskCenterHeadBinding2.
      case  LAYOUT_TASKWATCHVIDEO: {
        if ("layout/task_watch_video_0".equals(tag)) {
          return new EarnBeansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_watch_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUSERINFO: {
        if ("layout/view_user_info_0".equals(tag)) {
          return new UserHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_user_info is invalid. Received: " + tag);
      }
    }
    // All ids from 101 to 108 have cases above, so with the current constants this null is not
    // reached through getDataBinder.
    return null;
  }

  /**
   * Array overload of the mapper API, taking several root views. For a registered layout id it
   * checks that the first view has a tag, and in every case it returns null. No binding is ever
   * constructed here, whatever the layout or tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is touched, so neither input causes an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local table as the single-view overload, so unknown layout ids
    // give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined, and the other views are not read. If the first
      // element is itself null, the getTag call throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view path. It is the only way this
        // overload fails for a registered layout.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw, for both registered and unregistered layout ids.
    return null;
  }

  /**
   * Turns a root-view tag string back into its layout resource id. It returns 0 for a null tag or
   * for any string that is not one of the 108 registered keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null makes the result the same as for an unknown tag. Callers can treat 0 as
    // the single "not mine" answer.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys triggers that nested class's initialization, so
    // the map is filled on the first call here. Example: "layout/fragment_mine_0" gives
    // R.layout.fragment_mine, which INTERNAL_LAYOUT_ID_LOOKUP maps to 78.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is non-null, so a missing key yields 0 instead
    // of a NullPointerException from auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a bindable-property id, or null when no entry exists.
   * That covers every id outside 0 to 49, negatives included.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. The first access here also initializes
    // InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding a new instance of each of four mapper classes from
   * other packages. Changes a caller makes to the returned list do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of adds below, so the list does not grow while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list order is the order of these adds, with the library's base-adapters mapper first and
    // the download-framework mapper last.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.huantansheng.easyphotos.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested static class. Its table is built when sKeys is first accessed, not when the outer
   * class loads. Ids run from 0 to 49 without gaps, and the names are in ascending character
   * order, with the underscore-led entry first.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 50 matches the 50 puts below. SparseArray keeps its keys sorted, so lookups
     * are binary searches.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 holds the reserved _all name that the library uses for changes covering every
      // property. Real property names start at id 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bean");
      sKeys.put(3, "bmbCount");
      sKeys.put(4, "bmdCount");
      sKeys.put(5, "cardCount");
      sKeys.put(6, "cardRedpointVisible");
      sKeys.put(7, "etContact");
      sKeys.put(8, "etRoleId");
      sKeys.put(9, "etRoleName");
      sKeys.put(10, "etRoleReward");
      sKeys.put(11, "etServiceName");
      sKeys.put(12, "flag");
      sKeys.put(13, "gameInfo");
      sKeys.put(14, "handler");
      sKeys.put(15, "headPageImgUrl");
      sKeys.put(16, "inviting");
      sKeys.put(17, "invitingIntroduce");
      sKeys.put(18, "item");
      sKeys.put(19, "ivSignSuccessVisible");
      sKeys.put(20, "linearDateVisible");
      sKeys.put(21, "linearVideoVisible");
      sKeys.put(22, "loginVM");
      sKeys.put(23, "mineHeadVM");
      sKeys.put(24, "rebateApplySubmit");
      sKeys.put(25, "rebateInformation");
      sKeys.put(26, "roleIdContainerVisible");
      sKeys.put(27, "roleIdDividerLineVisible");
      sKeys.put(28, "settingRedpointVisible");
      sKeys.put(29, "springSkinVisible");
      sKeys.put(30, "taskContinuousSign");
      sKeys.put(31, "taskSignImmediately");
      sKeys.put(32, "time");
      sKeys.put(33, "tvAmount");
      sKeys.put(34, "tvBmdCount");
      sKeys.put(35, "tvFrequency");
      sKeys.put(36, "tvGameName");
      sKeys.put(37, "tvPointNumThree");
      sKeys.put(38, "tvPointNumTwo");
      sKeys.put(39, "tvPointNumTwoVisible");
      sKeys.put(40, "tvSubAccountName");
      sKeys.put(41, "tvTime");
      sKeys.put(42, "tvToday");
      sKeys.put(43, "txtInvitingCount");
      sKeys.put(44, "txtInvitingMoney");
      sKeys.put(45, "userInfoVM");
      sKeys.put(46, "viewModel");
      sKeys.put(47, "vipImg");
      sKeys.put(48, "vipImgVisible");
      // Id 49 is the highest entry, so convertBrIdToString(49) returns "vipRedpointVisible" and
      // convertBrIdToString(50) returns null.
      sKeys.put(49, "vipRedpointVisible");
    }
  }

  /**
   * The inverse of the helpers' tag checks: each key is a tag string a case accepts, and each
   * value is the layout resource id that INTERNAL_LAYOUT_ID_LOOKUP maps back to that case's local
   * id. Like InnerBrLookup, it is initialized on first access, which happens in getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 108 is an initial capacity hint, not a limit; the HashMap resizes itself as entries are
     * added. Lookups hash the whole key string, so only an exact match is found.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(108);

    static {
      // Each key must be spelled exactly like the literal in the matching switch case. If one copy
      // changed alone, getLayoutId would return 0 for a tag the case accepts, or return an id
      // whose case then throws for that tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_and_safe_0", R.layout.activity_account_and_safe);
      sKeys.put("layout/activity_achievement_value_details_0", R.layout.activity_achievement_value_details);
      sKeys.put("layout/activity_add_withdrawal_account_0", R.layout.activity_add_withdrawal_account);
      sKeys.put("layout/activity_all_achievement_0", R.layout.activity_all_achievement);
      sKeys.put("layout/activity_all_card_0", R.layout.activity_all_card);
      sKeys.put("layout/activity_all_cash_coupon_0", R.layout.activity_all_cash_coupon);
      sKeys.put("layout/activity_all_vouchers_0", R.layout.activity_all_vouchers);
      sKeys.put("layout/activity_authentication_msg_0", R.layout.activity_authentication_msg);
      sKeys.put("layout/activity_bean_details_0", R.layout.activity_bean_details);
      sKeys.put("layout/activity_bind_tel_0", R.layout.activity_bind_tel);
      sKeys.put("layout/activity_card_details_0", R.layout.activity_card_details);
      sKeys.put("layout/activity_cash_coupon_0", R.layout.activity_cash_coupon);
      sKeys.put("layout/activity_coupon_package_0", R.layout.activity_coupon_package);
      sKeys.put("layout/activity_developer_0", R.layout.activity_developer);
      sKeys.put("layout/activity_download_setting_0", R.layout.activity_download_setting);
      sKeys.put("layout/activity_earn_beans_center_0", R.layout.activity_earn_beans_center);
      sKeys.put("layout/activity_enable_at_verify_0", R.layout.activity_enable_at_verify);
      sKeys.put("layout/activity_findpassword_by_tel_0", R.layout.activity_findpassword_by_tel);
      sKeys.put("layout/activity_ignored_0", R.layout.activity_ignored);
      sKeys.put("layout/activity_income_details_0", R.layout.activity_income_details);
      sKeys.put("layout/activity_inputuserinfo_for_findpwd_0", R.layout.activity_inputuserinfo_for_findpwd);
      sKeys.put("layout/activity_inviting_friends_0", R.layout.activity_inviting_friends);
      sKeys.put("layout/activity_leading_the_way_0", R.layout.activity_leading_the_way);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_history_0", R.layout.activity_login_history);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_message_sub_list_0", R.layout.activity_message_sub_list);
      sKeys.put("layout/activity_my_assets_0", R.layout.activity_my_assets);
      sKeys.put("layout/activity_my_eight_gate_coin_0", R.layout.activity_my_eight_gate_coin);
      sKeys.put("layout/activity_new_vip_user_center_0", R.layout.activity_new_vip_user_center);
      sKeys.put("layout/activity_new_vip_user_center1_0", R.layout.activity_new_vip_user_center1);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_real_name_anti_addiction_0", R.layout.activity_real_name_anti_addiction);
      sKeys.put("layout/activity_rebate_0", R.layout.activity_rebate);
      sKeys.put("layout/activity_rebate_apply_submit_0", R.layout.activity_rebate_apply_submit);
      sKeys.put("layout/activity_rebate_gift_code_0", R.layout.activity_rebate_gift_code);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_register_by_tel_0", R.layout.activity_register_by_tel);
      sKeys.put("layout/activity_register_by_username_0", R.layout.activity_register_by_username);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_revenue_expenditure_0", R.layout.activity_revenue_expenditure);
      sKeys.put("layout/activity_set_account_pw_0", R.layout.activity_set_account_pw);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_switch_setting_0", R.layout.activity_switch_setting);
      sKeys.put("layout/activity_transaction_details_0", R.layout.activity_transaction_details);
      sKeys.put("layout/activity_update_user_info_0", R.layout.activity_update_user_info);
      sKeys.put("layout/activity_use_records_0", R.layout.activity_use_records);
      sKeys.put("layout/activity_userinfo_0", R.layout.activity_userinfo);
      // The entries are listed in local id order, and this one is id 51. HashMap does not keep
      // insertion order, so the listing order here has no effect on lookups.
      sKeys.put("layout/activity_verification_login_0", R.layout.activity_verification_login);
      sKeys.put("layout/activity_voucher_details_0", R.layout.activity_voucher_details);
      sKeys.put("layout/activity_withdrawal_account_manage_0", R.layout.activity_withdrawal_account_manage);
      sKeys.put("layout/activity_withdrawal_eight_gate_coins_0", R.layout.activity_withdrawal_eight_gate_coins);
      sKeys.put("layout/activity_withdrawal_records_0", R.layout.activity_withdrawal_records);
      sKeys.put("layout/adapter_small_recycling_0", R.layout.adapter_small_recycling);
      sKeys.put("layout/dialog_activity_application_0", R.layout.dialog_activity_application);
      sKeys.put("layout/dialog_bm_user_rank_0", R.layout.dialog_bm_user_rank);
      sKeys.put("layout/dialog_custom_avatar_0", R.layout.dialog_custom_avatar);
      sKeys.put("layout/dialog_fragment_slider_verify_0", R.layout.dialog_fragment_slider_verify);
      sKeys.put("layout/dialog_gift_cdk_0", R.layout.dialog_gift_cdk);
      sKeys.put("layout/dialog_head_icon_selector_0", R.layout.dialog_head_icon_selector);
      sKeys.put("layout/dialog_reward_details_0", R.layout.dialog_reward_details);
      sKeys.put("layout/dialog_sign_successfully_pop_0", R.layout.dialog_sign_successfully_pop);
      sKeys.put("layout/dialog_tiktok_follow_guide_0", R.layout.dialog_tiktok_follow_guide);
      sKeys.put("layout/dialog_user_sign_success_0", R.layout.dialog_user_sign_success);
      sKeys.put("layout/fragment_achievement_value_0", R.layout.fragment_achievement_value);
      sKeys.put("layout/fragment_bamen_bean_list_0", R.layout.fragment_bamen_bean_list);
      sKeys.put("layout/fragment_can_used_0", R.layout.fragment_can_used);
      sKeys.put("layout/fragment_contact_info_0", R.layout.fragment_contact_info);
      sKeys.put("layout/fragment_eight_gate_coins_details_0", R.layout.fragment_eight_gate_coins_details);
      sKeys.put("layout/fragment_expired_0", R.layout.fragment_expired);
      sKeys.put("layout/fragment_game_exclusive_coupon_0", R.layout.fragment_game_exclusive_coupon);
      sKeys.put("layout/fragment_have_exhausted_0", R.layout.fragment_have_exhausted);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_message_replay_like_0", R.layout.fragment_message_replay_like);
      sKeys.put("layout/fragment_message_sys_sublist_0", R.layout.fragment_message_sys_sublist);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_head_info_0", R.layout.fragment_my_head_info);
      sKeys.put("layout/fragment_platform_coupon_0", R.layout.fragment_platform_coupon);
      sKeys.put("layout/fragment_rebate_apply_0", R.layout.fragment_rebate_apply);
      sKeys.put("layout/fragment_rebate_apply_record_0", R.layout.fragment_rebate_apply_record);
      sKeys.put("layout/fragment_select_receiving_account_0", R.layout.fragment_select_receiving_account);
      sKeys.put("layout/fragment_update_nickname_0", R.layout.fragment_update_nickname);
      sKeys.put("layout/fragment_update_password_0", R.layout.fragment_update_password);
      sKeys.put("layout/fragment_update_sex_0", R.layout.fragment_update_sex);
      sKeys.put("layout/fragment_update_tel_0", R.layout.fragment_update_tel);
      sKeys.put("layout/fragment_update_username_0", R.layout.fragment_update_username);
      sKeys.put("layout/fragment_updatetwo_tel_0", R.layout.fragment_updatetwo_tel);
      sKeys.put("layout/fragment_voucher_user_details_0", R.layout.fragment_voucher_user_details);
      sKeys.put("layout/head_vip_day_0", R.layout.head_vip_day);
      sKeys.put("layout/item_achievement_way_0", R.layout.item_achievement_way);
      sKeys.put("layout/item_activity_rebate_0", R.layout.item_activity_rebate);
      sKeys.put("layout/item_game_exclusive_coupon_0", R.layout.item_game_exclusive_coupon);
      sKeys.put("layout/item_gift_cdk_content_0", R.layout.item_gift_cdk_content);
      sKeys.put("layout/item_gift_cdk_head_0", R.layout.item_gift_cdk_head);
      sKeys.put("layout/item_new_vip_privilege_name_0", R.layout.item_new_vip_privilege_name);
      sKeys.put("layout/item_platfor_coupon_0", R.layout.item_platfor_coupon);
      sKeys.put("layout/item_reply_and_like_head_view_0", R.layout.item_reply_and_like_head_view);
      sKeys.put("layout/item_reward_details_content_0", R.layout.item_reward_details_content);
      sKeys.put("layout/item_reward_details_head_0", R.layout.item_reward_details_head);
      sKeys.put("layout/item_user_info_0", R.layout.item_user_info);
      sKeys.put("layout/layout_vip_center_head_0", R.layout.layout_vip_center_head);
      sKeys.put("layout/recycle_item_rebate_apply_0", R.layout.recycle_item_rebate_apply);
      sKeys.put("layout/single_game_application_0", R.layout.single_game_application);
      sKeys.put("layout/task_center_head_0", R.layout.task_center_head);
      sKeys.put("layout/task_watch_video_0", R.layout.task_watch_video);
      // The last of 108 keys, one for each local id. Every tag string that a switch case accepts
      // can therefore be resolved by getLayoutId.
      sKeys.put("layout/view_user_info_0", R.layout.view_user_info);
    }
  }
}
