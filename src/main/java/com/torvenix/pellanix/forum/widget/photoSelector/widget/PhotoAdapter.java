/*
 * Binds a list of image paths to grid cells in one of three modes. In MODE_ONE the cells can be
 * edited: a trailing add tile starts the picker, and each photo has a delete button and opens a
 * preview. In MODE_TWO the cells show local files with delete and preview. In MODE_THREE they show
 * URLs for viewing only. The photos list is held by reference and changed in place, so the owning
 * view sees every removal and replacement. Adding photos is capped by the global
 * AppInfoMatcher.maxCount. A registered PhotoCallback is told about removals and about wholesale
 * replacement.
 */
package com.torvenix.pellanix.forum.widget.photoSelector.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.R;

import app.storage.StoragePermissionHelper;

import app.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;

import picker.AppInfoMatcher;
import picker.PhotoPicker;
import picker.PhotoPreview;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public ArrayList<String> photos;
    public LayoutInflater inflater;
    public Context context;
    public View.OnClickListener addClickListener;
    public int mode;
    public int addDrawableRes = R.drawable.__picker_add_image;
    public int deleteDrawableRes = R.drawable.icon_delete;
    public PhotoCallback callback;
    /**
     * Inner padding of each image in pixels, set once from dp in the constructor.
     */
    public int padding;

    public PhotoAdapter(Context context,ArrayList<String> photos,View.OnClickListener addClickListener){
        this.photos = photos;
        this.context = context;
        this.addClickListener=addClickListener;
        inflater = LayoutInflater.from(context);
        // The constructor that takes a click listener uses 8dp of padding and the other uses 6dp.
        padding=dpToPx(8);
    }

    public PhotoAdapter(Context context,ArrayList<String> photos){
        this.photos = photos;
        this.context = context;
        inflater = LayoutInflater.from(context);
        padding=dpToPx(6);
    }
    public void setCallback(PhotoCallback callback){
        this.callback = callback;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =inflater.inflate(R.layout.__picker_item_photo, parent,false);

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder( PhotoViewHolder holder, int position) {
        if(mode==MultiPickResultView.MODE_ONE){
            PhotoViewHolder.getImageView(holder).setPadding(padding,padding,padding,padding);
            // getItemCount adds one slot in MODE_ONE, so with 2 photos the count is 3 and position
            // 2 is the add tile.
            if(position ==getItemCount()-1){
                holder.image.setImageDrawable(ContextCompat.getDrawable(context, addDrawableRes));
                // Without a custom listener, tapping the add tile first asks for storage access
                // and then opens the picker.
                holder.image.setOnClickListener(addClickListener != null ? addClickListener : this::pickPhoto);
                holder.deleteView.setVisibility(View.GONE);
            }else {
                String path = photos.get(position);
                // Paths containing one of these markers are treated as remote URLs; all other
                // paths are loaded as local files.
                if(path.contains("share-app")||path.contains("account-transaction")||path.contains("up-app")){
                    NetworkUtils.INSTANCE.loadCenterCropUrl(context, photos.get(position), 8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.image);
                }else {
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority must match a FileProvider declared in the manifest, and
                        // getUriForFile throws for files outside its configured paths.
                        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(path));
                    } else {
                        uri = Uri.fromFile(new File(path));
                    }
                    NetworkUtils.INSTANCE.loadCenterCropUri(context, uri, 8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp, holder.image);
                }
                holder.deleteView.setBackgroundResource(deleteDrawableRes);
                holder.deleteView.setVisibility(View.VISIBLE);
                // The lambdas capture the position at bind time; the full refresh after each
                // removal rebinds every row, so the captured positions stay current.
                holder.deleteView.setOnClickListener(v -> deletePhoto(position,v));
                holder.image.setOnClickListener(v->openPreview(position,v));
            }
        }else if(mode==MultiPickResultView.MODE_TWO){
            PhotoViewHolder.getImageView(holder).setPadding(padding,padding,padding,padding);

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 应用于7.0以上
                uri = FileProvider.getUriForFile(context, context.getPackageName()+ ".FileProvider", new File(photos.get(position)));
            } else {
                uri = Uri.fromFile(new File(photos.get(position)));
            }
            NetworkUtils.INSTANCE.loadCenterCropUri(context,uri,8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp,holder.image);
            // The delete button keeps the layout's own background here, because deleteDrawableRes
            // is applied only in MODE_ONE.
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(v->removePhoto(position,v));
            holder.image.setOnClickListener(v->openPreviewFromHolder(position,v));
        }else if (mode==MultiPickResultView.MODE_THREE){
            // Read-only mode: no click handlers are set, and every path is loaded as a URL.
            PhotoViewHolder.getImageView(holder).setPadding(padding,padding,padding,padding);
            String path = photos.get(position);
            holder.deleteView.setVisibility(View.GONE);
            NetworkUtils.INSTANCE.loadCenterCropUrl(context, path, 8, R.drawable.__picker_default_weixin, R.drawable.__picker_ic_broken_image_black_48dp,holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return mode==MultiPickResultView.MODE_ONE?photos.size()+1:photos.size();
    }

    public void launchPicker() {
        try {
            // Only an exact match with maxCount blocks the launch.
            if(photos != null && photos.size()==AppInfoMatcher.maxCount){
                Toast.makeText(context,"已选了"+ AppInfoMatcher.maxCount +"张图片",Toast.LENGTH_SHORT).show();
            } else {
                PhotoPicker.launch((Activity) context,photos);
            }
        }catch (Exception e){

        }
    }
    public void updatePhotos(ArrayList<String> photos){
        // The callback receives the new list before the adapter's own list is replaced.
        if(callback!=null){
            callback.onPhotosChanged(photos);
        }
        this.photos.clear();
        // A null or empty argument leaves the list empty, which clears the grid.
        if(photos!=null && photos.size()>0){
            this.photos.addAll(photos);
        }
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
    /**
     * Appends without checking for duplicates or maxCount.
     */
    public void addPhotos(ArrayList<String> photoPaths){
        if(photoPaths!=null && photoPaths.size()>0){
            photos.addAll(photoPaths);
            notifyDataSetChanged();
        }
    }

    public void setAddDrawableRes(int addDrawableRes) {
        this.addDrawableRes = addDrawableRes;
    }

    public void setDeleteDrawableRes(int deleteDrawableRes) {
        this.deleteDrawableRes = deleteDrawableRes;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View selectedView;
        public View coverView;
        public View deleteView;
        /**
         * The selected, cover and delete views start hidden; onBindViewHolder shows the delete
         * view only in the modes that use it.
         */
        public PhotoViewHolder( View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_photo);
            selectedView = itemView.findViewById(R.id.v_selected);
            selectedView.setVisibility(View.GONE);
            coverView = itemView.findViewById(R.id.cover);
            coverView.setVisibility(View.GONE);
            deleteView = itemView.findViewById(R.id.v_delete);
            deleteView.setVisibility(View.GONE);


        }
        public static ImageView getImageView(PhotoViewHolder holder){
            return holder.image;
        }
    }

    /**
     * 选择图片
     */
    private Unit openPickerChooser() {
        // The picker launches only when the count is not exactly at the limit.
        if((photos!=null) && (photos.size()==AppInfoMatcher.maxCount)){
            Toast.makeText(context,"已选了"+ AppInfoMatcher.maxCount+"张图片",Toast.LENGTH_SHORT).show();
        } else {
            boolean containsFeed = false;
            int count = 0;
            for(int i=0;i<photos.size();i++){
                String image = photos.get(i);
                // Only these two markers are counted, not the third marker that onBindViewHolder
                // also treats as remote.
                if(image.contains("share-app")||image.contains("account-transaction")){
                    containsFeed=true;
                   count++;
                }
            }
            if(containsFeed){
                // Remote images use up slots the picker cannot replace, so the picker's limit is
                // reduced: with maxCount 9 and 2 remote images it allows 7.
                PhotoPicker.launchWithLimit((Activity) context,photos,AppInfoMatcher.maxCount-count);
            }else {
                PhotoPicker.launch((Activity) context,photos);
            }
        }
        // Returns Unit because it is passed as a Kotlin function to the permission helper; null
        // stands in for the Unit result.
        return null;
    }

    /**
     * 开启图片预览界面*/
    private void openPreview(int position, View v) {
        // The preview receives the shared list itself along with the mode and the tapped position.
        new PhotoPreview.Builder()
                .photos(photos)
                .mode(mode)
                .position(position)
                .start((Activity) context);
    }
    private void openPreviewFromHolder(int position, View view) {
        new PhotoPreview.Builder()
                .photos(photos)
                .mode(mode)
                .position(position)
                .start((Activity) context);
    }

    /**
     * 选择图片
     */
    private void pickPhoto(View view){
          // openPickerChooser runs as the success action once all-files access is granted; the
          // third argument is left null.
          StoragePermissionHelper.INSTANCE.requestAllFilesAccess(context, this::openPickerChooser,null);

    }
    /**
     * 移除图片
     */
    private void deletePhoto(int position,View view){
        // Only remove and notify when the position still refers to a photo.
        if(photos.size()>position){
            // Removing by int index shifts the later photos down one place, so the callback's
            // position refers to the list before the removal.
            photos.remove(position);
            if(callback!=null){
                callback.onPhotoRemoved(position);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * 移除图片
     */
    private void removePhoto(int position,View view){
        // Same removal rule as deletePhoto, used by MODE_TWO rows.
        if(photos.size()>position){
            photos.remove(position);
            if(callback!=null){
                callback.onPhotoRemoved(position);
            }
        }
        notifyDataSetChanged();
    }

    public int dpToPx(int dp){
        // Adding 0.5 before truncating rounds to the nearest pixel: 6dp at density 2.75 gives 16.5
        // + 0.5 = 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    /**
     * Hooks on the owning screen: onPhotoRemoved gets the index after the photo is removed, and
     * onPhotosChanged gets the incoming list before it replaces the adapter's list.
     */
    public interface PhotoCallback{

        void onPhotoRemoved(int position);
        void onPhotosChanged(ArrayList<String> photos);
    }
}
