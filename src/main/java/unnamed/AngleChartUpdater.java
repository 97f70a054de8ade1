/*
 * Turns each suggestion's rank into an angle out of 360 degrees and stores it as the suggestion's
 * confidence. Angles are scaled against the largest rank among the data source's entries, not the
 * list passed in. The listener is told only about entries whose stored value actually changes.
 */
package unnamed;

import java.util.List;

public class AngleChartUpdater {
    private final SizedEntryGroup dataSource;

    public AngleChartUpdater(SizedEntryGroup source) {
        dataSource = source;
    }

    /**
     * Because maxValue starts at 0, an empty list or a list with only non-positive ranks both
     * yield 0.
     */
    private long findMaxValue(List<SearchSuggestion> entries) {
        if (entries.size() == 0) {
            return 0;
        }

        long maxValue = 0;
        for (SearchSuggestion entry : entries) {
            long rankValue = entry.getRank();
            if (rankValue > maxValue) {
                maxValue = rankValue;
            }
        }

        return maxValue;
    }

    public void updateAngles(List<SearchSuggestion> entries,
                             AngleListener listener) {
        long maxValue = findMaxValue(dataSource.getEntries());
        // A non-positive maximum means no positive rank exists, so nothing is scaled and dividing
        // by zero is avoided.
        if (maxValue <= 0) {
            return;
        }

        for (int i = 0; i < entries.size(); i++) {
            SearchSuggestion entry = entries.get(i);

            // Example: rank 25 against a maximum of 100 gives 360 * 0.25 = 90.0.
            float newValue = 360.0f * ((float) entry.getRank()/maxValue);
            // Float.compare counts an unchanged angle as equal, so the setter and listener are
            // skipped for it.
            if (Float.compare(entry.getConfidence(), newValue) != 0) {
                entry.setConfidence(newValue);

                if (listener != null) {
                    listener.onAngleChanged(entry);
                }
            }
        }
    }

    public interface AngleListener {
        void onAngleChanged(SearchSuggestion entry);
    }
}
