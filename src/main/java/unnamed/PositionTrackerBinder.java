/*
 * Reports the bound timeline item's position to a PositionReporter as the list scrolls. The
 * constructor registers a single PositionListener both as the list view's scroll listener and as a
 * host listener. Only onPageChanged and onItemSelected report: each passes the host's current
 * item, a new position and the last reported position. The other callbacks are forwarded to
 * ListenerDispatcher. lastPosition is shared state between the two reporting paths.
 */
package unnamed;

public class PositionTrackerBinder {
    public PositionTrackerBinder(ListHost<TimelineItem> host, PositionReporter reporter) {
        PositionListener positionListener = new PositionListener(host, reporter);
        host.getListView().addScrollListener(positionListener);
        host.addListener(positionListener);
    }

    static class PositionListener implements ListViewController.ScrollListener, ListHost.Listener {
        /**
         * Stays at -1 until the first report that updates it, so that first report receives -1 as
         * the previous position.
         */
        private int lastPosition = -1;
        private final ListHost<TimelineItem> listViewCtrl;
        private final PositionReporter sink;

        PositionListener(ListHost<TimelineItem> listViewCtrl, PositionReporter sink) {
            this.listViewCtrl = listViewCtrl;
            this.sink = sink;
        }

        @Override
        public void onScrollStateChanged(int i) {
            ListenerDispatcher.dispatchPageChanged(this, i);
        }

        @Override
        public void onViewHidden(ListViewController listViewController) {
            ListenerDispatcher.dispatchViewHidden(this, listViewController);
        }

        @Override
        public void onPageChanged(int i, int i2) {
            // Reports only while the host is bound and has an item. Otherwise the event is dropped
            // and lastPosition keeps its value.
            if (this.listViewCtrl.isBound()) {
                NullableOptional<TimelineItem> item = this.listViewCtrl.getItem();
                if (item.isPresent()) {
                    this.sink.report(item.get(), i, this.lastPosition);
                    // Updated whatever report returns, unlike in onItemSelected.
                    this.lastPosition = i;
                }
            }
        }

        @Override
        public void onViewDetached(ListViewController listViewController) {
            ListenerDispatcher.dispatchViewAttached(this, listViewController);
        }

        @Override
        public void onDataChanged(ListViewController listViewController) {
            ListenerDispatcher.dispatchViewDisplayed(this, listViewController);
        }

        @Override
        public void onLayoutComplete(ListViewController listViewController) {
            ListenerDispatcher.dispatchViewRecycled(this, listViewController);
        }

        @Override
        public void onPositionChanged(ListViewController listViewController) {
            ListenerDispatcher.dispatchViewDetached(this, listViewController);
        }

        @Override
        public void onScrolled(ListViewController listViewController, int i, int i2, int i3, boolean z) {
            ListenerDispatcher.dispatchScroll(this, listViewController, i, i2, i3, z);
        }

        @Override
        public void onItemSelected(ListViewController listViewController, int i) {
            if (this.listViewCtrl.isBound()) {
                NullableOptional<TimelineItem> item = this.listViewCtrl.getItem();
                // Acts only when i is 0; any other value is ignored.
                if (item.isPresent() && i == 0) {
                    // Integer average of footer count and top position, truncated: footer count 2
                    // and top position 7 give 9 / 2 = 4.
                    int topPosition = (listViewController.getFooterCount() + listViewController.getTopPosition()) / 2;
                    // lastPosition advances only when the reporter returns true. A rejected report
                    // leaves the previous position in place for the next call.
                    if (this.sink.report(item.get(), topPosition, this.lastPosition)) {
                        this.lastPosition = topPosition;
                    }
                }
            }
        }
    }
}
