/*
 * Collects the details of one image request into a Fresco ControllerListener2.Extras object.
 * Viewport and focus point are reduced to plain numbers, while the maps, scale type, caller
 * context and main URI are assigned by reference.
 */
package app.image;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

import androidx.annotation.Nullable;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.STRICT)
public class ImageRequestFactory {

    /**
     * component and shortcut carry no Nullable mark, so under the strict Nullsafe mode callers
     * must pass maps for them.
     */
    public static ControllerListener2.Extras create(Map<String, Object> component, Map<String, Object> shortcut,
                                 @Nullable Map<String, Object> dataSource,
                                 @Nullable Rect viewport, @Nullable String scaleType,
                                 @Nullable PointF focusPoint, @Nullable Map<String, Object> image,
                                 @Nullable Object callerContext, @Nullable Uri mainUri) {
        ControllerListener2.Extras builder = new ControllerListener2.Extras();
        // A null viewport leaves width and height at the Extras defaults; Rect(10, 0, 110, 50)
        // gives width 100 and height 50, as each is a coordinate difference.
        if (viewport != null) {
            builder.viewportWidth = viewport.width();
            builder.viewportHeight = viewport.height();
        }
        builder.scaleType = scaleType;
        if (focusPoint != null) {
            builder.focusX = focusPoint.x;
            builder.focusY = focusPoint.y;
        }
        builder.callerContext = callerContext;
        builder.mainUri = mainUri;
        builder.datasourceExtras = dataSource;
        builder.imageExtras = image;
        builder.shortcutExtras = shortcut;
        builder.componentExtras = component;
        return builder;
    }
}
