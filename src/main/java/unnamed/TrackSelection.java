/*
 * Contract for choosing among the tracks of a group during adaptive playback. It reports the
 * selected index and data, can blacklist a track for a duration, re-evaluates on buffer updates,
 * and has enable, disable, reset and stop calls. TrackSelectionFactory builds selections from
 * TrackDefinitions, each naming a group, its track indices and a type.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import java.util.List;

public interface TrackSelection extends TrackSelectionBase {
    int getSelectedIndex();

    boolean evaluateSwitch(long position, LoadChunk chunk, List<? extends MediaSegmentChunk> queue);

    boolean isBlacklisted(int index, long nowMs);

    void disable();

    boolean blacklist(int index, long durationMs);

    void setPlaybackSpeed(float speed);

    Object getSelectedTrackData();

    void enable();

    void updateSelection(long playbackPosition, long bufferedDuration, long availableDuration, List<? extends MediaSegmentChunk> queue, SegmentIterator[] iterators);

    void setSelectionLocked(boolean locked);

    int evaluateQuality(long playbackPosition, List<? extends MediaSegmentChunk> queue);

    int getEvaluationCount();

    Format getTrackGroup();

    int getSelectedFormatIndex();

    void reset();

    void stop();

    public interface TrackSelectionFactory {
        TrackSelection[] createTrackSelections(TrackSelection.TrackDefinition[] definitions, BandwidthEstimator2 bandwidthEstimator, MediaPeriodSource.Id periodId, com.google.android.exoplayer2.z0 timeline);
    }

    public final class TrackDefinition {
        public final int type;
        public final TrackGroupData group;
        public final int[] tracks;

        public TrackDefinition(TrackGroupData group, int... tracks) {
            // The varargs form uses type 0.
            this(group, tracks, 0);
        }

        public TrackDefinition(TrackGroupData group, int[] tracks, int type) {
            this.group = group;
            // The array is stored as given, so later changes by the caller show through.
            this.tracks = tracks;
            this.type = type;
        }
    }
}
