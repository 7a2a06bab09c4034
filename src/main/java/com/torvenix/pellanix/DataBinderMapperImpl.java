/*
 * Maps this module's layout resource ids to their generated data binding classes for the androidx
 * data binding runtime. getDataBinder turns an R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one expected string
 * for that layout before constructing the binding; a missing or wrong tag throws, and a layout not
 * in the table yields null. collectDependencies lists the mappers of other packages and of the
 * androidx base adapters. The two nested tables serve the reverse lookups: tag string to layout
 * id, and numeric binding id to property name.
 */
package com.torvenix.pellanix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivityGameExchangeCodeBindingImpl;
import app.binding.ActivityGameFreeBinding;
import app.binding.ActivityLoadingBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.AwardBindingImpl;
import app.binding.BmAssistantDialogBindingImpl;
import app.binding.ContactDialogBindingImpl;
import app.binding.DialogPrivacyPolicyBinding;
import app.binding.DialogPrivacyPolicyUpdateBinding;
import app.binding.DialogVipUpgradeBindingImpl;
import app.binding.ExitDialogBinding;
import app.binding.GameExchangeCodeInfoBindingImpl;
import app.binding.HighQualityCommentRewardBindingImpl;
import app.binding.HomeCommonIndicatorBindingImpl;
import app.binding.NewRecurringUserBindingImpl;
import app.binding.NewVipCustomerServiceBindingImpl;
import app.binding.NewerExpireWelfareBindingImpl;
import app.binding.PostCommentDialogBindingImpl;
import app.binding.VipCustomerServiceItemBindingImpl;
import app.binding.WebActivityBinding;
import app.binding.WelfareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 21 with no gaps. 0 is left free because SparseIntArray.get returns
   * 0 for a missing key, which getDataBinder reads as a layout this class does not handle. Each
   * value must stay unique and match a case label below.
   */
  public static final int LAYOUT_ACTIVITYGAMEEXCHANGECODE = 1;

  public static final int LAYOUT_ACTIVITYGAMEFREE = 2;

  public static final int LAYOUT_ACTIVITYLOADING = 3;

  public static final int LAYOUT_ACTIVITYMAIN = 4;

  public static final int LAYOUT_ACTIVITYNATIVEWEBVIEW = 5;

  public static final int LAYOUT_ADAPTERNEWVIPCUSTOMERSERVICE = 6;

  public static final int LAYOUT_DIALOGBMASSISTANT = 7;

  public static final int LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD = 8;

  public static final int LAYOUT_DIALOGNEW_RECURRING_USER = 9;

  public static final int LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE = 10;

  public static final int LAYOUT_DIALOGNEWEREXPIREWELFARE = 11;

  public static final int LAYOUT_DIALOGNEWERWELFARE = 12;

  public static final int LAYOUT_DIALOGPOSTCOMMENT = 13;

  public static final int LAYOUT_DIALOGPRIVACYPOLICY = 14;

  public static final int LAYOUT_DIALOGPRIVACYPOLICYUPDATE = 15;

  public static final int LAYOUT_DIALOGVIPCUSTOMERSERVICE = 16;

  public static final int LAYOUT_DIALOGVIPUPGRADE = 17;

  public static final int LAYOUT_FRAGMENTDIALOGEXIT = 18;

  public static final int LAYOUT_FRAGMENTHOMECOMMONINDICATOR = 19;

  public static final int LAYOUT_INCLUDEGAMEEXCHANGECODEINFO = 20;

  public static final int LAYOUT_ITEMVIPUPGRADEREWARD = 21;

  /**
   * Keyed by R.layout id with the LAYOUT_ constant as value. The initial capacity of 21 equals the
   * number of entries put in the static block, so the array need not grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout put here needs a matching switch case in getDataBinder and a tag key in
    // InnerLayoutIdLookup. An entry added here alone would pass the lookup and the tag-null check,
    // then fall out of the switch and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_exchange_code, LAYOUT_ACTIVITYGAMEEXCHANGECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_free, LAYOUT_ACTIVITYGAMEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_webview, LAYOUT_ACTIVITYNATIVEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_new_vip_customer_service, LAYOUT_ADAPTERNEWVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bm_assistant, LAYOUT_DIALOGBMASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_high_quality_comment_reward, LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_recurring_user, LAYOUT_DIALOGNEW_RECURRING_USER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_vip_customer_service, LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_expire_welfare, LAYOUT_DIALOGNEWEREXPIREWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_welfare, LAYOUT_DIALOGNEWERWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_comment, LAYOUT_DIALOGPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_update, LAYOUT_DIALOGPRIVACYPOLICYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_customer_service, LAYOUT_DIALOGVIPCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_upgrade, LAYOUT_DIALOGVIPUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_exit, LAYOUT_FRAGMENTDIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_common_indicator, LAYOUT_FRAGMENTHOMECOMMONINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_game_exchange_code_info, LAYOUT_INCLUDEGAMEEXCHANGECODEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_upgrade_reward, LAYOUT_ITEMVIPUPGRADEREWARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding seven new mapper instances, so callers never share one;
    // the capacity matches the seven adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The androidx base adapters mapper comes first. Every mapper is named by its full package
    // because each class is also called DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.accounttransaction.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.appcenter.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.usercenter.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.webmodule.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root form: layoutId is an R.layout id and view is the root inflated from it. Each
   * successful call constructs a new binding object; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0 and goes straight to the final null, for
    // example any R.layout id not put in the static block above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry its tag on the root. Without one the binding class cannot be
      // confirmed, so this fails with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag literal for its own layout, ending in _0. Any other value,
      // even the tag of another layout in this table, throws IllegalArgumentException with a
      // message naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMEEXCHANGECODE: {
          // equals is called on the string literal, so a tag that is not a String never matches
          // and reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_game_exchange_code_0".equals(tag)) {
            return new ActivityGameExchangeCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_exchange_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEFREE: {
          if ("layout/activity_game_free_0".equals(tag)) {
            // Binding class names do not always follow the layout name: activity_game_free builds
            // ActivityGameFreeBinding, so renaming either the layout or the class means editing
            // this case.
            return new ActivityGameFreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVEWEBVIEW: {
          if ("layout/activity_native_webview_0".equals(tag)) {
            // activity_native_webview is bound by WebActivityBinding, a name unrelated to the
            // layout file.
            return new WebActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNEWVIPCUSTOMERSERVICE: {
          if ("layout/adapter_new_vip_customer_service_0".equals(tag)) {
            return new VipCustomerServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_new_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBMASSISTANT: {
          if ("layout/dialog_bm_assistant_0".equals(tag)) {
            return new BmAssistantDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bm_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHIGHQUALITYCOMMENTREWARD: {
          if ("layout/dialog_high_quality_comment_reward_0".equals(tag)) {
            return new HighQualityCommentRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_high_quality_comment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEW_RECURRING_USER: {
          if ("layout/dialog_new_recurring_user_0".equals(tag)) {
            return new NewRecurringUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_recurring_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVIPCUSTOMERSERVICE: {
          if ("layout/dialog_new_vip_customer_service_0".equals(tag)) {
            return new NewVipCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWEREXPIREWELFARE: {
          if ("layout/dialog_newer_expire_welfare_0".equals(tag)) {
            return new NewerExpireWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_expire_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWERWELFARE: {
          if ("layout/dialog_newer_welfare_0".equals(tag)) {
            return new WelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_newer_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTCOMMENT: {
          if ("layout/dialog_post_comment_0".equals(tag)) {
            return new PostCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYPOLICYUPDATE: {
          if ("layout/dialog_privacy_policy_update_0".equals(tag)) {
            return new DialogPrivacyPolicyUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPCUSTOMERSERVICE: {
          if ("layout/dialog_vip_customer_service_0".equals(tag)) {
            return new ContactDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPUPGRADE: {
          if ("layout/dialog_vip_upgrade_0".equals(tag)) {
            return new DialogVipUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEXIT: {
          if ("layout/fragment_dialog_exit_0".equals(tag)) {
            return new ExitDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOMMONINDICATOR: {
          if ("layout/fragment_home_common_indicator_0".equals(tag)) {
            return new HomeCommonIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_common_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGAMEEXCHANGECODEINFO: {
          if ("layout/include_game_exchange_code_info_0".equals(tag)) {
            return new GameExchangeCodeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_game_exchange_code_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPUPGRADEREWARD: {
          if ("layout/item_vip_upgrade_reward_0".equals(tag)) {
            // item_vip_upgrade_reward builds AwardBindingImpl, so trace a binding by its layout
            // name here rather than by its class name.
            return new AwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_upgrade_reward is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; for a known id every
    // path above either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: a null or empty array returns null before any lookup, so views[0] below is
    // never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. It must be non-null for a known layout even though
      // no binding is built here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag also ends at the
      // null below. None of the layouts in this table is built from a view array.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns the R.layout id for a root tag, or 0 for null and for tags not in
    // InnerLayoutIdLookup. For example, layout/activity_main_0 yields R.layout.activity_main,
    // while layout/activity_main_1 yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a missing value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // There is no range check: 5 gives bean, while 60 or any other id outside 0 to 59 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding property ids to names. Ids 1 to 59 follow the alphabetical order of the names,
   * _all sits at 0, and the capacity of 60 equals the entry count. convertBrIdToString is the only
   * reader in this class.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // _all at 0 is the data binding id that stands for every property at once rather than a
      // single field.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "appCommonVM");
      sKeys.put(3, "appDetailVM");
      sKeys.put(4, "appSearchVM");
      sKeys.put(5, "bean");
      sKeys.put(6, "bmbCount");
      sKeys.put(7, "bmdCount");
      sKeys.put(8, "cardCount");
      sKeys.put(9, "cardRedpointVisible");
      sKeys.put(10, "data");
      sKeys.put(11, "endTime");
      sKeys.put(12, "etContact");
      sKeys.put(13, "etRoleId");
      sKeys.put(14, "etRoleName");
      sKeys.put(15, "etRoleReward");
      sKeys.put(16, "etServiceName");
      sKeys.put(17, "flag");
      sKeys.put(18, "gameInfo");
      sKeys.put(19, "handler");
      sKeys.put(20, "head");
      sKeys.put(21, "headPageImgUrl");
      sKeys.put(22, "inviting");
      sKeys.put(23, "invitingIntroduce");
      sKeys.put(24, "item");
      sKeys.put(25, "ivSignSuccessVisible");
      sKeys.put(26, "linearDateVisible");
      sKeys.put(27, "linearVideoVisible");
      sKeys.put(28, "loginVM");
      sKeys.put(29, "mineHeadVM");
      sKeys.put(30, "rebateApplySubmit");
      sKeys.put(31, "rebateInformation");
      sKeys.put(32, "roleIdContainerVisible");
      sKeys.put(33, "roleIdDividerLineVisible");
      sKeys.put(34, "settingRedpointVisible");
      sKeys.put(35, "springSkinVisible");
      sKeys.put(36, "taskContinuousSign");
      sKeys.put(37, "taskSignImmediately");
      sKeys.put(38, "time");
      sKeys.put(39, "treasureHeaderModel");
      sKeys.put(40, "trumpet");
      sKeys.put(41, "tvAmount");
      sKeys.put(42, "tvBmdCount");
      sKeys.put(43, "tvFrequency");
      sKeys.put(44, "tvGameName");
      sKeys.put(45, "tvPointNumThree");
      sKeys.put(46, "tvPointNumTwo");
      sKeys.put(47, "tvPointNumTwoVisible");
      sKeys.put(48, "tvSubAccountName");
      sKeys.put(49, "tvTime");
      sKeys.put(50, "tvToday");
      sKeys.put(51, "txtInvitingCount");
      sKeys.put(52, "txtInvitingMoney");
      sKeys.put(53, "userInfoVM");
      sKeys.put(54, "viewModel");
      sKeys.put(55, "vipImg");
      sKeys.put(56, "vipImgVisible");
      sKeys.put(57, "vipRedpointVisible");
      sKeys.put(58, "vm");
      sKeys.put(59, "webViewVM");
    }
  }

  /**
   * The inverse of the tag check: each tag string maps to its R.layout id. Its 21 keys mirror
   * INTERNAL_LAYOUT_ID_LOOKUP and the literals in getDataBinder, so a layout added, removed or
   * renamed must change all three places together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Keys must match the getDataBinder literals character for character. On a mismatch,
      // getLayoutId returns 0 for that tag while getDataBinder still accepts it.
      sKeys.put("layout/activity_game_exchange_code_0", R.layout.activity_game_exchange_code);
      sKeys.put("layout/activity_game_free_0", R.layout.activity_game_free);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_native_webview_0", R.layout.activity_native_webview);
      sKeys.put("layout/adapter_new_vip_customer_service_0", R.layout.adapter_new_vip_customer_service);
      sKeys.put("layout/dialog_bm_assistant_0", R.layout.dialog_bm_assistant);
      sKeys.put("layout/dialog_high_quality_comment_reward_0", R.layout.dialog_high_quality_comment_reward);
      sKeys.put("layout/dialog_new_recurring_user_0", R.layout.dialog_new_recurring_user);
      sKeys.put("layout/dialog_new_vip_customer_service_0", R.layout.dialog_new_vip_customer_service);
      sKeys.put("layout/dialog_newer_expire_welfare_0", R.layout.dialog_newer_expire_welfare);
      sKeys.put("layout/dialog_newer_welfare_0", R.layout.dialog_newer_welfare);
      sKeys.put("layout/dialog_post_comment_0", R.layout.dialog_post_comment);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_privacy_policy_update_0", R.layout.dialog_privacy_policy_update);
      sKeys.put("layout/dialog_vip_customer_service_0", R.layout.dialog_vip_customer_service);
      sKeys.put("layout/dialog_vip_upgrade_0", R.layout.dialog_vip_upgrade);
      sKeys.put("layout/fragment_dialog_exit_0", R.layout.fragment_dialog_exit);
      sKeys.put("layout/fragment_home_common_indicator_0", R.layout.fragment_home_common_indicator);
      sKeys.put("layout/include_game_exchange_code_info_0", R.layout.include_game_exchange_code_info);
      sKeys.put("layout/item_vip_upgrade_reward_0", R.layout.item_vip_upgrade_reward);
    }
  }
}
