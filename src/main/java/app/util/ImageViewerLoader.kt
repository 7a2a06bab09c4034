/*
 * Supplies image loading for an XPopup image viewer, backed by Glide. The originalImage flag picks
 * one of two paths in both loadSnapshot and loadImage: a PhotoView fed with Glide-decoded images,
 * or a SubsamplingScaleImageView fed with the downloaded file. loadImage builds the page view and
 * at once shows the snapshot's current drawable when the snapshot belongs to the same position. It
 * then downloads the file and hands it to ImageFileTarget, which sizes, rotates and displays it.
 * The index field serves as the drawable resource for failed loads.
 */
package app.util

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.ImageDownloadTarget
import com.lxj.xpopup.util.LargeImageEventListener
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import java.io.File

@Suppress("OVERRIDE_DEPRECATION")
class ImageViewerLoader : XPopupImageLoader {
    /**
     * Used as a drawable resource id by setImageResource, ImageSource.resource and
     * RequestOptions.error; it stays 0 with the no-argument constructor.
     */
    private var index: Int = 0
    private var originalImage = false

    constructor()
    constructor(index: Int) {
        this.index = index
    }

    constructor(originalImage: Boolean, index: Int) : this(index) {
        this.originalImage = originalImage
    }

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, view: ImageView?) {
        if (originalImage) {
            if (view != null && view.drawable != null) {
                try {
                    // A copy from the drawable's constant state shows the current thumbnail right
                    // away; a failure is ignored so the file download still runs.
                    snapshot.setImageDrawable(view.drawable.constantState?.newDrawable())
                } catch (ignored: Exception) {
                }
            }
            Glide.with(snapshot)
                .asFile().load(uri)
                .into(SnapshotFileTarget(snapshot))
        } else {
            Glide.with(snapshot).load(uri)
                .override(Int.MIN_VALUE)
                .into(snapshot)
        }
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        try {
            // Blocks until Glide has the file on disk; any failure, including Glide rejecting a
            // blocking get on the main thread, is printed and yields null.
            return Glide.with(context).asFile().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: ProgressBar
    ): View {
        val finalView: View
        progressBar.visibility = View.VISIBLE
        finalView = if (originalImage) {
            createSubsamplingView(popupView, progressBar, position)
        } else {
            createPhotoView(popupView, snapshot, position)
        }

        val context = finalView.context
        // The snapshot is reused only when its tag holds this page's position, and that tag must
        // be an Int for the cast to succeed.
        if (snapshot.drawable != null && (snapshot.tag as Int) == position) {
            // PhotoView takes a copied drawable, but the subsampling view only accepts an
            // ImageSource, so the snapshot is rendered to a bitmap for it.
            if (finalView is PhotoView) {
                try {
                    (finalView as PhotoView).setImageDrawable(snapshot.drawable.constantState?.newDrawable())
                } catch (ignored: Exception) {
                }
            } else {
                (finalView as SubsamplingScaleImageView).setImage(
                    ImageSource.bitmap(
                        XPopupUtils.view2Bitmap(
                            snapshot
                        )
                    )
                )
            }
        }

        // The full file is always downloaded afterwards and replaces the preview once
        // ImageFileTarget receives it.
        Glide.with(finalView).asFile().load(uri).into(ImageFileTarget(progressBar, finalView, this, context))

        return finalView
    }

    /***
     * 创建一个SubsamplingScaleImageView
     */
    fun createSubsamplingView(
        popupView: ImageViewerPopupView,
        progressBar: ProgressBar,
        position: Int
    ): SubsamplingScaleImageView {
        val imageView = SubsamplingScaleImageView(popupView.context)
        imageView.setMinimumDpi(1)
        imageView.setMaximumDpi(320)
        imageView.setDoubleTapZoomDuration(250)
        imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        imageView.setOnStateChangedListener(StateChangedListener())
        imageView.setOnClickListener { popupView.dismiss() }
        if (popupView.longPressListener != null) {
            imageView.setOnLongClickListener {
                // Returning false leaves the long press unconsumed after the popup's listener has
                // run.
                popupView.longPressListener.onLongPressed(popupView, position)
                false
            }
        }

        return imageView
    }

    fun createPhotoView(
        popupView: ImageViewerPopupView,
        snapshot: PhotoView?, position: Int
    ): PhotoView {
        val imageView = PhotoView(popupView.context)
        // Zooming stays off until ImageFileTarget's success or failure callback turns it on, so
        // the preview cannot be pinched.
        imageView.setZoomable(false)
        imageView.setOnMatrixChangeListener {
            if (snapshot != null) {
                val matrix = Matrix()
                // Each pan or zoom is copied into the snapshot, so both views keep the same
                // transform.
                imageView.getSuppMatrix(matrix)
                snapshot.setSuppMatrix(matrix)
            }
        }
        imageView.setOnClickListener { popupView.dismiss() }
        if (popupView.longPressListener != null) {
            imageView.setOnLongClickListener {
                popupView.longPressListener.onLongPressed(popupView, position)
                false
            }
        }

        return imageView
    }

    class SnapshotFileTarget(private val photoView: PhotoView) : ImageDownloadTarget() {
        /**
         * A failed snapshot load is ignored, and the view keeps whatever drawable it already had.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {

        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            val degree = XPopupUtils.getRotateDegree(resource.absolutePath)
            val width = XPopupUtils.getAppWidth(photoView.context)
            val height = XPopupUtils.getAppHeight(photoView.context)
            val imageSize = XPopupUtils.getImageSize(resource)

            // An image within the app area, such as 800 by 600 on a 1080 by 1920 app, is loaded by
            // Glide at its own size. A larger one is decoded down to the app bounds and rotated by
            // the file's rotation degree.
            if (imageSize[0] <= width && imageSize[1] <= height) {
                Glide.with(photoView).load(resource)
                    .apply(RequestOptions().override(imageSize[0], imageSize[1]))
                    .into(photoView)
            } else {
                val bitmap = XPopupUtils.getBitmap(resource, width, height)
                photoView.setImageBitmap(
                    XPopupUtils.rotate(
                        bitmap, degree,
                        imageSize[0] / 2f, imageSize[1] / 2f
                    )
                )
            }
        }


    }

    class ImageFileTarget(
        private val progressBar: ProgressBar,
        private val view: View,
        private val loader: ImageViewerLoader,
        private val context: Context
    ) : ImageDownloadTarget() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            // On failure the progress bar is hidden and the index resource is shown in either view
            // type; a PhotoView also becomes zoomable.
            progressBar.visibility = View.GONE
            if (view is PhotoView) {
                view.setImageResource(loader.index)
                view.setZoomable(true)
            } else {
                (view as SubsamplingScaleImageView).setImage(ImageSource.resource(loader.index))
            }
        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // The bound is twice the app size; with 1080 and 1920 it becomes 2160 by 3840,
            // and larger images are decoded down to avoid running out of memory.
            val w = XPopupUtils.getAppWidth(context) * 2
            val h = XPopupUtils.getAppHeight(context) * 2
            val whArray = XPopupUtils.getImageSize(resource)
            val degree = XPopupUtils.getRotateDegree(resource.absolutePath)
            if (view is PhotoView) {
                progressBar.visibility = View.GONE
                (view as PhotoView).setZoomable(true)
                //图片的宽或高超过屏幕的两倍时，先压缩再显示，以免OOM
                if (whArray[0] > w || whArray[1] > h) {
                    val bitmap = XPopupUtils.getBitmap(resource, w, h)
                    (view as PhotoView).setImageBitmap(
                        XPopupUtils.rotate(
                            bitmap,
                            degree, whArray[0] / 2f, whArray[1] / 2f
                        )
                    )
                } else {//显示原图
                    Glide.with(view).load(resource)
                        .apply(
                            RequestOptions().error(loader.index).override(whArray[0], whArray[1])
                        ).into(view as ImageView)
                }
            } else {
                (view as SubsamplingScaleImageView).let {
                    var isLongImage = false
                    // A long image is taller relative to its width than the app is. For example,
                    // 1000 by 5000 gives 5.0 against 1920/1080 ≈ 1.78, so it starts at the top
                    // instead of being fitted inside.
                    if (1f * whArray[1] / whArray[0] > 1f * XPopupUtils.getAppHeight(context) / XPopupUtils.getAppWidth(context)) {//竖向的长图
                        isLongImage = true
                        it.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
                    } else it.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)

                    //根据图片尺寸计算双击缩放的dpi
                    val widthPixels = XPopupUtils.getScreenWidth(context)
                    val size = whArray[0] * whArray[1]
                    if (size != 0) {
                        // This uses integer division. With app and screen width 1080, a 1000 by
                        // 1000 image gives 1166400/1000000 = 1 and a double-tap dpi of 320, and
                        // 500 by 500 gives 4 and 80. At 2000 by 3000 the result is 0, so the
                        // default stays. The size check above prevents division by zero.
                        val zoomDpi = XPopupUtils.getAppWidth(context) * widthPixels / size
                        if (zoomDpi > 0) it.setDoubleTapZoomDpi(320 / zoomDpi)
                    }

                    it.setOrientation(degree)
                    // The progress bar is not hidden on this path; it is handed to
                    // LargeImageEventListener together with the fallback resource and the file.
                    it.setOnImageEventListener(
                        LargeImageEventListener(
                            it, progressBar,
                            loader.index, isLongImage, resource
                        )
                    )
                    // bitmap用于做缩略图
                    val bitmap = XPopupUtils.getBitmap(resource, XPopupUtils.getAppWidth(context), XPopupUtils.getAppHeight(context))
                    // The full dimensions go with the URI because a preview image is supplied
                    // alongside it. The app-sized bitmap acts as that preview while tiles decode,
                    // and when decoding it fails no preview is given.
                    it.setImage(
                        ImageSource.uri(Uri.fromFile(resource))
                            .dimensions(whArray[0], whArray[1]),
                        if (bitmap != null) ImageSource.cachedBitmap(bitmap) else null
                    )
                }
            }

        }
    }

    /**
     * Behaves as the library default; the override only delegates to super.
     */
    class StateChangedListener : SubsamplingScaleImageView.DefaultOnStateChangedListener() {
        override fun onCenterChanged(newCenter: PointF, origin: Int) {
            super.onCenterChanged(newCenter, origin)
        }
    }
}
