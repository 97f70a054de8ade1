/*
 * Supplies a new RangeCalculator on each call: get() forwards to the static newInstance(), which
 * needs no dependencies.
 */
package tv.periscope.android.ui.broadcast.timecode.presenter;

import unnamed.Provider3;
import unnamed.RangeCalculator;

public final class TimecodePlaylistDelegate_Factory implements Provider3<RangeCalculator> {
    public static RangeCalculator newInstance() {
        return new RangeCalculator();
    }

    @Override
    public RangeCalculator get() {
        return newInstance();
    }
}
