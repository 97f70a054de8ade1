/*
 * Renderer built on ExoPlayer's Format types that reads metadata samples, decodes them with the
 * parser created in onStreamChanged, and holds each result as one pending bundle until the
 * playback position reaches its timestamp. Delivery goes through a Handler on the given looper
 * when there is one, and otherwise straight to the output listener on the calling thread.
 * inputEnded, pendingOutput and outputEnded form the end-of-stream state. Output ends only after
 * input has ended and the last pending bundle has been delivered.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.util.Util;
import java.util.ArrayList;
import java.util.List;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    private final Handler handler;
    private final MetadataBuffer inputBuffer;
    private final MetadataOutputListener metadataOutput;
    private final MetadataParserFactory decoderFactory;
    private boolean inputEnded;
    private MetadataBundle pendingOutput;
    private long pendingOutputTimeUs;
    private ClientFactory2 decoder;
    private long streamOffsetUs;
    private boolean outputEnded;

    public MetadataRenderer(MetadataOutputListener metadataOutput, Looper looper) {
        this(metadataOutput, looper, MetadataParserFactory.DEFAULT);
    }

    public MetadataRenderer(MetadataOutputListener metadataOutput, Looper looper, MetadataParserFactory decoderFactory) {
        super(5);
        this.metadataOutput = Preconditions4.checkNotNull(metadataOutput);
        // With no looper the handler stays null, and dispatchOutput calls the listener directly.
        this.handler = looper == null ? null : Util.createHandler(looper, this);
        this.decoderFactory = Preconditions4.checkNotNull(decoderFactory);
        this.inputBuffer = new MetadataBuffer();
        this.pendingOutputTimeUs = -9223372036854775807L;
    }

    // Entries that wrap another decodable format are decoded again and flattened into the result.
    private void appendDecodedEntries(MetadataBundle metadata, List<MetadataBundle.Entry> result) {
        for (int i = 0; i < metadata.size(); i++) {
            Format format = metadata.get(i).getWrappedFormat();
            // Entries without a wrapped format, or with one the factory can't parse, are kept
            // unchanged.
            if (format == null || !this.decoderFactory.canParse(format)) {
                result.add(metadata.get(i));
                continue;
            }
            ClientFactory2 decoder = this.decoderFactory.createParser(format);
            byte[] data = Preconditions4.checkNotNull(metadata.get(i).getWrappedBytes());
            // The shared input buffer is cleared, sized, filled with the wrapped bytes and
            // flipped, so the new parser reads them from the start.
            this.inputBuffer.clear();
            this.inputBuffer.ensureCapacity(data.length);
            Util.castNonNull(this.inputBuffer.data).put(data);
            this.inputBuffer.flip();
            MetadataBundle metadata2 = decoder.create(this.inputBuffer);
            if (metadata2 != null) {
                appendDecodedEntries(metadata2, result);
            }
        }
    }

    private void dispatchOutput(MetadataBundle metadata) {
        // Posting through the handler moves the callback onto the looper's thread, where
        // handleMessage unwraps it.
        if (this.handler != null) {
            this.handler.obtainMessage(0, metadata).sendToTarget();
        } else {
            deliverOutput(metadata);
        }
    }

    private void deliverOutput(MetadataBundle metadata) {
        this.metadataOutput.onMetadata(metadata);
    }

    private boolean maybeOutputPending(long positionUs) {
        boolean isPlayable = false;
        // A bundle waits until its time is reached. For example, with pendingOutputTimeUs at
        // 2,000,000 it stays queued at position 1,500,000 and is sent at 2,000,000.
        if (this.pendingOutput != null && this.pendingOutputTimeUs <= positionUs) {
            dispatchOutput(this.pendingOutput);
            this.pendingOutput = null;
            this.pendingOutputTimeUs = -9223372036854775807L;
            isPlayable = true;
        }
        // Output ends only once input has ended and nothing is left to deliver.
        if (this.inputEnded && this.pendingOutput == null) {
            this.outputEnded = true;
        }
        // True only when a bundle was dispatched, which tells render to try reading another.
        return isPlayable;
    }

    private void readNextInput() {
        // Reading pauses while a bundle is pending, so at most one decoded bundle is ever queued.
        if (!this.inputEnded && this.pendingOutput == null) {
            this.inputBuffer.clear();
            FormatHolder drmSessionHolder = this.getFormatHolder();
            int result = this.readSource(drmSessionHolder, this.inputBuffer, 0);
            // On -4 the buffer holds either an end-of-stream marker or a sample to decode.
            if (result == -4) {
                if (this.inputBuffer.isEndOfStream()) {
                    this.inputEnded = true;
                } else {
                    // The subsample offset from the most recently read format is attached before
                    // decoding.
                    this.inputBuffer.subsampleOffsetUs = this.streamOffsetUs;
                    this.inputBuffer.flip();
                    // castNonNull assumes onStreamChanged has already created the decoder.
                    MetadataBundle metadata = Util.castNonNull(this.decoder).create(this.inputBuffer);
                    if (metadata != null) {
                        List<MetadataBundle.Entry> entries = new ArrayList<MetadataBundle.Entry>(metadata.size());
                        appendDecodedEntries(metadata, entries);
                        // A sample that decodes to no entries queues nothing, so
                        // maybeOutputPending returns false and render stops until its next call.
                        if (!entries.isEmpty()) {
                            this.pendingOutput = new MetadataBundle(entries);
                            this.pendingOutputTimeUs = this.inputBuffer.timeUs;
                        }
                    }
                }
            } else if (result == -5) {
                // On -5 only the format's subsample offset is kept, for the samples read after it.
                this.streamOffsetUs = Preconditions4.checkNotNull(drmSessionHolder.format).subsampleOffsetUs;
            }
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int supportsFormat(Format format) {
        if (this.decoderFactory.canParse(format)) {
            // Formats with a non-null cryptoType get a different support value than unencrypted
            // ones; formats the factory can't parse get 0.
            return RendererSupport.create(format.cryptoType == null ? 4 : 2);
        }
        return RendererSupport.create(0);
    }

    @Override
    public boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 0 is ever posted, by dispatchOutput; any other message throws.
        if (msg.what == 0) {
            deliverOutput((MetadataBundle) msg.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    protected void onPositionReset(long j, boolean z) {
        // Seeking drops the queued bundle and clears both end flags so reading restarts; the
        // decoder is kept.
        this.pendingOutput = null;
        this.pendingOutputTimeUs = -9223372036854775807L;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    protected void onReset() {
        // The decoder is dropped here, and onStreamChanged must recreate it before the next read.
        this.pendingOutput = null;
        this.pendingOutputTimeUs = -9223372036854775807L;
        this.decoder = null;
    }

    @Override
    protected void onStreamChanged(Format[] formats, long j, long j2) {
        // Only the first format of the new stream chooses the parser.
        this.decoder = this.decoderFactory.createParser(formats[0]);
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // Alternates reading and delivering, and returns as soon as a pass delivers nothing. That
        // happens when the pending bundle is still in the future or no new bundle was read.
        while (true) {
            readNextInput();
            if (!maybeOutputPending(positionUs)) {
                return;
            }
        }
    }
}
