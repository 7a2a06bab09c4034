/*
 * Inflates a layout once per instance, optionally sizes a status-bar spacer, and turns view
 * creation and hide/show events into one visibility flag with a one-time lazy load. onViewCreated
 * runs initView and then reports a show if the fragment is not hidden and its user-visible hint is
 * true, while onHiddenChanged reports the opposite of hidden. updateVisibility records the flag,
 * holds back a show while the parent counts as hidden, runs onLazyLoad on the first real show,
 * then calls onVisibilityChanged and passes the value to visible LazyStatusBarFragment children.
 * onCreate clears isFirstLoad and rootView, so only a new instance loads again.
 */
package ui.paging;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class LazyStatusBarFragment extends Fragment {
    public static final String TAG = "StateBarLazyFragment";
    /**
     * Found only when getStatusBarLayoutParams is non-null and the layout holds
     * R.id.status_bar_fix; it is then painted with color_FFFFFF and given those params.
     */
    public View statusBarFixView;
    public boolean isFirstLoad;    //第一次加载的标签
    public boolean isVisibleToUser;    //外部是否可见
    public View rootView;  //根View
    public boolean keepView = true;   //当onCreateView()被触发时是否保持原有rootView，如果false则每次都需要重新创建根View

    public void setKeepView(boolean keepView) {
        this.keepView = keepView;
    }

    //初始化控件布局
    public abstract void initView(View rootView);

    //获得Fragment的根View的layout的id
    public abstract int getLayoutId();

    //第一次可见时执行其他加载逻辑
    public void onLazyLoad()
    {

    }

    //当fragment显示或者隐藏时被执行
    public void onVisibilityChanged(boolean isVisible)
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every new instance starts with isFirstLoad true and no cached rootView.
        resetState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.i(TAG, getClass().getSimpleName() + " : onCreateView");
        //view初始化
        if (rootView == null || !keepView)
        {
            // Reached on first creation or when keepView is false; otherwise the view from an
            // earlier onCreateView on this same instance is returned, and initView runs on it
            // again.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // getStatusBarLayoutParams is called twice, once to test and once to apply; the default
        // null skips the spacer.
        if (null != getStatusBarLayoutParams()) {
            statusBarFixView = rootView.findViewById(R.id.status_bar_fix);
            if (statusBarFixView != null) {
                statusBarFixView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                statusBarFixView.setLayoutParams(getStatusBarLayoutParams());
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, getClass().getSimpleName() + " : onDestroy");
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        Log.i(TAG, getClass().getSimpleName() + " : onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        // Before the view exists a hide/show change is dropped; onViewCreated sets the state
        // instead.
        if (rootView == null)
        {
            return;
        }

        Log.i(TAG, getClass().getSimpleName() + " onHiddenChanged " + hidden);

        //本Fragment可见状态也等于外部view没有被隐藏
        updateVisibility(!hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, getClass().getSimpleName() + " : onViewCreated");

        if (rootView == null)
        {
            rootView = view;
        }
        initView(view);
        // The hint stays true unless cleared, so an unhidden fragment counts as shown as soon as
        // its view exists.
        if (!isHidden() && getUserVisibleHint())
        {
            updateVisibility(true);
        }

    }

    /**
     * Only children that are not hidden and keep a true hint are told; each passes the value on to
     * its own children through updateVisibility.
     */
    public final void dispatchChildVisibility(boolean show) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> childFragments = childFragmentManager.getFragments();
        if (!childFragments.isEmpty()) {
            for (Fragment child : childFragments) {
                if (child instanceof LazyStatusBarFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyStatusBarFragment) child).updateVisibility(show);
                }
            }
        }
    }

    /**
     * Only logs here: in this class the hint is read when visibility is decided, not acted on when
     * it changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, getClass().getSimpleName() + " setUserVisibleHint " + isVisibleToUser);
    }

    public final void updateVisibility(boolean show) {
        isVisibleToUser = show;
        // A show under a hidden parent is recorded in isVisibleToUser but runs no load or
        // callback; the parent's later show reaches this fragment through dispatchChildVisibility.
        // Hides are never held back.
        if (show && isParentHidden()) return;

        if (isFirstLoad && show) {
            onLazyLoad();
            isFirstLoad = false;
        }
        if (show) {
            onVisibilityChanged(true);
            dispatchChildVisibility(true);
        } else {
            onVisibilityChanged(false);
            dispatchChildVisibility(false);
        }
    }


    public ViewGroup.LayoutParams getStatusBarLayoutParams() {
        return null;
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public final void resetState() {
        isFirstLoad = true;
        isVisibleToUser = false;
        rootView = null;
    }

    /**
     * A LazyStatusBarFragment parent is judged by its recorded flag, any other parent by isHidden
     * or a false hint; no parent means not hidden.
     */
    public final boolean isParentHidden() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof LazyStatusBarFragment) {
                return !((LazyStatusBarFragment) parentFragment).isVisibleToUser();
            }
            return parentFragment.isHidden() || !parentFragment.getUserVisibleHint();
        }

        return false;
    }

}
