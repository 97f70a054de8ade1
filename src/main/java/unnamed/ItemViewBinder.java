/*
 * Contract for an item view: exposes its View and a click stream, and supports binding, binding
 * with a selection flag, recycling and unbinding.
 */
package unnamed;

import android.view.View;

public interface ItemViewBinder {
    View getView();

    io.reactivex.Observable<FleetSendResponse> clicks();

    void bind(SurfaceController surfaceController, BindingContext viewEntity);
    void bindWithOptions(TopicsEntity topicsEntity, BindingContext viewEntity, boolean isSelected);
    void recycle();
    void unbind();
}
