package app.image;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

import androidx.annotation.Nullable;

import o8.c_2;

import q9.n_2;

@n_2(n_2.a_2.STRICT)
public class ImageRequestFactory {

    /**
     * Copies the arguments into a fresh builder field by field and returns the builder unbuilt, so
     * the caller can still adjust it. Size and focus fields are left at their defaults when
     * viewport or focusPoint is null.
     */
    public static c_2.a_2 create(Map<String, Object> component, Map<String, Object> shortcut,
                                 @Nullable Map<String, Object> dataSource,
                                 @Nullable Rect viewport, @Nullable String scaleType,
                                 @Nullable PointF focusPoint, @Nullable Map<String, Object> image,
                                 @Nullable Object callerContext, @Nullable Uri mainUri) {
        c_2.a_2 builder = new c_2.a_2();
        if (viewport != null) {
            // Only the viewport's size is kept. Its offset is dropped, so a Rect from (10,10) to
            // (110,60) gives 100 by 50.
            builder.g = viewport.width();
            builder.h = viewport.height();
        }
        builder.i = scaleType;
        if (focusPoint != null) {
            builder.j = focusPoint.x;
            builder.k = focusPoint.y;
        }
        builder.e = callerContext;
        builder.f = mainUri;
        builder.c = dataSource;
        builder.d = image;
        builder.b = shortcut;
        builder.a = component;
        return builder;
    }
}
