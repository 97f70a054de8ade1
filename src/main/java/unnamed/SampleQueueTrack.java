/*
 * Reads one track's samples from a SampleQueueSource, guided by a state field. The state is -1
 * while unbound and otherwise holds the value bindTrack returned. The values -2 and -3 are special
 * binding results, and any other value is passed back to the source for readiness, reads, skips
 * and errors. bind is valid only from the unbound state, and unbind returns the track to -1.
 */
package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

import java.io.IOException;

final class SampleQueueTrack implements TrackStream {

    private final SampleQueueSource queueSource;
    private final int trackIndex;
    private int state;

    public SampleQueueTrack(SampleQueueSource queueSource, int trackIndex) {
        this.queueSource = queueSource;
        this.trackIndex = trackIndex;
        this.state = -1;
    }

    private boolean isBound() {
        int state = this.state;
        // A track counts as bound only when state holds a value other than the three negative
        // markers.
        return state != -1 && state != -3 && state != -2;
    }

    @Override
    public boolean isReady() {
        // State -3 counts as ready without consulting the source.
        return this.state == -3 || this.isBound() && this.queueSource.isTrackReady(this.state);
    }

    @Override
    public void maybeThrowError() throws IOException {
        int state = this.state;
        // State -2 is reported as a mapping error naming the MIME type of the first format in this
        // track's group.
        if (state == -2) {
            var format = this.queueSource.getTrackGroups().get(this.trackIndex).getFormat(0);
            throw new SampleQueueMappingException(format.sampleMimeType);
        } else {
            if (state == -1) {
                // An unbound track reports the source's own error, while a bound one reports the
                // error for its state.
                this.queueSource.maybeThrowSourceError();
            } else if (state != -3) {
                this.queueSource.maybeThrowTrackError(state);
            }

        }
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags) {
        int state = this.state;
        if (state == -3) {
            // In state -3 the buffer gets flag 4 and -4 is returned without touching the source;
            // an unbound track returns -3.
            buffer.addFlag(4);
            return -4;
        } else {
            return this.isBound() ? this.queueSource.readTrackData(this.state, formatHolder, buffer, flags) : -3;
        }
    }

    @Override
    public int skipData(long positionUs) {
        // An unbound track skips nothing and returns 0.
        return this.isBound() ? this.queueSource.skipTrackData(this.state, positionUs) : 0;
    }

    public void bind() {
        // Calling bind twice without an unbind in between fails this check.
        Preconditions4.checkArgument(this.state == -1);
        this.state = this.queueSource.bindTrack(this.trackIndex);
    }

    public void unbind() {
        int state = this.state;
        // unbindTrack is called for any state other than -1, including -2 and -3.
        if (state != -1) {
            this.queueSource.unbindTrack(this.trackIndex);
            this.state = -1;
        }
    }
}
