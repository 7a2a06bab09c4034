/*
 * Inflates a layout once per instance, optionally fits a status-bar spacer, and reduces view
 * creation, hide/show and user-visible-hint changes to one visibility flag with a one-time lazy
 * load. Once the view exists, both onHiddenChanged and setUserVisibleHint feed updateVisibility,
 * which records the flag, waits while the parent counts as hidden, calls onLazyLoad on the first
 * real show and then onVisibilityChanged. The value is pushed down only to SimpleLazyFragment
 * children that are not hidden and keep a true hint. The visibility helpers are private, so
 * subclasses hook in through onLazyLoad and onVisibilityChanged rather than calling them.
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

public abstract class SimpleLazyFragment extends Fragment {
    public static final String TAG = "StateBarLazyFragment";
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
        // Clears isFirstLoad, isVisibleToUser and rootView, so a new instance loads again while a
        // recreated view on this instance does not.
        resetState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.i(TAG, getClass().getSimpleName() + " : onCreateView");
        //view初始化
        if (rootView == null || !keepView)
        {
            // With keepView true, a rootView kept from an earlier onCreateView of this instance is
            // returned again instead of being inflated.
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // The default null skips the spacer; when overridden, the params are fetched twice, once
        // to test and once to apply.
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


        // Hide/show before the view exists is dropped; onViewCreated decides the first state.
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
        // A fragment that is not hidden and keeps the default true hint counts as shown once its
        // view exists.
        if (!isHidden() && getUserVisibleHint())
        {
            updateVisibility(true);
        }

    }

    private void dispatchChildVisibility(boolean show) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> childFragments = childFragmentManager.getFragments();
        if (!childFragments.isEmpty()) {
            for (Fragment child : childFragments) {
                if (child instanceof SimpleLazyFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((SimpleLazyFragment) child).updateVisibility(show);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, getClass().getSimpleName() + " setUserVisibleHint " + isVisibleToUser);

        // A hint given before the view exists only updates the Fragment's own hint, which
        // onViewCreated reads later.
        if (rootView == null) {
            return;
        }

        //本Fragment可见状态也等于外部view可见
        updateVisibility(isVisibleToUser);
    }

    private void updateVisibility(boolean show) {
        isVisibleToUser = show;
        // The flag is set before this return, so a child under a hidden parent reads as visible
        // yet gets no load or callback until the parent's own show dispatches to it.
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

    private void resetState() {
        isFirstLoad = true;
        isVisibleToUser = false;
        rootView = null;
    }

    /**
     * A SimpleLazyFragment parent is judged by its recorded flag, any other parent by isHidden or
     * a false hint; a fragment with no parent is never held back.
     */
    private boolean isParentHidden() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof SimpleLazyFragment) {
                return !((SimpleLazyFragment) parentFragment).isVisibleToUser();
            }
            return parentFragment.isHidden() || !parentFragment.getUserVisibleHint();
        }

        return false;
    }

}
