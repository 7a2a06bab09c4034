/*
 * loadImage builds Glide options and starts the load into the view; displayImage is the same call
 * under another name. Both are static for Java callers.
 */
package lib.core.commons.utils.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** A picture from an address, with corners rounded by "radius" (0: square), a placeholder and an error picture. */
class ImageLoadHelper {
    companion object {
        @JvmStatic
        fun loadImage(context: Context?, url: String?, radius: Int, placeholder: Int, error: Int, imageView: ImageView?) {
            // A null context or view ends the call without loading anything.
            if (context == null || imageView == null) return
            var options = RequestOptions().placeholder(placeholder).error(error)
            // Only a positive radius, in pixels, adds RoundedCorners; 0 or less keeps the corners
            // square.
            if (radius > 0) options = options.transform(RoundedCorners(radius))
            // Glide.with(context) ties the request to that context's lifecycle.
            Glide.with(context).load(url).apply(options).into(imageView)
        }

        @JvmStatic
        fun displayImage(context: Context?, url: String?, radius: Int, placeholder: Int, error: Int, imageView: ImageView?) =
            loadImage(context, url, radius, placeholder, error, imageView)
    }
}
