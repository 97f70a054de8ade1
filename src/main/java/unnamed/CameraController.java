package unnamed;

import io.reactivex.Observable;

/**
 * Controller that gives some camera functionality, such as {@link #startPreview()}
 * and {@link #switchCamera}.
 */
public interface CameraController {
    enum CameraFacing {
        FRONT, BACK
    }

    /**
     * DISABLED and UNSUPPORTED are separate states, so callers can tell them apart.
     */
    enum CameraAvailability {
        ENABLED, DISABLED, UNSUPPORTED
    }

    ;

    void startPreview();
    Observable<CameraFacing> facingChanges();
    CameraFacing getFacing();
    CameraAvailability getAvailability();
    void switchCamera();
    Observable<Boolean> observeFlash();
    Observable<Boolean> observeTorch();
}
