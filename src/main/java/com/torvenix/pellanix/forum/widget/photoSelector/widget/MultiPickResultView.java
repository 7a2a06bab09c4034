/*
 * Shows the photos a user has picked as a grid inside a frame and keeps a data-binding attribute,
 * multiPickPhotos, in step with them. One of the setup methods must run first: it copies the
 * starting paths into a fresh list and builds a PhotoAdapter that shares that same list. Later
 * changes, whether from binding, the picker result or the adapter's delete buttons, mutate that
 * shared list in place and then call the instance's own binding listener. The display mode is
 * passed on to the adapter, and setup and setupThreeColumns also write the picker's global maximum
 * count.
 */
package com.torvenix.pellanix.forum.widget.photoSelector.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import picker.AppInfoMatcher;
import picker.PhotoPicker;

/**
 * 图片选择结果展示
 */
public class MultiPickResultView extends FrameLayout {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE=3;
    public RecyclerView recyclerView;
    public PhotoAdapter photoAdapter;
    public ArrayList<String> photos;
    public int mode, maxCount;
    /**
     * Static, so it holds the listener registered last; each instance notifies its own listener.
     */
    public static InverseBindingListener bindingListener;
    private InverseBindingListener viewBindingListener;

    public static void notifyListener(MultiPickResultView mRecyclerView) {
        mRecyclerView.notifyBindingListener();
    }

    /**
     * Hands binding the view's live list itself, not a copy, so it is the same reference that
     * setMultiPickPhotos later compares against.
     */
    @InverseBindingAdapter(attribute = "multiPickPhotos")
    public static List<String> getMultiPickPhotos(MultiPickResultView mS) {
        ArrayList<String> list = mS.getPhotos();
        return list;
    }

    /**
     * Only acts after setup has run, because setPhotos writes into the existing list and refreshes
     * the adapter.
     */
    @BindingAdapter(requireAll = false,value = "multiPickPhotos")
    public static void setMultiPickPhotos(MultiPickResultView mRecyclerView , List<String> list ) {
        // A null or empty bound list is ignored, so binding can never clear the grid through this
        // path.
        if(list != null && list.size()>0){
            // The identity check stops a loop: the listener reads back the view's own list, and
            // setPhotos would clear that same list before copying from it, leaving it empty.
            if(mRecyclerView.photos != list){
                mRecyclerView.setPhotos(list);
                if(mRecyclerView.viewBindingListener != null){
                    mRecyclerView.viewBindingListener.onChange();
                }
            }
        }
    }

    @BindingAdapter(requireAll = false, value = "multiPickPhotosAttrChanged")
    public static void setMultiPickPhotosAttrChanged(MultiPickResultView mRecyclerView, InverseBindingListener change) {
        // A null listener is only logged; the listener registered earlier stays in place.
        if (change == null) {
            Log.e("错误！", "InverseBindingListener为空!");
        } else {
           bindingListener = change;
           mRecyclerView.viewBindingListener = change;
        }
    }


    public MultiPickResultView(Context context) {
        this(context, null, 0);
    }

    public MultiPickResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPickResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRecyclerView(context, attrs);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiPickResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is dropped; only the first three arguments reach the shared constructor.
        this(context, attrs, defStyleAttr);
    }
    public final void initAttributes(Context context, AttributeSet attrs) {
    }

    public final void initStyle(Context context, AttributeSet attrs) {
    }

    public final void initRecyclerView(Context context, AttributeSet attrs) {
        // The XML attributes are passed to the inner RecyclerView as well, and it starts as a
        // four-column vertical staggered grid.
        recyclerView = new RecyclerView(context, attrs);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        addView(recyclerView);
    }

    public PhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public void setup(Activity activity, int mode, ArrayList<String> photoPaths, int maxCount) {
        this.mode = mode;
        // This is a static shared by the picker, so the value set by the last view to run setup
        // applies to every adapter's limit checks.
        AppInfoMatcher.maxCount = maxCount;
        if (mode == MODE_TWO) {
            // MODE_TWO gets four columns here, while setupWithListener gives it three.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        }
        // A fresh list is made so that the caller's list is never mutated; the adapter built below
        // keeps this same reference.
        this.photos = new ArrayList<>();
        if (photoPaths != null && photoPaths.size() > 0) {
            photos.addAll(photoPaths);
        }
        // Fires before the adapter exists, so the listener reads back the new list straight away.
        notifyBindingListener();
        photoAdapter = new PhotoAdapter(activity, photos);
        photoAdapter.setMode(mode);
        recyclerView.setAdapter(photoAdapter);//设置图片选择器
    }

    /**
     * Unlike setup, this leaves the global maximum count unchanged, and the given listener
     * replaces the add tile's pick flow in MODE_ONE.
     */
    public void setupWithListener(Activity activity, int mode, ArrayList<String> photoPaths, OnClickListener mPicturelistener) {
        this.mode = mode;
        if (mode == MODE_TWO) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        }
        this.photos = new ArrayList<>();
        this.mode=mode;
        if (photoPaths != null && photoPaths.size() > 0) {
            photos.addAll(photoPaths);
        }
        notifyBindingListener();
        photoAdapter = new PhotoAdapter(activity, photos,mPicturelistener);
        photoAdapter.setMode(mode);
        recyclerView.setAdapter(photoAdapter);//设置图片选择器
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }
    public void setupThreeColumns(Activity activity, int mode, ArrayList<String> photoPaths, int maxCount){
        this.mode = mode;
        AppInfoMatcher.maxCount = maxCount;
        // Three columns are set in every mode, not only MODE_TWO.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        this.photos = new ArrayList<>();
        if (photoPaths != null && photoPaths.size() > 0) {
            photos.addAll(photoPaths);
        }
        notifyBindingListener();
        photoAdapter = new PhotoAdapter(activity, photos);
        photoAdapter.setMode(mode);
        recyclerView.setAdapter(photoAdapter);//设置图片选择器
    }

    /**
     * Call this from the host Activity's result callback; the picker's callback decides whether
     * the request code concerns it.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        PhotoPicker.handleResult(requestCode, resultCode, data, new PhotoPicker.Callback() {
            @Override
            public void onSelected(ArrayList<String> selectPaths) {
                // updatePhotos clears and refills the shared list, so getPhotos reflects the
                // selection before binding is told.
                photoAdapter.updatePhotos(selectPaths);
                notifyBindingListener();
            }

            @Override
            public void onChanged(ArrayList<String> changedPaths) {
                photoAdapter.updatePhotos(changedPaths);
                notifyBindingListener();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                // On an error the whole selection is cleared, not just left as it was.
                photos.clear();
                photoAdapter.notifyDataSetChanged();
                notifyBindingListener();
            }
        });
    }

    public final void  notifyBindingListener(){
        if(viewBindingListener != null){
            viewBindingListener.onChange();
        }
    }
    public void setPhotos(List<String> photos) {
        if(photos!=null){
            // Copies into the existing list rather than replacing the field, so the adapter, which
            // holds the same reference, sees the change.
            this.photos.clear();
            this.photos.addAll(photos);
            System.out.println("路径:"+photos);
            photoAdapter.notifyDataSetChanged();
            notifyBindingListener();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            // restore failures are ignored
        }
    }

    public void setAddDrawable(@DrawableRes int addDrawableRes){
        if(photoAdapter!=null){
            photoAdapter.setAddDrawableRes(addDrawableRes);
            // In MODE_ONE the last item is the add tile, so only that row is rebound; in other
            // modes this rebinds the last photo.
            photoAdapter.notifyItemChanged(photoAdapter.getItemCount()-1);
        }
    }
    public void setDeleteDrawable(@DrawableRes int deleteDrawableRes){
        if(photoAdapter!=null){
            // There is no refresh here; the new icon shows the next time each row binds, and only
            // MODE_ONE applies it.
            photoAdapter.setDeleteDrawableRes(deleteDrawableRes);
        }
    }

    public void setPhotoCallBack(PhotoAdapter.PhotoCallback photoCallBack) {
        // Requires a setup method to have run first, since photoAdapter is created there.
        photoAdapter.setCallback(photoCallBack);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMode {
    }
}
