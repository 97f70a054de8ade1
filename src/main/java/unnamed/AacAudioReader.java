/*
 * Splits an AC-4 stream into samples for a TrackOutput with a state machine in consume: state 0
 * looks for a sync word, state 1 gathers and parses a 16-byte header, and state 2 copies the rest
 * of the frame. createTrackOutput must run before consume. markTimestamp sets the time of the next
 * sample, and seek clears all parse state.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class AacAudioReader implements ElementaryStreamReader {
    private String formatId;
    private TrackOutput output;
    private int bytesRead;
    private boolean lastByteWasSync;
    private boolean hasCrc;
    private long sampleDurationUs;
    private Format format;
    private int sampleSize;
    private long timeUs;
    private final String language;
    /**
     * consume fills headerBytes.getData() and parseHeader then reads headerBits, so this relies on
     * both working over the array passed here.
     */
    private final ParsableBits headerBits = new ParsableBits(new byte[16]);
    private final ParsableBytes headerBytes = new ParsableBytes(headerBits.data);
    private int state = 0;

    public AacAudioReader(String language) {
        this.language = language;
        // Long.MIN_VALUE + 1 marks an unknown time; while it holds, samples are written without
        // metadata.
        this.timeUs = -9223372036854775807L;
    }

    /**
     * Resumes at bytesRead and reports when the target is full. For example, with bytesRead 2, a
     * target of 16 and 5 bytes available, it copies 5 bytes, leaves bytesRead at 7 and returns
     * false.
     */
    private boolean continueRead(ParsableBytes source, byte[] target, int targetLength) {
        int min = Math.min(source.bytesLeft(), targetLength - this.bytesRead);
        source.readBytes(target, this.bytesRead, min);
        int newBytesRead = this.bytesRead + min;
        this.bytesRead = newBytesRead;
        return newBytesRead == targetLength;
    }

    // Scans for the sync byte 172 followed by 64 or 65.
    private boolean skipToNextSync(ParsableBytes data) {
        int value;
        while (true) {
            boolean z = false;
            if (data.bytesLeft() <= 0) {
                return false;
            }
            // A second 172 keeps the candidate open, so the run 172 172 64 still matches.
            if (this.lastByteWasSync) {
                value = data.readUnsignedByte();
                this.lastByteWasSync = value == 172;
                if (value == 64 || value == 65) {
                    break;
                }
            } else {
                if (data.readUnsignedByte() == 172) {
                    z = true;
                }
                this.lastByteWasSync = z;
            }
        }
        this.hasCrc = value == 65;
        return true;
    }

    /**
     * Emits a new Format only when none exists yet or when the channel count, sample rate or MIME
     * type differ from the parsed header.
     */
    @RequiresNonNull({"output"})
    private void parseHeader() {
        this.headerBits.setPosition(0);
        Ac4HeaderParser.Header header = Ac4HeaderParser.parse(this.headerBits);
        Format mediaTrack = this.format;
        if (mediaTrack == null || header.channelCount != mediaTrack.channelCount || header.sampleRate != mediaTrack.sampleRate || !"audio/ac4".equals(mediaTrack.sampleMimeType)) {
            Format newFormat = new Format.Builder().setId(this.formatId).setSampleMimeType("audio/ac4").setChannelCount(header.channelCount).setSampleRate(header.sampleRate).setLanguage(this.language).build();
            this.format = newFormat;
            this.output.format(newFormat);
        }
        this.sampleSize = header.frameSize;
        // For example, 1920 samples at 48000 Hz gives 1920 * 1000000 / 48000 = 40000 us per frame.
        this.sampleDurationUs = (header.sampleCount * 1000000L) / this.format.sampleRate;
    }

    @Override
    public void consume(ParsableBytes data) {
        Preconditions4.checkStateNotNull(this.output);
        while (data.bytesLeft() > 0) {
            int currentState = this.state;
            if (currentState != 0) {
                if (currentState == 1) {
                    if (continueRead(data, this.headerBytes.getData(), 16)) {
                        parseHeader();
                        this.headerBytes.setPosition(0);
                        this.output.sampleData(this.headerBytes, 16);
                        this.state = 2;
                    }
                } else if (currentState == 2) {
                    // bytesRead carries over from the 16 header bytes and is not reset, so a
                    // sampleSize of 100 leaves 84 body bytes to copy.
                    int bytesToRead = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                    this.output.sampleData(data, bytesToRead);
                    int newBytesRead = this.bytesRead + bytesToRead;
                    this.bytesRead = newBytesRead;
                    if (newBytesRead == this.sampleSize) {
                        long currentTimeUs = this.timeUs;
                        if (currentTimeUs != -9223372036854775807L) {
                            // The recorded size is the full frame with the header included, and
                            // the time then advances by one frame duration.
                            this.output.sampleMetadata(currentTimeUs, 1, newBytesRead, 0, null);
                            this.timeUs += this.sampleDurationUs;
                        }
                        this.state = 0;
                    }
                }
            } else if (skipToNextSync(data)) {
                this.state = 1;
                // The sync bytes were consumed while scanning, so they are rebuilt here (-84 is
                // the byte 172) and reading resumes at offset 2.
                this.headerBytes.getData()[0] = -84;
                this.headerBytes.getData()[1] = (byte) (this.hasCrc ? 65 : 64);
                this.bytesRead = 2;
            }
        }
    }

    @Override
    public void createTrackOutput(TrackOutputFactory outputFactory, PayloadReader.TrackIds trackIds) {
        trackIds.generateNewId();
        this.formatId = trackIds.getFormatId();
        this.output = outputFactory.track(trackIds.getTrackId(), 1);
    }

    @Override
    public void packetFinished() {
    }

    @Override
    public void markTimestamp(long packetTimeUs, int flags) {
        if (packetTimeUs != -9223372036854775807L) {
            this.timeUs = packetTimeUs;
        }
    }

    public AacAudioReader() {
        this(null);
    }

    @Override
    public void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.lastByteWasSync = false;
        this.hasCrc = false;
        this.timeUs = -9223372036854775807L;
    }
}
