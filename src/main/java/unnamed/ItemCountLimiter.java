/*
 * Ranks and filters queued API responses by the error codes they carry. The score is the highest
 * error code, and isEligibleIn passes only items whose highest code is 0. isEligible admits items
 * that have at least one non-negative error code until limit admissions have been counted; the
 * count lives in this instance and is never reset.
 */
package unnamed;

import java.util.Locale;

/**
 * Accepts up to a given number of items whose response carries an error with a non-negative code.
 */
public class ItemCountLimiter<OBJECT> extends RankedItemFilter<ApiResponse<OBJECT, EntityList>> {
    private final int limit;
    /**
     * Compared with limit by equality: a limit of 0 admits nothing, while a negative limit is
     * never reached, so admissions are uncapped.
     */
    private int count;

    public ItemCountLimiter() {
        this(1);
    }

    public ItemCountLimiter(int n) {
        limit = n;
    }

    @Override
    public long getScore(RankableItem<ApiResponse<OBJECT, EntityList>> queueItem) {
        return getMaxPriority(queueItem);
    }

    @Override
    public String getKey() {
        // Example: this class with limit 1 gives the key "ItemCountLimiter_count1".
        return String.format(Locale.ENGLISH, "%s_count%d", new Object[]{getClass().getSimpleName(), Integer.valueOf(limit)});
    }

    @Override
    public final boolean isEligible(RankableItem<ApiResponse<OBJECT, EntityList>> queueItem) {
        if (queueItem.getResponse() == null) {
            return false;
        }
        if (count == limit) {
            return false;
        }
        EntityList errors = queueItem.getResponse().errors;
        if (!MapChecks.isEmpty(errors)) {
            for (ErrorCode errorCode : errors) {
                if (errorCode.code >= 0) {
                    count++;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isEligibleIn(FilterContext handle, RankableItem<ApiResponse<OBJECT, EntityList>> queueItem) {
        // True only when the highest code is exactly 0: codes [0, -2] pass, [0, 4] do not.
        return getMaxPriority(queueItem) == 0;
    }

    /**
     * Returns -1 for a missing response or empty error list, else the largest code; codes below -1
     * leave it at -1. Example: codes [-5, 3, 0] give 3, since -5 fails the check and 0 is below 3.
     */
    final int getMaxPriority(RankableItem<ApiResponse<OBJECT, EntityList>> queueItem) {
        int maxPriority = -1;
        if (queueItem.getResponse() == null) {
            return maxPriority;
        }
        EntityList errors = queueItem.getResponse().errors;
        if (MapChecks.isEmpty(errors)) {
            return maxPriority;
        }
        for (ErrorCode errorCode : errors) {
            if (errorCode.code >= maxPriority) {
                maxPriority = errorCode.code;
            }
        }
        return maxPriority;
    }
}
