/*
 * Releasable that, on release, reports itself as completed to the listener given at construction.
 */
package unnamed;

final class ReleasableTask extends Releasable {

    private final TimedSampleBase.Listener<Releasable> releaser;

    public ReleasableTask(TimedSampleBase.Listener<Releasable> releaser) {
        this.releaser = releaser;
    }

    @Override
    public final void onRelease() {
        releaser.onCompleted(this);
    }
}
