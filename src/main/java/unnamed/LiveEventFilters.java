/*
 * Static helpers for broadcasts wrapped in NullableOptional. They test whether a broadcast has
 * ended or is playable, compare two keyed broadcasts by max viewers, and build a timed or untimed
 * location from a broadcast's stream URL and replay URL.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint("NullableEnum")
public class LiveEventFilters {
    public static Predicate3<NullableOptional<Broadcast>> liveStreamPredicate() {
        // Passes only present broadcasts whose state is ENDED or TIMED_OUT; an empty optional
        // fails.
        return (i) -> isEnded(i);
    }

    public static boolean isPlayable(NullableOptional<Broadcast> broadcast) {
        // An empty optional is never playable; a present one must be running or pinned.
        return broadcast.isPresent() && (broadcast.get().isRunning() || broadcast.get().isPinned());
    }

    public static ThrowingBiPredicate<SafePair<String, NullableOptional<Broadcast>>, SafePair<String, NullableOptional<Broadcast>>> createComparator() {
        return (first, second) -> compareByRank(first, second);
    }

    public static ParcelableLabeled createTimeLimit(Broadcast broadcast) {
        try {
            // The stream URL text is parsed as a long: "90" gives 90 and a TimedLocation, while
            // null or empty gives 0 and, like any value of zero or below, an UntimedLocation.
            long timeLimit = StringUtilsKt.isNullOrEmpty(broadcast.getStreamUrl()) ? 0L : Long.parseLong(broadcast.getStreamUrl());
            if (timeLimit > 0) {
                return new TimedLocation(timeLimit, broadcast.getReplayUrl());
            }

            return new UntimedLocation(broadcast.getReplayUrl());
        } catch (NumberFormatException e) {
            // A non-numeric value such as "abc" is reported here and then falls through to an
            // UntimedLocation with the replay URL.
            ErrorReporter.report(e);
        }

        return new UntimedLocation(broadcast.getReplayUrl());
    }

    public static boolean isFinished(BroadcastState state) {
        return state == BroadcastState.ENDED || state == BroadcastState.TIMED_OUT;
    }

    private static boolean isEnded(NullableOptional<Broadcast> broadcast) throws Exception {
        return broadcast.isPresent() && isFinished(broadcast.get().getState());
    }

    private static boolean compareByRank(SafePair<String, NullableOptional<Broadcast>> hasRank, SafePair<String, NullableOptional<Broadcast>> withRank) throws Exception {
        // An empty second broadcast counts as a match whatever the first holds; an empty first
        // with a present second does not.
        if (withRank.getSecond().isEmpty()) {
            return true;
        } else if (hasRank.getSecond().isEmpty()) {
            return false;
        }

        // Null max-viewer counts become 0, so a null count and a count of 0 compare equal.
        return Preconditions2.defaultIfNull(hasRank.getSecond().get().getMaxViewers(), 0).intValue() == Preconditions2.defaultIfNull(withRank.getSecond().get().getMaxViewers(), 0).intValue();
    }

}
