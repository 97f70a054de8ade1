package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import javax.inject.Provider;

/**
 * The adapter used to process {@link TimelineItem} item types.
 */
public class TimelineItemAdapter
        extends BaseItemBinder2<TimelineItem, TimelineItemViewHolder> {

    private final Navigator<?> contentHandle;
    private final Activity activity;
    private final TimelineItemScribeReporter presenterFactory;
    private final Resources resources;

    /**
     * Constructor
     * @param resources the resources passed to created view holders
     * @param activity The host context
     * @param presenterFactory the scribe reporter passed to created view holders
     * @param contentHandle the navigator passed to created view holders
     */
    public TimelineItemAdapter(Resources resources,
                               Activity activity,
                               TimelineItemScribeReporter presenterFactory,
                                final Navigator<?> contentHandle) {
        super(TimelineItem.class);
        this.resources = resources;
        this.activity = activity;
        this.presenterFactory = presenterFactory;
        this.contentHandle = contentHandle;
    }

    /**
     * The holder is unbound once the release completable finishes. This keeps the binding tied to
     * that one release cycle.
     */
    @Override
    public void bindViewHolder(TimelineItemViewHolder adapter,
                                     TimelineItem timelineItemData,
                                     final CompletableAction releaseCompletable) {
        adapter.bind(timelineItemData);

        releaseCompletable.onCompleteRun(() -> adapter.unbind());
    }

    @Override
    public TimelineItemViewHolder createViewHolder(ViewGroup parent) {
        // Each call inflates a fresh layout and creates its own ItemViewHelper. Only the
        // constructor arguments are shared across holders.
        TimelineItemContentBinding timelineItemContentViewContainer = TimelineItemContentBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent);

        return new TimelineItemViewHolder(activity,
                resources,
                new ItemViewHelper(),
                timelineItemContentViewContainer,
                presenterFactory,
                contentHandle);
    }

    /**
     * Factory that pairs TimelineItem with the provided adapter and narrows matching through
     * canBind.
     */
    public static class TimelineItemAdapterFactory extends BaseItemBinder2.BaseFactory<TimelineItem> {

        /**
         * A factory used to support {@link TimelineItem} item types.
         *
         * @param getItemViewDelegate provides the adapter for these items.
         */
        public TimelineItemAdapterFactory(final Provider<TimelineItemAdapter> getItemViewDelegate) {
            super(TimelineItem.class, getItemViewDelegate);
        }

        @Override
        public boolean canBind(TimelineItem item) {
            // Only items whose content is available and whose displayType is 2 are bound by this
            // adapter. Every other TimelineItem is rejected here.
            return super.canBind(item) && item.content.isAvailable()
                    && item.displayType == 2;
        }
    }
}
