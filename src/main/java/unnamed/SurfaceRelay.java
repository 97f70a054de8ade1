/*
 * Relays the latest Surface, with null wrapped as an empty optional, through a subject that
 * replays one buffered value. Release completes the subject, and any observer subscribing after
 * release gets a single empty value instead. All three methods synchronize on the instance.
 */
package unnamed;

import android.view.Surface;

public class SurfaceRelay implements Releasable {

    private final BufferedSubject<NullableOptional<Surface>> surfaceSubject = BufferedSubject.create(1);
    private boolean released;

    public synchronized void setSurface(Surface surface) {
        surfaceSubject.onNext(NullableOptional.ofNullable(surface));
    }

    public synchronized io.reactivex.Observable<NullableOptional<Surface>> observeSurface() {
        if (released) {
            // after release, emit a single empty value instead of the subject
            return io.reactivex.Observable.just(NullableOptional.<Surface>empty());
        }
        return surfaceSubject;
    }

    @Override
    public synchronized void release() {
        released = true;
        surfaceSubject.onComplete();
    }
}
