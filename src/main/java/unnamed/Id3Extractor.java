/*
 * Recognises a stream by skipping any leading ID3 tags and then finding four AC-4 sync frames in a
 * row. Reading copies up to 16 KiB at a time into a shared buffer and hands each chunk to the
 * payload reader. The output has one track and no seeking. A seek clears the started flag, so the
 * next read marks a fresh timestamp before consuming.
 */
package unnamed;

import java.io.IOException;

public final class Id3Extractor implements Extractor {

    public static final ExtractorsFactory FACTORY = DefaultExtractorFactory.INSTANCE;

    /**
     * Parses every chunk that read passes in; init must run first so that its track output exists.
     */
    private final AacAudioReader metadataReader;
    /**
     * Scratch buffer of 16384 bytes, reused on every read; its limit is reset to the bytes
     * actually read.
     */
    private final ParsableByteArray buffer;

    /**
     * False until the first read after construction or a seek; it gates the timestamp mark.
     */
    private boolean outputStarted;

    public Id3Extractor() {
        this.metadataReader = new AacAudioReader();
        this.buffer = new ParsableByteArray(16384);
    }

    /**
     * Returns a one-element array holding a new extractor on each call.
     */
    public static Extractor[] createExtractors() {
        return newExtractorArray();
    }

    private static Extractor[] newExtractorArray() {
        return new Extractor[]{new Id3Extractor()};
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        int length = 0;
        // Ten bytes hold one ID3 header, and the same buffer is reused for the 7-byte sync peeks.
        ParsableByteArray buffer = new ParsableByteArray(10);

        // Skip any leading ID3 tags.
        while (true) {
            input.peekFully(buffer.getData(), 0, 10);
            buffer.setPosition(0);

            if (buffer.readUnsignedInt24() != 0x494433) {
                break;
            }

            // Skips the three bytes after the marker before reading the sync-safe size.
            buffer.skipBytes(3);
            int frameSize = buffer.readSynchSafeInt();
            // The tag size excludes its 10-byte header. A size of 100 adds 110 to length, but the
            // peek advances only 100 because the header was already peeked.
            int totalTagSize = frameSize + 10;
            length += totalTagSize;
            input.advancePeekPosition(frameSize);
        }

        // Rewinds and re-peeks from just past the last tag, so the sync search starts at offset
        // length.
        input.resetPeekPosition();
        input.advancePeekPosition(length);

        int matches = 0;
        int pos = length;

        while (true) {
            input.peekFully(buffer.getData(), 0, 7);
            buffer.setPosition(0);
            int syncVal = buffer.readUnsignedShort();

            boolean isSync = (syncVal == 0xAC40 || syncVal == 0xAC41);
            if (!isSync) {
                // On a miss, moves the start forward by one byte and clears the match count, so
                // four frames must follow each other with no gap.
                input.resetPeekPosition();
                pos++;
                // Gives up once 8192 start offsets past the tags have failed.
                if ((pos - length) >= 8192) {
                    return false;
                }
                input.advancePeekPosition(pos);
                matches = 0;
            } else {
                matches++;
                // The fourth consecutive sync word confirms the format.
                if (matches >= 4) {
                    return true;
                }
                // A result of -1 means the frame size cannot be derived from this header, and
                // detection stops.
                int frameLength = Ac4Util.parseAc4SyncframeSize(buffer.getData(), syncVal);
                if (frameLength == -1) {
                    return false;
                }
                // Seven header bytes are already peeked, so only the rest of the frame is skipped
                // to reach the next sync word.
                input.advancePeekPosition(frameLength - 7);
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        // Creates a single track through the payload reader, then declares the track list complete
        // and the stream unseekable.
        this.metadataReader.createTrackOutput(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.endTracks();
        output.seekMap(new SeekResult.Unseekable(-9223372036854775807L));
    }

    @Override
    public int read(ExtractorInput input, PositionHolder posHolder) throws IOException {
        // Returns -1 at end of input; otherwise it returns 0 after each chunk, so the caller keeps
        // reading.
        int bytesRead = input.read(this.buffer.getData(), 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }

        this.buffer.setPosition(0);
        this.buffer.setLimit(bytesRead);

        if (!this.outputStarted) {
            // Marks time 0 once before the first chunk after a start or seek.
            this.metadataReader.markTimestamp(0L, 4);
            this.outputStarted = true;
        }

        this.metadataReader.consume(this.buffer);
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Resetting the flag makes the next read mark the timestamp again after the reader is
        // reset.
        this.outputStarted = false;
        this.metadataReader.seek();
    }

    /**
     * Holds nothing to free.
     */
    @Override
    public void release() {
    }
}
