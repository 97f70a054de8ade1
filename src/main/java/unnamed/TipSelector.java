/*
 * Chooses a logged TimedRecord according to how many timelines were visited: records labelled in
 * viewerTipIds for small counts, others for larger counts, and none past 100. The candidates come
 * from the logger, are sorted with RecordComparator and filtered by label. The first one older
 * than TipResources.tipIntervalMillis is returned.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TipSelector extends LoggingComponent {
    private static final Set<String> viewerTipIds;
    private final CollectionFilters.Condition<TimedRecord> viewerTipFilter = record -> isViewerTip(record);
    private final CollectionFilters.Condition<TimedRecord> nonViewerTipFilter = record -> isNotViewerTip(record);
    private final RecordComparator tipComparator = new RecordComparator();

    public TipSelector(Logger6 logger) {
        super(logger);
    }

    private static boolean isViewerTip(TimedRecord record) {
        return viewerTipIds.contains(record.getLabel());
    }

    static {
        HashSet hashSet = new HashSet();
        viewerTipIds = hashSet;
        hashSet.add("tip_viewer_1");
    }

    private TimedRecord pickTip(CollectionFilters.Condition<TimedRecord> predicate) {
        List<TimedRecord> history = getLogger().getRecords(4);
        Collections.sort(history, tipComparator);
        Collection<TimedRecord> filtered = CollectionFilters.filter(history, predicate);
        long now = System.currentTimeMillis();
        // The sort happens before filtering, so the earliest qualifying record in comparator order
        // wins; null is returned when every candidate is too recent.
        for (TimedRecord select : filtered) {
            if (now - select.getTimestamp() > TipResources.tipIntervalMillis) {
                return select;
            }
        }
        return null;
    }

    private static boolean isNotViewerTip(TimedRecord record) {
        return !viewerTipIds.contains(record.getLabel());
    }

    public TimedRecord selectTip(long timelinesVisited) {
        // For example, 3 visits selects viewer records, 4 through 100 select the others, and 101
        // returns null.
        if (timelinesVisited > 100L) {
            return null;
        }
        if (timelinesVisited > 3L) {
            return pickTip(nonViewerTipFilter);
        }
        return pickTip(viewerTipFilter);
    }
}
