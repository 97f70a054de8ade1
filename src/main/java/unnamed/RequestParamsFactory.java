/*
 * Copies request inputs into a new MediaRequestListener.Params; a null viewport or focus point
 * leaves the matching fields at their defaults.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

public class RequestParamsFactory {
  public RequestParamsFactory() {
  }

  public static MediaRequestListener.Params create(Map<String, Object> componentAttributes, Map<String, Object> shortcutAttributes, Map<String, Object> sourceAttributes, Rect viewport, String styleName, PointF focusPoint, Map<String, Object> imageAttributes, Object tag, Uri uri) {
    MediaRequestListener.Params params = new MediaRequestListener.Params();
    if(viewport != null) {
      // Size comes from the rectangle's extent, not its position: a Rect from (10, 20) to (110,
      // 70) gives width 100 and height 50.
      params.width = viewport.width();
      params.height = viewport.height();
    }

    params.styleName = styleName;
    if(focusPoint != null) {
      params.focusX = focusPoint.x;
      params.focusY = focusPoint.y;
    }

    params.tag = tag;
    params.uri = uri;
    // The attribute maps are stored by reference, not copied.
    params.sourceAttributes = sourceAttributes;
    params.imageAttributes = imageAttributes;
    params.shortcutAttributes = shortcutAttributes;
    params.componentAttributes = componentAttributes;
    return params;
  }
}
