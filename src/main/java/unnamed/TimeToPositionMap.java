/*
 * Seek map built from a table of per-segment position and time steps. create sums them into two
 * parallel arrays at segment boundaries: positions starting at startTimeUs and times in ms
 * starting at 0. getSeekPoints clamps a requested time, converts it to ms and interpolates a
 * position from the time array; getTimeUs goes the other way, interpolating a time from a position
 * and converting it back to µs. Both lookups share interpolate, which relies on the input array
 * rising from boundary to boundary.
 */
package unnamed;

import android.util.Pair;
import com.google.android.exoplayer2.util.Util;

final class TimeToPositionMap implements SeekPointSource {
    /**
     * Running sum of timeStep plus each time deviation, one per boundary; the lookups treat these
     * values as milliseconds.
     */
    private final long[] cumulativeBytes;
    private final long durationUs;
    /**
     * Running position per boundary, starting at startTimeUs and increased by positionStep plus
     * each position deviation.
     */
    private final long[] segmentStartTimesUs;

    public static TimeToPositionMap create(long startTimeUs, SeekTableFrame segmentIndex, long durationUs) {
        // timeDeviations must be at least as long as positionDeviations. With startTimeUs 1000,
        // positionStep 500, positionDeviations [0, 20], timeStep 40 and timeDeviations [0, -5],
        // the arrays become [1000, 1500, 2020] and [0, 40, 75].
        int segmentCount = segmentIndex.positionDeviations.length;
        int timesLength = segmentCount + 1;
        long[] segmentStartTimesUs = new long[timesLength];
        long[] cumulativeBytes = new long[timesLength];
        segmentStartTimesUs[0] = startTimeUs;
        cumulativeBytes[0] = 0;
        long runningPosition = startTimeUs;
        long runningTime = 0;
        for (int i = 1; i <= segmentCount; i++) {
            long nextPosition = runningPosition + ((long) (segmentIndex.positionStep + segmentIndex.positionDeviations[i - 1]));
            runningTime += (long) (segmentIndex.timeStep + segmentIndex.timeDeviations[i - 1]);
            segmentStartTimesUs[i] = nextPosition;
            cumulativeBytes[i] = runningTime;
            runningPosition = nextPosition;
        }
        return new TimeToPositionMap(segmentStartTimesUs, cumulativeBytes, durationUs);
    }

    private TimeToPositionMap(long[] segmentStartTimesUs, long[] cumulativeBytes, long durationUs) {
        this.segmentStartTimesUs = segmentStartTimesUs;
        this.cumulativeBytes = cumulativeBytes;
        // For the sentinel Long.MIN_VALUE + 1, the duration is taken from the last summed time,
        // converted from ms to µs.
        this.durationUs = durationUs == -9223372036854775807L ? TimeConversions.msToUs(cumulativeBytes[cumulativeBytes.length - 1]) : durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getTimeUs(long timeUs) {
        // The argument is looked up against the position array, and the interpolated time is
        // converted from ms to µs.
        return TimeConversions.msToUs(((Long) interpolate(timeUs, this.segmentStartTimesUs, this.cumulativeBytes).second).longValue());
    }

    @Override
    public SeekResult.Points getSeekPoints(long timeUs) {
        // Clamping to [0, durationUs] keeps the ms value inside the time array's span for any
        // request within the duration.
        Pair<Long, Long> timeAndPosition = interpolate(TimeConversions.usToMs(Util.constrainValue(timeUs, 0, this.durationUs)), this.cumulativeBytes, this.segmentStartTimesUs);
        return new SeekResult.Points(new PlaybackPosition(TimeConversions.msToUs((Long) timeAndPosition.first), ((Long) timeAndPosition.second).longValue()));
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public long getEndPosition() {
        return -1;
    }

    // Linearly interpolates the output value for the given input between the surrounding reference points.
    private static Pair<Long, Long> interpolate(long input, long[] inputArray, long[] outputArray) {
        // Index of the largest entry not above input; the in-bounds flag maps an input below the
        // first entry to index 0.
        int low = Util.binarySearchFloor(inputArray, input, true, true);
        long lowerInput = inputArray[low];
        long lowerOutput = outputArray[low];
        int high = low + 1;
        // At or past the last boundary, the last point itself is returned, not the requested
        // input.
        if (high == inputArray.length) {
            return Pair.create(Long.valueOf(lowerInput), Long.valueOf(lowerOutput));
        }
        long higherInput = inputArray[high];
        long higherOutput = outputArray[high];
        // With inputs [0, 100, 300], outputs [1000, 1500, 2500] and input 200: low is 1, the
        // fraction is (200-100)/(300-100) = 0.5, times 1000 is 500, plus 1500 gives (200, 2000);
        // equal neighbouring inputs use fraction 0 to avoid dividing by zero.
        return Pair.create(Long.valueOf(input), Long.valueOf(((long) ((higherInput == lowerInput ? 0.0d : ((double) input - lowerInput) / (higherInput - lowerInput)) * (higherOutput - lowerOutput))) + lowerOutput));
    }
}
