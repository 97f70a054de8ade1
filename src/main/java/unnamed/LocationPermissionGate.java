/*
 * Exposes location permission as a ResourceHandle whose Completable finishes once permission is
 * held. locationSubject only ever completes, never emits items. It completes when a permission
 * result for requestCode grants fine or coarse location, or when a lifecycle event arrives while
 * locationSettings already reports permission. A denied result instead shows the denial through
 * PermissionNavigator. release() starts a permission request only while not yet ready.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.subjects.BehaviorSubject;

public class LocationPermissionGate implements ResourceHandle {
    private final PermissionNavigator navigator;
    private final HostActivity permissionPrefs;
    private final LocationPermissionChecker locationSettings;
    private final BehaviorSubject<ConstantFunction> locationSubject;

    public LocationPermissionGate(ViewLifecycle2 lifecycle,
                                  EventSource<PermissionResult> permissionEventSource,
                                  PermissionNavigator navigator,
                                  HostActivity permissionPrefs,
                                  LocationPermissionChecker locationSettings,
                                  Integer requestCode) {
        this.navigator = navigator;
        this.permissionPrefs = permissionPrefs;
        this.locationSettings = locationSettings;
        this.locationSubject = BehaviorSubject.create();
        PermissionResults.observe(permissionEventSource, requestCode, this::onPermissionResult);
        RxExtensionsKt.subscribeWithCompletion(lifecycle.observeEvents(), this::onLocationReady);
    }

    private void onLocationReady(ConstantFunction event) {
        // The hasComplete check keeps repeated lifecycle events from completing the subject again.
        if (isReady() && !this.locationSubject.hasComplete()) {
            this.locationSubject.onComplete();
        }
    }

    private void onPermissionResult(PermissionResult result) {
        if (PermissionResults.isGranted(result, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            this.locationSubject.onComplete();
        } else {
            PermissionNavigator.showPermissionDenied(this.permissionPrefs, this.locationSettings);
        }
    }

    @Override
    public void release() {
        if (!isReady()) {
            this.navigator.requestPermission(7);
        }
    }

    @Override
    public Completable getResource() {
        // ignoreElements forwards only the terminal event, and a BehaviorSubject replays
        // completion, so subscribers arriving later complete at once.
        return this.locationSubject.ignoreElements();
    }

    @Override
    public boolean isReady() {
        return this.locationSettings.hasPermission();
    }
}
