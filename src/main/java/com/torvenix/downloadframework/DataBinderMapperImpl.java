/*
 * Maps this module's six data-binding layouts to their binding classes and lets data binding look
 * up a layout by tag or a binding id by name. getDataBinder turns a layout resource id into an
 * index from 1 to 6 and then checks the root view's tag before building the matching binding.
 * Unknown layouts return null. collectDependencies names two further mappers that cover the other
 * modules' layouts.
 */
package com.torvenix.downloadframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DownloadManagerFragmentBindingImpl;
import app.databinding.DownloadTabManagerBindingImpl;
import app.databinding.FragmentDownloadManagerBindingImpl;
import app.databinding.FragmentDownloadUpdateBindingImpl;
import app.databinding.SwitchInstallationModeBindingImpl;
import app.databinding.TestFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_DOWNLOAD_TABMANAGER = 1;

  public static final int LAYOUT_SWITCH_INSTALLATION_MODE = 2;

  public static final int LAYOUT_BM_FRAGMENT_DOWNLOAD_MANAGER = 3;

  public static final int LAYOUT_FRAGMENT_DOWNLOAD_MANAGER = 4;

  public static final int LAYOUT_FRAGMENT_DOWNLOAD_UPDATE = 5;

  public static final int LAYOUT_TEST_FRAGMENT = 6;

  /**
   * Keyed by R.layout id, with values 1 to 6. A missing key reads as 0, which getDataBinder treats
   * as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutIdsByViewId = new SparseIntArray(6);

  static {
    layoutIdsByViewId.put(R.layout.activity_download_tabmanager, LAYOUT_DOWNLOAD_TABMANAGER);
    layoutIdsByViewId.put(R.layout.activity_switch_installation_mode, LAYOUT_SWITCH_INSTALLATION_MODE);
    layoutIdsByViewId.put(R.layout.bm_fragment_download_manager, LAYOUT_BM_FRAGMENT_DOWNLOAD_MANAGER);
    layoutIdsByViewId.put(R.layout.fragment_download_manager, LAYOUT_FRAGMENT_DOWNLOAD_MANAGER);
    layoutIdsByViewId.put(R.layout.fragment_download_update, LAYOUT_FRAGMENT_DOWNLOAD_UPDATE);
    layoutIdsByViewId.put(R.layout.test_fragment, LAYOUT_TEST_FRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.test_fragment gives 6. The tag must then equal "layout/test_fragment_0",
    // and a TestFragmentBindingImpl is returned. An id not in the table gives 0 and skips straight
    // to return null.
    int localizedLayoutId = layoutIdsByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root throws instead of returning null, so a tagless layout
      // fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOWNLOAD_TABMANAGER: {
          // The constant string is the receiver, so a tag that is not an equal String simply fails
          // the match and leads to the IllegalArgumentException below.
          if("layout/activity_download_tabmanager_0".equals(tag)) {
            return new DownloadTabManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_tabmanager is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCH_INSTALLATION_MODE: {
          if("layout/activity_switch_installation_mode_0".equals(tag)) {
            return new SwitchInstallationModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_installation_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_BM_FRAGMENT_DOWNLOAD_MANAGER: {
          if("layout/bm_fragment_download_manager_0".equals(tag)) {
            return new DownloadManagerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bm_fragment_download_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DOWNLOAD_MANAGER: {
          if("layout/fragment_download_manager_0".equals(tag)) {
            return new FragmentDownloadManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DOWNLOAD_UPDATE: {
          if("layout/fragment_download_update_0".equals(tag)) {
            return new FragmentDownloadUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_update is invalid. Received: " + tag);
        }
        case  LAYOUT_TEST_FRAGMENT: {
          if("layout/test_fragment_0".equals(tag)) {
            return new TestFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for test_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {

    // Returns null for a null or empty array or an unknown layout. For a known layout it still
    // returns null after checking the first view's tag, since none of the six layouts has a branch
    // for several roots.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIdsByViewId.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag not in the table gives 0. For example,
    // "layout/fragment_download_update_0" gives R.layout.fragment_download_update.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Both mappers are new instances on each call, in the order the base adapters come first, then
    // the basecommons module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class means its static block runs on the first getLayoutId call,
   * not when the mapper class loads. Its keys are the same tag strings that getDataBinder checks.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);

    static {
      layoutIdsByTag.put("layout/activity_download_tabmanager_0", R.layout.activity_download_tabmanager);
      layoutIdsByTag.put("layout/activity_switch_installation_mode_0", R.layout.activity_switch_installation_mode);
      layoutIdsByTag.put("layout/bm_fragment_download_manager_0", R.layout.bm_fragment_download_manager);
      layoutIdsByTag.put("layout/fragment_download_manager_0", R.layout.fragment_download_manager);
      layoutIdsByTag.put("layout/fragment_download_update_0", R.layout.fragment_download_update);
      layoutIdsByTag.put("layout/test_fragment_0", R.layout.test_fragment);
    }
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
