/*
 * Lets the user search for an app and hand the chosen one back to the screen that opened this one.
 * A SearchAppsFragment in the fl_addapps container shows the results. onCreate installs a fragment
 * with no keyword unless one survived recreation. initViews then wires three things: a debounced
 * text watcher that swaps in a new fragment for each settled non-empty query, the keyboard search
 * action, and a toolbar navigation listener that returns the fragment's selected id and name as
 * the activity result. Because searchFragment is replaced on every new query, the result, the
 * search button and the keyboard action always act on the fragment shown last.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.ui.base.BamenActivity;
import com.pellanix.forum.ui.fragment.SearchAppsFragment;
import com.torvenix.pellanix.forum.R;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddAppActivity extends BamenActivity {
    /**
     * AddAppActivity_ViewBinding assigns these views from the ids in their annotations, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.tl_apps_toolbar)
    public Toolbar mCommonToolbar;
    @BindView(R.id.ibtn_addapps_search) public ImageButton mIbtn_Search;
    @BindView(R.id.ibtn_addapps_clear) public ImageButton mIbtn_clear;
    @BindView(R.id.et_addapps_search) public EditText mEt_Search;

    public SearchAppsFragment searchFragment;
    public String keyword;
    /**
     * When true, the next non-empty debounced text does not create a fragment. The watcher resets
     * it to false right after, so it suppresses one query only.
     */
    public boolean searchShown;
    public String lastKeyword;
    public Handler handler = new Handler();

    @Override
    public String getPageName() {
        return getString(R.string.bm_add_game_page);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews() {
        // 输入停止500毫秒后再处理搜索词
        // The text watcher is subscribed on the calling (main) thread, which RxBinding requires.
        RxTextView.textChanges(mEt_Search).debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(@NonNull CharSequence charSequence) throws Exception {
                        // For example, typing "ab" and pausing 500 ms emits "ab" once: the clear
                        // button appears and a fragment built with "ab" replaces the current one.
                        // Emptying the box emits "" and hides the button but leaves the fragment
                        // as it is.
                        if(charSequence != null && !TextUtils.isEmpty(charSequence.toString())){
                            // unbind nulls this field, so a debounced emission that arrives
                            // afterwards must not touch it.
                            if (mIbtn_clear != null){
                                mIbtn_clear.setVisibility(View.VISIBLE);
                            }
                            if (!searchShown){
                                searchFragment = SearchAppsFragment.newInstance(SearchAppsFragment.TYPE_PICK_APP,charSequence.toString());
                                showFragment(R.id.fl_addapps, searchFragment,false);
                            }
                            searchShown = false;
                        } else {
                            if (mIbtn_clear != null){
                                mIbtn_clear.setVisibility(View.GONE);
                            }
                        }
                    }
                });


        mEt_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what the Enter key of a hardware keyboard reports. Returning true
                // consumes the action so the keyboard does not run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    refreshResultList();
                    return true;
                }
                return false;
            }
        });

        // 返回时把选中的游戏带回给上一个页面
        mCommonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The extras are read from whichever fragment searchFragment holds at this moment:
                // the one built from the last settled query, or the initial one.
                intent.putExtra("app_id", searchFragment.selectedAppId);
                intent.putExtra("app_name", searchFragment.selectedAppName);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @OnClick({R.id.ibtn_addapps_search,R.id.ibtn_addapps_clear})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_addapps_search) { // 搜索
            // 需要刷新一下结果列表的适配器
            searchFragment.getResultAdapter().notifyDataSetChanged();
        } else if (id == R.id.ibtn_addapps_clear) { // 清空搜索欄
            // The empty text reaches the watcher only after the 500 ms debounce, which then hides
            // the clear button.
            mEt_Search.setText("");
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the toolbar as the support action bar is what makes getSupportActionBar()
        // non-null for the two calls below.
        if (mCommonToolbar != null) {
            setSupportActionBar(mCommonToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        mCommonToolbar.setTitle("添加游戏");

        // The first fragment has no keyword. It is kept in searchFragment so the result and
        // refresh calls can reach it; one restored after recreation is kept instead.
        searchFragment = (SearchAppsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_addapps);
        if (searchFragment != null) return;
        searchFragment = SearchAppsFragment.newInstance(SearchAppsFragment.TYPE_PICK_APP,null);
       showFragment(R.id.fl_addapps,searchFragment,true);
    }

    /**
     * Tells the current fragment's adapter to rebind its rows from the data it already holds; no
     * query text is passed along.
     */
    private void refreshResultList() {
        searchFragment.getResultAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_add_apps;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This path finishes without calling setResult, so unlike the toolbar navigation
            // listener it returns no app id or name.
            case android.R.id.home://顶部的返回
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
