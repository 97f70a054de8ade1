/*
 * Forwards each p(CameraPosition) call unchanged to the listener given at construction; the outer
 * dei argument is not kept.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

final class CameraListenerAdapter
        extends jwa0 {
    private final dei.a listener;

    CameraListenerAdapter(dei outer, dei.a listener) {
        this.listener = listener;
    }

    @Override
    public final void p(CameraPosition cameraPosition) {
        listener.p(cameraPosition);
    }
}
