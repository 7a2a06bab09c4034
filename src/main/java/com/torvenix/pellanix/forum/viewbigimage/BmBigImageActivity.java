package com.torvenix.pellanix.forum.viewbigimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.torvenix.pellanix.basecommons.R;

import lib.core.commons.ui.support.StatusBarUtil;
import modules.swipe.widget.SwipeFinishLayout;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 单击图片查看大图的Activity，支持显示本地图片和网络图片
 */
public class BmBigImageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, OnPhotoTapListener {
    public boolean isLocal;
    public boolean isApp;//判断显示的是否是app专用  主要用户默认图片的显示
    public TextView saveButton;
    public TextView indexText;
    public ViewPager viewPager;
    /**
     * Start index from the "code" extra; currentPosition starts here, then follows onPageSelected,
     * and is the index the save button uses.
     */
    public int position;
    public int currentPosition;
    public ImagePagerAdapter photoAdapter;
    // 图片路径的集合
    public List<String> imageUris;
    /**
     * Drawable resource id from the "id" extra, used only when isApp; 0 leaves the single page
     * empty.
     */
    public int imageId;

    /**
     * From the "selet" extra; only 2 shows the counter when the screen opens.
     */
    public int selectMode;

    /**
     * Static accessors used by the inner adapters to read the outer fields.
     */
    public static int getImageId(BmBigImageActivity bigImageActivity) {
        return bigImageActivity.imageId;
    }

    public static boolean isLocalMode(BmBigImageActivity bigImageActivity) {
        return bigImageActivity.isLocal;
    }

    public static TextView getSaveButton(BmBigImageActivity bigImageActivity) {
        return bigImageActivity.saveButton;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this, false);
        setContentView(R.layout.activity_bm_big_image);
        initViews();
        // Runs after setContentView because the swipe layout attaches to the content view.
        initSwipeBack();
    }

    private void initViews() {
        indexText = (TextView) findViewById(R.id.very_image_viewpager_text);
        saveButton = (TextView) findViewById(R.id.tv_save_big_image);
        viewPager = (ViewPager) findViewById(R.id.very_image_viewpager);
        saveButton.setOnClickListener(v -> {
            Toast.makeText(BmBigImageActivity.this, "开始下载图片", Toast.LENGTH_SHORT).show();
            // App-resource mode decodes the drawable directly on the UI thread; no download is
            // needed.
            if (isApp) {
                /*说明是默认的APPlogo*/
                final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageId);
                if (bitmap != null) {
                    saveImage(BmBigImageActivity.this, bitmap);
                }
            } else {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // downloadImage blocks on Glide's future, so it runs on a new thread and only the
                // decode and save go back to the UI thread through runOnUiThread.
                new Thread(() -> {
                    if (imageUris != null && imageUris.size() > 0 && currentPosition > -1 && (imageUris.size() - 1 == 0 || currentPosition < imageUris.size())) {
                        final String path = downloadImage(imageUris.get(currentPosition));
                        runOnUiThread(() -> {
                            if (path != null) {
                                final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                                if (bitmap != null) {
                                    saveImage(BmBigImageActivity.this, bitmap);
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        // getExtras must be non-null; a launch without extras throws here.
        Bundle bundle = getIntent().getExtras();
        // 获取要显示第position 张图
        position = bundle.getInt("code");
        selectMode = bundle.getInt("selet");
        isLocal = bundle.getBoolean("isLocal", false);
        // May be null; getCount then reports zero pages.
        imageUris = bundle.getStringArrayList("imageuri");
        //判断显示的是否是默认的app图片
        isApp = bundle.getBoolean("isApp", false);
        imageId = bundle.getInt("id", 0);
        if (isApp) {
            final SingleImagePagerAdapter singleImagePagerAdapter = new SingleImagePagerAdapter();
            viewPager.setAdapter(singleImagePagerAdapter);
            viewPager.setEnabled(false);
        } else {
            photoAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(photoAdapter);
            // Set after setAdapter so the pager opens on the requested page; the listener is added
            // afterwards, so this first selection does not pass through onPageSelected and
            // currentPosition is set by hand.
            viewPager.setCurrentItem(position);
            currentPosition = position;
            viewPager.addOnPageChangeListener(this);
            viewPager.setEnabled(false);//是否可用
            if (selectMode == 2) {
                // Example: position 2 of 5 images reads "3 / 5". imageUris must be non-null in
                // this mode.
                indexText.setText((position + 1) + " / " + imageUris.size());
            }
        }

    }

    private void initSwipeBack() {
        final SwipeFinishLayout swipeLayout = new SwipeFinishLayout(this);
        swipeLayout.setLeftEdgeSize(UIUtil.dip2px(this, 15.0));
        swipeLayout.setLeftDrawable(R.drawable.logo);
        swipeLayout.setRightEnabled(true);
        swipeLayout.setRightEdgeSize(UIUtil.dip2px(this, 15.0));
        swipeLayout.setRightDrawable(R.drawable.logo);
        swipeLayout.attachToView(findViewById(android.R.id.content));
        swipeLayout.setOnFullSwipeListener(direction -> {
            finish();
            swipeLayout.completeSwipe(direction);
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int page) {
        // Updates the counter on every page change whatever selectMode is, so the text appears
        // after the first swipe even when it was not shown on open.
        indexText.setText((page + 1) + " / " + imageUris.size());
        currentPosition = page;
    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 实现点击图片或操作ImageView退出大图展示界面的接口。
     */
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // Any tap on a photo closes the viewer, in both adapters.
        finish();
    }

    /**
     * ViewPager的PagerAdapter，来实现多页面的滑动切换。
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public LayoutInflater inflater;

        public ImagePagerAdapter() {
            // Taken once from the activity and reused for each page.
            inflater = getLayoutInflater();
        }

        public Object getItem(int position) {
            return imageUris.get(position);
        }


        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Null and empty lists both give zero pages.
            return imageUris == null || imageUris.size() == 0 ? 0 : imageUris.size();
        }

        @SuppressLint("CheckResult")
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.viewpager_very_image, view, false);
            PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            String uri = (String) getItem(position);
            if (isLocalMode(BmBigImageActivity.this)) {
                // Local entries are bare file paths; the scheme lets Glide load them as file URIs.
                // The save button is hidden as soon as any local page is built.
                uri = "file://" + uri;
                getSaveButton(BmBigImageActivity.this).setVisibility(View.GONE);
            }
            spinner.setVisibility(View.VISIBLE);
            spinner.setClickable(false);
            Glide.with(BmBigImageActivity.this).load(uri).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Toast.makeText(getApplicationContext(), "此图片未通过审核，无法加载", Toast.LENGTH_SHORT).show();
                    spinner.setVisibility(View.GONE);
                    // Returning false lets Glide carry on with its default failure handling; here
                    // only the spinner is hidden.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    spinner.setVisibility(View.GONE);
                    // Compares the view's current height with the display height to choose between
                    // filling by cropping and fitting the whole image.
                    if (photoView.getHeight() > getWindowManager().getDefaultDisplay().getHeight()) {
                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                    // false lets Glide set the drawable into photoView itself.
                    return false;
                }
            }).into(photoView);
            photoView.setOnPhotoTapListener(BmBigImageActivity.this);
            // The returned layout is the page key; isViewFromObject matches it by identity and
            // destroyItem removes it.
            view.addView(imageLayout, 0);
            return imageLayout;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * One-page adapter for the isApp mode, showing the drawable resource held in imageId.
     */
    public class SingleImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 1;
        }


        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = getLayoutInflater().inflate(R.layout.viewpager_very_image, view, false);
            PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            spinner.setVisibility(View.GONE);
            // An id of 0 leaves the PhotoView without an image.
            if (getImageId(BmBigImageActivity.this) != 0) {
                photoView.setImageResource(getImageId(BmBigImageActivity.this));
            }
            photoView.setOnPhotoTapListener(BmBigImageActivity.this);
            view.addView(imageLayout, 0);
            return imageLayout;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Writes the bitmap as a JPEG named by the current time in milliseconds into a folder under
     * external storage, creating the folder with mkdir if it is missing, then registers it with
     * MediaStore and sends a media-scan broadcast for the file.
     */
    public void saveImage(Context context, Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "0.1折游戏盒相册");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the most detail the JPEG encoder gives.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure nothing is registered and no success toast appears.
            return;
        }
        try {
            // insertImage reads the written file by path; a failure here is only logged, and the
            // scan broadcast and success toast still follow.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsoluteFile()));
        context.sendBroadcast(intent);
        Toast.makeText(BmBigImageActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    private String downloadImage(String urlPath) {
        File file = null;
        try {
            // downloadOnly(500, 500) returns a future for the cached source file; get() blocks
            // until it is ready, so this must not run on the UI thread.
            Future future = Glide.with(this).load(urlPath).downloadOnly(500, 500);
            file = (File) future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        // null when the download failed or was interrupted; the caller then skips saving.
        return file != null ? file.getAbsolutePath() : null;

    }
}
