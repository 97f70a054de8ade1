/*
 * Declares a playable span of media. Callers prepare it with a callback and a start position, then
 * read track groups, select tracks, seek and discard buffered data, passing positions in
 * microseconds where parameters are named so. Several methods override PlaybackClock members.
 */
package unnamed;

import java.io.IOException;

public interface MediaPeriod extends PlaybackClock {

    /**
     * A callback to be notified of {@link MediaPeriod} events.
     */
    interface MediaPeriodCallback extends PlaybackListener<MediaPeriod> {

        /**
         * Called when preparation completes.
         *
         * @param mediaPeriod The prepared {@link MediaPeriod}.
         */
        void onPrepared(MediaPeriod mediaPeriod);

    }

    /**
     * Completion is reported later through the callback's onPrepared rather than by this call
     * returning.
     */
    void prepare(MediaPeriodCallback callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    @Override
    long getBufferedPositionUs();

    @Override
    long getPosition();

    long readDiscontinuity();

    long seekTo(long positionUs);

    long seekWithParameters(long positionUs, SeekParameters seekParameters);

    @Override
    boolean canSeekTo(long loadingPositionUs);

    @Override
    boolean isPaused();

    @Override
    void updatePosition(long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

}
