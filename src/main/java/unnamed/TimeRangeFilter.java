/*
 * Produces a new SplitInstallSessionState by laying this filter's fields over an existing state.
 * The nullable fields limit, minTime, maxTime, ids and excluded act as optional overrides: null
 * keeps the state's value and anything else replaces it. start and end are primitives, so they
 * always replace the state's values.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import java.util.ArrayList;
import java.util.List;

public final class TimeRangeFilter implements StateUpdater {
    public final Integer limit;
    public final int start;
    public final int end;
    public final Long minTime;
    public final Long maxTime;
    public final List ids;
    public final List excluded;

    public TimeRangeFilter(Integer limit, int start, int end, Long minTime, Long maxTime, List ids, List excluded) {
        this.limit = limit;
        this.start = start;
        this.end = end;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.ids = ids;
        this.excluded = excluded;
    }

    @Override
    public final SplitInstallSessionState applyTo(SplitInstallSessionState state) {
        Integer limit = this.limit;
        int start = this.start;
        int end = this.end;
        Long minTime = this.minTime;
        Long maxTime = this.maxTime;
        List ids = this.ids;
        List excluded = this.excluded;
        int status = StateDefaults.status;
        // With no prior state, an all-zero base with empty lists is used, so every null override
        // resolves to 0 or an empty list.
        if (state == null) {
            state = SplitInstallSessionState.create(0, 0, 0, 0L, 0L, new ArrayList<>(), new ArrayList<>());
        }

        int resolvedLimit;
        // For example, a null limit over a state limit of 5 gives 5, while a limit of 7 gives 7
        // whatever the state holds.
        if (limit == null) {
            resolvedLimit = state.getLimit();
        } else {
            resolvedLimit = limit;
        }

        long resolvedMinTime;
        if (minTime == null) {
            resolvedMinTime = state.getMinTime();
        } else {
            resolvedMinTime = minTime;
        }

        long resolvedMaxTime;
        if (maxTime == null) {
            resolvedMaxTime = state.getMaxTime();
        } else {
            resolvedMaxTime = maxTime;
        }


        if (ids == null) {
            ids = state.getIds();
        }

        List resolvedExcluded;
        if (excluded == null) {
            resolvedExcluded = state.getExcluded();
        } else {
            resolvedExcluded = excluded;
        }

        // start and end pass straight through and overwrite whatever the input state held.
        return SplitInstallSessionState.create(resolvedLimit, start, end, resolvedMinTime, resolvedMaxTime, ids, resolvedExcluded);
    }
}
