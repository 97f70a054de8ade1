/*
 * Attaches one Surface to up to two view states from the item, the first and then the default,
 * through the host cast to RenderHostImpl.
 */
package unnamed;

import android.view.Surface;

public class SurfaceRenderer implements SurfaceHandler {

    @Override
    public void renderSurface(Surface surface, ParcelableItem3 parcelableItem3, RenderHost packageRuleDefaultResource) {
        ViewState3 viewState = parcelableItem3.getFirst();
        ViewState3 parcelableSurfaceViewState = parcelableItem3.getDefault();

        if (viewState != null) {
            ((RenderHostImpl) packageRuleDefaultResource).attachSurface(viewState, surface);
        }

        if (parcelableSurfaceViewState != null) {
            ((RenderHostImpl) packageRuleDefaultResource).attachSurface(parcelableSurfaceViewState, surface);
        }
    }
}
