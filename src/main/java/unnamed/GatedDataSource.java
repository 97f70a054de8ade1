/*
 * Passes loads through to BaseDataSource until a GateEvent turns them off. The constructor adds a
 * GateEventListener to the filter. When that listener receives a GateEvent, it clears
 * loadingAllowed, and every later call to e returns without reaching the superclass.
 */
package unnamed;

public class GatedDataSource extends BaseDataSource {

    /**
     * Volatile, so a change written while an event is handled is seen by whichever thread calls e.
     */
    private volatile boolean loadingAllowed = true;

    public GatedDataSource(FilterBuilder filter, ParcelableItem2 options) {
        super(filter, options);
        filter.add(new GateEventListener());
    }

    static void setLoadingAllowed(GatedDataSource dv, boolean loadingAllowed) {
        dv.loadingAllowed = loadingAllowed;
    }

    @Override
    public void e(com.google.android.exoplayer2.upstream.a dataSpec,
                  com.google.android.exoplayer2.upstream.b payload,
                  boolean indexAfter,
                  int index) {
        // While the flag is false, the call is dropped without any error or callback.
        if (loadingAllowed) {
            super.e(dataSpec, payload, indexAfter, index);
        }
    }

    public class GateEventListener extends EventListenerBase {
        private void onEvent(GateEvent e, EventContext ctx) throws Exception {
            setLoadingAllowed(GatedDataSource.this, false);
        }

        @Override
        public boolean accepts(ViewBase dv) {
            // Returns true for every view, so the listener takes no part in filtering.
            return true;
        }

        @Override
        protected void register() {
            subscribe(GateEvent.class, (e, ctx) -> onEvent(e, ctx));
        }
    }
}
