/*
 * Resolution runs in two steps: layoutIdsByResource turns a layout resource id into a local
 * constant from 1 to 3, then the root view's tag must equal that layout's "layout/..._0" string
 * before the matching binding class is built. getLayoutId goes the other way, from tag to resource
 * id, and convertBrIdToString turns a binding-variable id into its name. collectDependencies adds
 * the base adapters' mapper and the basecommons mapper.
 */
package com.torvenix.pellanix.webmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import webview.databinding.ActivityBmWebviewBindingImpl;
import webview.databinding.FragmentBmWebViewBindingImpl;
import webview.databinding.WebviewMultWindowBindingImpl;

/**
 * Maps layout resource ids and root-view tags to their binding classes for the web module's three
 * data-bound layouts. Layouts it does not know get null or 0, so other mappers can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as an unknown layout.
   */
  public static final int LAYOUT_ACTIVITYBMWEBVIEW = 1;

  public static final int LAYOUT_FRAGMENTBMWEBVIEW = 2;

  public static final int LAYOUT_WEBVIEWMULTWINDOW = 3;

  /**
   * Filled once, in the static block below, with resource id to local constant.
   */
  public static final SparseIntArray layoutIdsByResource = new SparseIntArray(3);

  static {
    layoutIdsByResource.put(R.layout.activity_bm_webview, LAYOUT_ACTIVITYBMWEBVIEW);
    layoutIdsByResource.put(R.layout.fragment_bm_web_view, LAYOUT_FRAGMENTBMWEBVIEW);
    layoutIdsByResource.put(R.layout.webview_mult_window, LAYOUT_WEBVIEWMULTWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_bm_web_view gives 2 and selects the second case, while any
    // layout outside these three gives 0 and falls through to the null return.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error here, not a miss that other mappers
      // could handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBMWEBVIEW: {
          // Any other tag text for this layout throws instead of returning null.
          if ("layout/activity_bm_webview_0".equals(tag)) {
            return new ActivityBmWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBMWEBVIEW: {
          if ("layout/fragment_bm_web_view_0".equals(tag)) {
            return new FragmentBmWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bm_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWMULTWINDOW: {
          if ("layout/webview_mult_window_0".equals(tag)) {
            return new WebviewMultWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_mult_window is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to check, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No binding class is built on this path, so every
      // call that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value that means "not found" in layoutIdsByResource.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds new mapper instances and returns them in a new list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table used by convertBrIdToString: "_all" and the one variable,
   * viewModel.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the "_all" entry, and BR.viewModel is read from com.torvenix.pellanix.BR.
      sKeys.put(0, "_all");
      sKeys.put(com.torvenix.pellanix.BR.viewModel, "viewModel");
    }
  }

  /**
   * Maps root-view tag strings to R.layout ids for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_bm_webview_0", R.layout.activity_bm_webview);
      sKeys.put("layout/fragment_bm_web_view_0", R.layout.fragment_bm_web_view);
      sKeys.put("layout/webview_mult_window_0", R.layout.webview_mult_window);
    }
  }
}
