/*
 * Maps layout resource ids and root-view tags to the binding classes of seventeen layouts. A
 * layout resource id is first turned into a small local number by the static table, and the
 * single-view getDataBinder switches on that number, checks the root view's tag, and builds the
 * matching binding. getLayoutId runs the other way, from a tag string back to a resource id.
 * convertBrIdToString names binding variable ids, and collectDependencies adds one more mapper
 * from the base adapters library. All lookup tables are static maps filled once when their class
 * initialises and are only read afterwards.
 */
package com.torvenix.pellanix.basecommons;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.ActivityThirdPartyPaymentBindingImpl;
import app.databinding3.ActivityTipOffBindingImpl;
import app.databinding3.AdRewardDialogBindingImpl;
import app.databinding3.AppStatusBindingImpl;
import app.databinding3.CommonActivityDialogBindingImpl;
import app.databinding3.CommonDescriptionDialogBindingImpl;
import app.databinding3.DialogRealAuthenticationPostBindingImpl;
import app.databinding3.DialogUpdateInfoBindingImpl;
import app.databinding3.DialogUserMedalBindingImpl;
import app.databinding3.DownloadPlugFragmentBindingImpl;
import app.databinding3.FragmentTipOffMessageBindingImpl;
import app.databinding3.InstallationMethodBindingImpl;
import app.databinding3.ModFeedbackBindingImpl;
import app.databinding3.OnekeyRegisterBindingImpl;
import app.databinding3.RealAuthenticationBindingImpl;
import app.databinding3.ReportViewBindingImpl;
import app.databinding3.SearchViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout has two keys that must stay in step: its resource id in layoutIdsByResource and its
 * tag string in the switch and in InnerLayoutIdLookup. Adding a layout means extending all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because a SparseIntArray lookup returns 0 for an absent key. That
   * lets 0 mean "not a layout of this mapper".
   */
  public static final int LAYOUT_ACTIVITYTHIRDPARTYPAYMENT = 1;

  public static final int LAYOUT_ACTIVITYTIPOFF = 2;

  public static final int LAYOUT_BUTTONAPPDETAILSPROGRESS = 3;

  public static final int LAYOUT_DIALOGADREWARD = 4;

  public static final int LAYOUT_DIALOGCOMMONACTIVITY = 5;

  public static final int LAYOUT_DIALOGCOMMONDESCRIPTION = 6;

  public static final int LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT = 7;

  public static final int LAYOUT_DIALOGINSTALLATIONMETHOD = 8;

  public static final int LAYOUT_DIALOGMODFEEDBACK = 9;

  public static final int LAYOUT_DIALOGONEKEYREGISTER = 10;

  public static final int LAYOUT_DIALOGREALAUTHENTICATION = 11;

  public static final int LAYOUT_DIALOGREALAUTHENTICATIONPOST = 12;

  public static final int LAYOUT_DIALOGUSERMEDAL = 13;

  public static final int LAYOUT_FRAGMENTDIALOGUPDATEINFO = 14;

  public static final int LAYOUT_FRAGMENTTIPOFFMESSAGE = 15;

  public static final int LAYOUT_FRAGMENTTIPOFFUSERINFO = 16;

  public static final int LAYOUT_INCLUDEVIEWSEARCH = 17;

  /**
   * The capacity of 17 matches the number of puts in the static block below, so filling it should
   * not force the array to grow.
   */
  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(17);

  static {
    // Each entry pairs a resource id with its local number. If two resource ids ever collided, the
    // later put would overwrite the earlier one.
    layoutIdsByResource.put(R.layout.activity_third_party_payment, LAYOUT_ACTIVITYTHIRDPARTYPAYMENT);
    layoutIdsByResource.put(R.layout.activity_tip_off, LAYOUT_ACTIVITYTIPOFF);
    layoutIdsByResource.put(R.layout.button_app_details_progress, LAYOUT_BUTTONAPPDETAILSPROGRESS);
    layoutIdsByResource.put(R.layout.dialog_ad_reward, LAYOUT_DIALOGADREWARD);
    layoutIdsByResource.put(R.layout.dialog_common_activity, LAYOUT_DIALOGCOMMONACTIVITY);
    layoutIdsByResource.put(R.layout.dialog_common_description, LAYOUT_DIALOGCOMMONDESCRIPTION);
    layoutIdsByResource.put(R.layout.dialog_download_plug_fragment, LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT);
    layoutIdsByResource.put(R.layout.dialog_installation_method, LAYOUT_DIALOGINSTALLATIONMETHOD);
    layoutIdsByResource.put(R.layout.dialog_mod_feedback, LAYOUT_DIALOGMODFEEDBACK);
    layoutIdsByResource.put(R.layout.dialog_onekey_register, LAYOUT_DIALOGONEKEYREGISTER);
    layoutIdsByResource.put(R.layout.dialog_real_authentication, LAYOUT_DIALOGREALAUTHENTICATION);
    layoutIdsByResource.put(R.layout.dialog_real_authentication_post, LAYOUT_DIALOGREALAUTHENTICATIONPOST);
    layoutIdsByResource.put(R.layout.dialog_user_medal, LAYOUT_DIALOGUSERMEDAL);
    layoutIdsByResource.put(R.layout.fragment_dialog_updateinfo, LAYOUT_FRAGMENTDIALOGUPDATEINFO);
    layoutIdsByResource.put(R.layout.fragment_tip_off_message, LAYOUT_FRAGMENTTIPOFFMESSAGE);
    layoutIdsByResource.put(R.layout.fragment_tip_off_user_info, LAYOUT_FRAGMENTTIPOFFUSERINFO);
    layoutIdsByResource.put(R.layout.include_view_search, LAYOUT_INCLUDEVIEWSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table this is 0, so the whole switch is skipped and the
    // method falls through to return null.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout and variant was inflated. A known layout
      // whose root carries no tag is treated as an error rather than as a foreign layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTHIRDPARTYPAYMENT: {
          // The literal is on the left of equals, so a tag of any other type, such as a non-String
          // object, gives false and ends in the exception below instead of a ClassCastException.
          // Only the "_0" variant of each layout is accepted.
          if ("layout/activity_third_party_payment_0".equals(tag)) {
            return new ActivityThirdPartyPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_party_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPOFF: {
          if ("layout/activity_tip_off_0".equals(tag)) {
            return new ActivityTipOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tip_off is invalid. Received: " + tag);
        }
        // The binding class names do not always follow the layout names. Here
        // button_app_details_progress builds AppStatusBindingImpl, so the tag check, not the class
        // name, decides which binding is made.
        case  LAYOUT_BUTTONAPPDETAILSPROGRESS: {
          if ("layout/button_app_details_progress_0".equals(tag)) {
            return new AppStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_app_details_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADREWARD: {
          if ("layout/dialog_ad_reward_0".equals(tag)) {
            return new AdRewardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONACTIVITY: {
          if ("layout/dialog_common_activity_0".equals(tag)) {
            return new CommonActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONDESCRIPTION: {
          if ("layout/dialog_common_description_0".equals(tag)) {
            return new CommonDescriptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADPLUGFRAGMENT: {
          if ("layout/dialog_download_plug_fragment_0".equals(tag)) {
            return new DownloadPlugFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_plug_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSTALLATIONMETHOD: {
          if ("layout/dialog_installation_method_0".equals(tag)) {
            return new InstallationMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_installation_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODFEEDBACK: {
          if ("layout/dialog_mod_feedback_0".equals(tag)) {
            return new ModFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mod_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEKEYREGISTER: {
          if ("layout/dialog_onekey_register_0".equals(tag)) {
            return new OnekeyRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onekey_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALAUTHENTICATION: {
          if ("layout/dialog_real_authentication_0".equals(tag)) {
            return new RealAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALAUTHENTICATIONPOST: {
          if ("layout/dialog_real_authentication_post_0".equals(tag)) {
            return new DialogRealAuthenticationPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_authentication_post is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERMEDAL: {
          if ("layout/dialog_user_medal_0".equals(tag)) {
            return new DialogUserMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUPDATEINFO: {
          if ("layout/fragment_dialog_updateinfo_0".equals(tag)) {
            return new DialogUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_updateinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPOFFMESSAGE: {
          if ("layout/fragment_tip_off_message_0".equals(tag)) {
            return new FragmentTipOffMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_off_message is invalid. Received: " + tag);
        }
        // As with the other mismatched pairs, fragment_tip_off_user_info is bound by
        // ReportViewBindingImpl. A wrong tag still throws, naming the layout and echoing the tag
        // received.
        case  LAYOUT_FRAGMENTTIPOFFUSERINFO: {
          if ("layout/fragment_tip_off_user_info_0".equals(tag)) {
            return new ReportViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_off_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEVIEWSEARCH: {
          if ("layout/include_view_search_0".equals(tag)) {
            return new SearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_view_search is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller this mapper holds no binding for the given layout id, so it
    // can try another mapper.
    return null;
  }

  /**
   * The multi-root variant returns null for a null or empty array. For a layout this mapper knows,
   * it only checks that the first view has a tag and throws if it does not. In every path that
   * does not throw, it returns null, because no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // This is a reverse lookup through InnerLayoutIdLookup. For example,
    // "layout/dialog_user_medal_0" yields R.layout.dialog_user_medal, while
    // "layout/dialog_user_medal_1" is absent and yields 0. The Integer is checked for null before
    // unboxing so that a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Only id 0 has a name here, so every
    // other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new dependency mapper are created on each call. The capacity of 1 matches
    // the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids. It is filled only with id 0, named "_all".
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of layoutIdsByResource, keyed by the tag strings that the single-view getDataBinder
   * compares against. A key that differs by even one character from the literal in the switch
   * would let getLayoutId resolve a tag that getDataBinder then rejects.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 17 matches the seventeen tag entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Every key ends in "_0", the only variant the switch in getDataBinder accepts, and each
      // value is the same resource id that layoutIdsByResource maps to a local number.
      sKeys.put("layout/activity_third_party_payment_0", R.layout.activity_third_party_payment);
      sKeys.put("layout/activity_tip_off_0", R.layout.activity_tip_off);
      sKeys.put("layout/button_app_details_progress_0", R.layout.button_app_details_progress);
      sKeys.put("layout/dialog_ad_reward_0", R.layout.dialog_ad_reward);
      sKeys.put("layout/dialog_common_activity_0", R.layout.dialog_common_activity);
      sKeys.put("layout/dialog_common_description_0", R.layout.dialog_common_description);
      sKeys.put("layout/dialog_download_plug_fragment_0", R.layout.dialog_download_plug_fragment);
      sKeys.put("layout/dialog_installation_method_0", R.layout.dialog_installation_method);
      sKeys.put("layout/dialog_mod_feedback_0", R.layout.dialog_mod_feedback);
      sKeys.put("layout/dialog_onekey_register_0", R.layout.dialog_onekey_register);
      sKeys.put("layout/dialog_real_authentication_0", R.layout.dialog_real_authentication);
      sKeys.put("layout/dialog_real_authentication_post_0", R.layout.dialog_real_authentication_post);
      sKeys.put("layout/dialog_user_medal_0", R.layout.dialog_user_medal);
      sKeys.put("layout/fragment_dialog_updateinfo_0", R.layout.fragment_dialog_updateinfo);
      sKeys.put("layout/fragment_tip_off_message_0", R.layout.fragment_tip_off_message);
      sKeys.put("layout/fragment_tip_off_user_info_0", R.layout.fragment_tip_off_user_info);
      sKeys.put("layout/include_view_search_0", R.layout.include_view_search);
    }
  }
}
