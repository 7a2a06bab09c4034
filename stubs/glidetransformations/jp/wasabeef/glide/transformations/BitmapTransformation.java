// Stands in for glide-transformations (jp.wasabeef, not served): the base that hands the
// context to each bitmap transformation, as the library's own base does.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap source = resource.get();
        int width = outWidth == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? source.getWidth() : outWidth;
        int height = outHeight == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? source.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), pool, source, width, height);
        return source.equals(transformed) ? resource : BitmapResource.obtain(transformed, pool);
    }

    protected abstract Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
