package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for the record list layout; subclasses supply the view fields in the order the
 * constructor takes them.
 */
public abstract class TreasureRecordListBinding extends ViewDataBinding {
  @f.p0_2
  public final RecyclerView recyclerView;

  @f.p0_2
  public final SmartRefreshLayout refreshLayout;

  public TreasureRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Inflates with the default binding component; root may be null, and attachToRoot only matters
   * when root is given.
   */
  @f.p0_2
  public static TreasureRecordListBinding inflate(@f.p0_2 LayoutInflater inflater,
      @f.r0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @f.p0_2
  @Deprecated
  public static TreasureRecordListBinding inflate(@f.p0_2 LayoutInflater inflater,
      @f.r0_2 ViewGroup root, boolean attachToRoot, @f.r0_2 Object component) {
    // The layout id ties this binding to one layout, so inflating any other layout here gives a
    // wrong binding.
    return ViewDataBinding.<TreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, root, attachToRoot, component);
  }

  @f.p0_2
  public static TreasureRecordListBinding inflate(@f.p0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @f.p0_2
  @Deprecated
  public static TreasureRecordListBinding inflate(@f.p0_2 LayoutInflater inflater,
      @f.r0_2 Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<TreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static TreasureRecordListBinding bind(@f.p0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds when the view was inflated from this same layout.
   */
  @Deprecated
  public static TreasureRecordListBinding bind(@f.p0_2 View view, @f.r0_2 Object component) {
    return (TreasureRecordListBinding)bind(component, view, R.layout.fragment_treasure_record_list);
  }
}
