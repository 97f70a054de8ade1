package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

/**
 * Default implementations for some methods of {@link Renderer} and {@link RendererApi}.
 */
public abstract class BaseRenderer implements Renderer, RendererApi {
    private RendererStream configuration;
    private int index;
    private SampleStream sampleStream;
    private Format[] streamFormats;
    /**
     * Added to timestamps read from the stream and subtracted from skip positions, which maps
     * stream time to renderer time.
     */
    private long streamOffsetUs;
    private long lastResetPositionUs;
    private final int trackType;
    private final FormatHolder formatHolder;

    private boolean inErrorHandling;
    private long readingPositionUs;

    // 0 = disabled, 1 = enabled, 2 = started.
    private int state;

    private boolean streamEnded;

    /**
     * @param trackType The track type that the renderer handles.
     */
    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        formatHolder = new FormatHolder();
        // Long.MIN_VALUE means "read to end". Starting there lets the first replaceStream set the
        // start position.
        readingPositionUs = Long.MIN_VALUE;
    }

    /**
     * Called when the renderer is disabled.
     */
    protected abstract void onDisabled();

    /**
     * Called when the renderer is enabled.
     *
     * @throws ExoPlaybackException If an error occurs.
     */
    protected void onEnabled(boolean joining, boolean mayRenderStartOfStream)
        throws ExoPlaybackException {
    }

    /**
     * Called when the renderer's position is reset.
     *
     * @throws ExoPlaybackException If an error occurs.
     */
    protected abstract void onPositionReset(long positionUs, boolean joining)
        throws ExoPlaybackException;

    /**
     * Called when the renderer is started.
     *
     * @throws ExoPlaybackException If an error occurs.
     */
    protected void onStart() throws ExoPlaybackException {
    }

    /**
     * Called when the renderer is stopped.
     */
    protected void onStop() {
    }

    /**
     * Called when the renderer is reset.
     */
    protected void onReset() {
    }

    /**
     * Called when the renderer's stream has changed.
     *
     * @throws ExoPlaybackException If an error occurs.
     */
    protected abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs)
        throws ExoPlaybackException;

    /**
     * Returns the formats of the currently enabled stream.
     */
    protected final Format[] getStreamFormats() {
        return Assertions.checkNotNull(streamFormats);
    }

    /**
     * Returns the cleared {@link FormatHolder} instance.
     */
    protected final FormatHolder getFormatHolder() {
        // The holder is shared, so each call clears whatever a previous caller read into it.
        formatHolder.clear();
        return formatHolder;
    }

    /**
     * Returns the configuration passed when the renderer was enabled.
     */
    protected final RendererStream getConfiguration() {
        return Assertions.checkNotNull(configuration);
    }

    /**
     * Returns the index of the renderer.
     */
    protected final int getIndex() {
        return index;
    }

    /**
     * Returns whether the upstream source is ready.
     */
    protected final boolean isSourceReady() {
        // Once the stream is read to its end, readiness is just whether the current stream is
        // final.
        return hasReadStreamToEnd() ? streamEnded : Assertions.checkNotNull(sampleStream).isReady();
    }

    /**
     * Reads from the enabled upstream source and shifts read timestamps by the stream offset.
     *
     * @param formatHolder A {@link FormatHolder} object to read the format into.
     * @param buffer A {@link DecoderInputBuffer} to read samples into.
     * @param readFlags Flags controlling the behavior of this read operation.
     * @return The read result.
     */
    protected final int readSource(
        FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        Assertions.checkNotNull(sampleStream);
        int result = sampleStream.readData(formatHolder, buffer, readFlags);
        // -4: a buffer was read, -5: a format was read, -3: nothing was read.
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                // An end-of-stream buffer is reported as "nothing read" until the stream is marked
                // final, so the subclass never ends while another stream may still be attached.
                readingPositionUs = Long.MIN_VALUE;
                return streamEnded ? -4 : -3;
            }
            // Shifts the sample into renderer time. With an offset of 1,000,000 µs, a sample at
            // 500,000 becomes 1,500,000. The reading position only moves forward.
            buffer.timeUs += streamOffsetUs;
            readingPositionUs = Math.max(readingPositionUs, buffer.timeUs);
        } else if (result == -5) {
            Format format = Assertions.checkNotNull(formatHolder.format);
            // A subsample offset of Long.MAX_VALUE is left untouched; any other value is shifted
            // by the stream offset.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.format =
                    format.buildUpon().setSubsampleOffsetUs(format.subsampleOffsetUs + streamOffsetUs).build();
            }
        }
        return result;
    }

    /**
     * Skips samples of the upstream source up to the given position.
     *
     * @param positionUs The position in microseconds.
     * @return The number of samples that were skipped.
     */
    protected int skipSource(long positionUs) {
        // Converts back to stream time before skipping.
        return Assertions.checkNotNull(sampleStream).skipData(positionUs - streamOffsetUs);
    }

    @Override
    public final void reset() {
        // Only allowed while disabled.
        Assertions.checkState(state == 0);
        formatHolder.clear();
        onReset();
    }

    @Override
    public final void disable() {
        // Only allowed from enabled, not started, so stop must come first. It drops the stream and
        // clears the final flag.
        Assertions.checkState(state == 1);
        formatHolder.clear();
        state = 0;
        sampleStream = null;
        streamFormats = null;
        streamEnded = false;
        onDisabled();
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public int getAdaptationSupport() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public void handleMessage(int messageType, Object message)
        throws ExoPlaybackException {
        // Do nothing.
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        Assertions.checkNotNull(sampleStream).maybeThrowError();
    }

    @Override
    public final SampleStream getStream() {
        return sampleStream;
    }

    /** Returns whether the reading position is unset, i.e. the stream has been read to its end. */
    @Override
    public final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    /** Returns whether the current stream is final. */
    @Override
    public final boolean isCurrentStreamFinal() {
        return streamEnded;
    }

    /** Indicates that the current stream is final. */
    @Override
    public final void setCurrentStreamFinal() {
        streamEnded = true;
    }

    @Override
    public final void enable(
        RendererStream configuration,
        Format[] formats,
        SampleStream stream,
        long positionUs,
        boolean joining,
        boolean mayRenderStartOfStream,
        long startPositionUs,
        long offsetUs)
        throws ExoPlaybackException {
        // The state is set before onEnabled. replaceStream runs before onPositionReset, so the
        // subclass already has formats and offset when the position is reset.
        Assertions.checkState(state == 0);
        this.configuration = configuration;
        state = 1;
        lastResetPositionUs = positionUs;
        onEnabled(joining, mayRenderStartOfStream);
        replaceStream(formats, stream, startPositionUs, offsetUs);
        onPositionReset(positionUs, joining);
    }

    @Override
    public final void replaceStream(
        Format[] formats,
        SampleStream sampleStream,
        long startPositionUs,
        long offsetUs)
        throws ExoPlaybackException {
        // No stream may replace one already marked final.
        Assertions.checkState(!streamEnded);
        this.sampleStream = sampleStream;
        // The reading position is kept unless the previous stream was read to its end.
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = startPositionUs;
        }
        this.streamFormats = formats;
        streamOffsetUs = offsetUs;
        onStreamChanged(formats, startPositionUs, offsetUs);
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        // A position reset makes the current stream non-final again.
        streamEnded = false;
        lastResetPositionUs = positionUs;
        readingPositionUs = positionUs;
        onPositionReset(positionUs, false);
    }

    @Override
    public final long getReadingPositionUs() {
        return readingPositionUs;
    }

    @Override
    public PlaybackStateHolder getMediaClock() {
        return null;
    }

    /**
     * Creates an {@link ExoPlaybackException} for the given {@link Throwable}.
     *
     * @param error The {@link Throwable} corresponding to the exception.
     * @param format The format associated with the exception.
     * @param isRecoverable True if the error is recoverable. False if fatal.
     * @param errorCode A specific error code.
     */
    protected final ExoPlaybackException createRendererExceptionWithFlag(
        Throwable error, Format format,
        boolean isRecoverable, int errorCode) {
        // This default stays when there is no format, when the check is re-entered, or when
        // supportsFormat throws.
        int formatSupport = 4;
        if (format != null && !inErrorHandling) {
            // Guards against recursion if checking the format fails itself.
            inErrorHandling = true;
            try {
                formatSupport = FormatSupportUtils.getFormatSupportFlags(supportsFormat(format));
            } catch (ExoPlaybackException e) {
                // Keep the default format support.
            } finally {
                inErrorHandling = false;
            }
        }
        return ExoPlaybackException.createForRenderer(
            error, getName(), getIndex(), format, formatSupport, isRecoverable, errorCode);
    }

    /**
     * Creates a non-recoverable {@link ExoPlaybackException} for the given {@link Throwable}.
     *
     * @param error The {@link Throwable} corresponding to the exception.
     * @param format The format associated with the exception.
     * @param errorCode A specific error code.
     */
    protected final ExoPlaybackException createRendererException(
        Throwable error,
        Format format,
        int errorCode) {
        return createRendererExceptionWithFlag(error, format, /* isRecoverable= */ false, errorCode);
    }

    /**
     * Returns this renderer as its {@link RendererApi}.
     */
    @Override
    public final RendererApi getCapabilities() {
        return this;
    }

    /**
     * Sets the operating playback speed.
     *
     * @param currentSpeed The current speed.
     * @param targetSpeed The target speed.
     */
    @Override
    public void setPlaybackSpeed(float currentSpeed, float targetSpeed) {
        // Any checked exception from applying the speed propagates unchanged, even though this
        // method declares none.
        try {
            RendererUtils.applySpeed(this, currentSpeed, targetSpeed);
        } catch (Throwable e) {
            // Passes any exception on unchanged without declaring it.
            throw rethrow(e);
        }
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final void start() throws ExoPlaybackException {
        // Only an enabled renderer may start, and only a started one may stop.
        Assertions.checkState(state == 1);
        state = 2;
        onStart();
    }

    @Override
    public final void stop() {
        Assertions.checkState(state == 2);
        state = 1;
        onStop();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as-is. The return
        // type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
