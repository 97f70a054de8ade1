/*
 * Base of an Ogg extractor: a state machine driven by repeated readChunk calls, which return 0 to
 * continue, 1 when seekPosition holds a byte offset to jump to, and -1 at end of input. init must
 * run first to supply the outputs. Reading then passes header pages to the subclass's readHeaders
 * until it yields a Format, sends that format once, picks an OggSeeker, and moves on to payload
 * pages, each emitted as one sample timed from the running granule count. seek either returns to
 * the headers or hands a target granule to the seeker; subclasses supply readHeaders and
 * readGranule.
 */
package unnamed;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;

abstract class OggExtractorBase {
    private final OggPacket pageHeader = new OggPacket();

    private OggSeeker oggSeeker;
    private ExtractorOutput extractorOutput;
    private TrackOutput trackOutput;
    private SetupData setupData;
    private boolean seekMapSent;
    private boolean formatSent;

    private long currentGranule;
    private long seekTargetGranule;
    private int sampleRate;

    private int state;
    private long pageStartPosition;
    /**
     * Size of the page last loaded while reading headers; non-zero tells readPayload that this
     * page is already in pageHeader and must be used before another is read.
     */
    private long pendingPayloadBytes;

    public OggExtractorBase() {
        setupData = new SetupData();
    }

    @EnsuresNonNull({"trackOutput", "extractorOutput"})
    private void ensureOutputs() {
        Preconditions4.checkStateNotNull(trackOutput);
        NullSafety.castNonNull(extractorOutput);
    }

    @EnsuresNonNullIf(expression = "setupData.format", result = true)
    private boolean readPageHeaders(ExtractorInput input) throws IOException {
        // pageStartPosition moves past each page consumed as a header, so afterwards it marks the
        // first page that was not; returning true means that page is loaded.
        while (pageHeader.populate(input)) {
            pendingPayloadBytes = input.getPosition() - pageStartPosition;

            if (!readHeaders(pageHeader.getPayload(), pageStartPosition, setupData)) {
                return true;
            }

            pageStartPosition = input.getPosition();
        }
        // Input ran out before the headers were complete.
        state = STATE_END_OF_INPUT;
        return false;
    }

    @RequiresNonNull("trackOutput")
    private int readSetupPage(ExtractorInput input) throws IOException {
        if (!readPageHeaders(input)) {
            return -1;
        }
        Format format = setupData.format;

        sampleRate = format.sampleRate;
        if (!formatSent) {
            trackOutput.format(format);
            formatSent = true;
        }

        // A seeker supplied by readHeaders wins; an input of unknown length (-1) cannot seek;
        // otherwise DefaultOggSeeker is built from the first payload page's offset, size and
        // granule.
        if (setupData.seekMap != null) {
            oggSeeker = setupData.seekMap;
        }
        else if (input.getLength() == -1) {
            oggSeeker = new UnseekableSeeker();
        }
        else {
            OggPageHeader firstPayloadPageHeader = pageHeader.getPageHeader();
            // In the Ogg page header type, bit 0x04 marks the last page of the stream.
            boolean isLastInStream = (firstPayloadPageHeader.type & 4) != 0;
            oggSeeker = new DefaultOggSeeker(this,
                    pageStartPosition,
                    input.getLength(),
                    firstPayloadPageHeader.headerSize + firstPayloadPageHeader.bodySize,
                    firstPayloadPageHeader.granulePosition, isLastInStream);
        }
        state = STATE_READ_PAYLOAD;
        pageHeader.trimPayload();
        return 0;
    }


    protected long granulesToUs(long granule)  {
        // Granules count samples: at sampleRate 48000, granule 96000 gives 96000 * 1000000 / 48000
        // = 2000000 us; multiplying first keeps precision.
        return granule * 1000000L / sampleRate;
    }

    protected long usToGranules(long timeUs)  {
        // Inverse of granulesToUs: 1500000 us at 48000 Hz gives 72000 granules.
        return timeUs * sampleRate / 1000000L;
    }

    @EnsuresNonNullIf(expression = "#3.format", result = false)
    protected abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws IOException;

    protected void setPosition(long currentGranule) {
        this.currentGranule = currentGranule;
    }

    protected abstract long readGranule(ParsableByteArray oggPacket);


    private static final int STATE_SKIP_HEADERS = 0;
    private static final int STATE_READ_HEADERS = 1;
    private static final int STATE_READ_PAYLOAD = 2;
    private static final int STATE_END_OF_INPUT = 3;

    void init(ExtractorOutput output, TrackOutput trackOutput) {
        extractorOutput = output;
        this.trackOutput = trackOutput;
        reset(/* headerOnly= */ true);
    }

    @RequiresNonNull({"trackOutput", "oggSeeker", "extractorOutput"})
    private int readPayload(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // The seeker's result is coded: >= 0 is a byte position to seek to, -1 means read the next
        // page, and below -1 carries a granule as -(position + 2), so -5 sets currentGranule to 3.
        long position = oggSeeker.read(input);

        if (position >= 0) {
            seekPosition.position = position;
            return 1;
        }
        if (position < -1) {
            setPosition(-(position + 2));
        }

        // The seek map is sent once, on the first payload read, after the seeker has had its turn.
        if (!seekMapSent) {
            SeekMap oggSeekMap = Preconditions4.checkStateNotNull(oggSeeker.createSeekMap());
            extractorOutput.seekMap(oggSeekMap);
            seekMapSent = true;
        }

       // The first call after setup uses the page readPageHeaders already loaded; later calls load
       // a new page.
       if (pendingPayloadBytes > 0 || pageHeader.populate(input)) {
            pendingPayloadBytes = 0;
            ParsableByteArray packet = pageHeader.getPayload();
            long granulesInPage = readGranule(packet);

            // While a seek target is set, pages ending before it are not output; e.g.
            // currentGranule 1000 plus 500 granules is dropped for target 2000. Clearing the
            // target to -1 lets later pages through.
            if (granulesInPage >= 0 && currentGranule + granulesInPage >= seekTargetGranule) {
                long timeUs = granulesToUs(currentGranule);
                trackOutput.sampleData(packet, packet.limit());
                // flag 1 marks a key frame
                trackOutput.sampleMetadata(timeUs, 1, packet.limit(), 0, null);
                seekTargetGranule = -1;
            }

            currentGranule += granulesInPage;

            return 0;
        } else {
            state = STATE_END_OF_INPUT;
            return -1;
        }
    }

    /**
     * headerOnly restarts with fresh SetupData at offset 0; otherwise the parsed headers are kept
     * and READ_HEADERS merely skips past them. Both clear the seek target and granule count.
     */
    protected void reset(boolean headerOnly) {
        if (headerOnly) {
            setupData = new SetupData();
            pageStartPosition = 0;
            state = STATE_SKIP_HEADERS;
        }
        else {
            state = STATE_READ_HEADERS;
        }
        seekTargetGranule = -1;
        currentGranule = 0;
    }

    final void seek(long currentGranule, long timeUs) {
        pageHeader.reset();
        // A currentGranule of 0 rewinds: headers are parsed again if no seek map was sent,
        // otherwise just skipped. Other targets, once headers are done, become granules handed to
        // the seeker.
        if (currentGranule == 0) {
            reset(!seekMapSent);
        }
        else if (state != STATE_SKIP_HEADERS) {
            seekTargetGranule = this.usToGranules(timeUs);
            NullSafety.castNonNull(oggSeeker).startSeek(seekTargetGranule);
            state = STATE_READ_PAYLOAD;
        }
    }

    final int readChunk(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // init must have supplied the outputs before the first chunk.
        ensureOutputs();
        switch (state) {
            case STATE_SKIP_HEADERS:
                return readSetupPage(input);
            case STATE_READ_HEADERS:
                // pageStartPosition still holds the total header length recorded during setup.
                input.skipFully((int) pageStartPosition);
                state = STATE_READ_PAYLOAD;
                return 0;
            case STATE_READ_PAYLOAD:
                NullSafety.castNonNull(oggSeeker);
                return readPayload(input, seekPosition);
            case STATE_END_OF_INPUT:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Used when input length is unknown: read always returns -1, so readPayload goes page by page,
     * and startSeek does nothing.
     */
    private static final class UnseekableSeeker implements OggSeeker {

        @Override
        public SeekMap createSeekMap() {
            return new SeekMap.Unseekable(-9223372036854775807L);
        }

        @Override
        public long read(ExtractorInput input) {
            return -1;
        }

        @Override
        public void startSeek(long timeUs) {}
    }

    /**
     * Filled by readHeaders: format must be set once headers end; seekMap may supply a custom
     * OggSeeker.
     */
    static class SetupData {
        Format format;
        OggSeeker seekMap;
    }

}
