/*
 * Seeks in an MPEG-TS stream with ExoPlayer's BinarySearchSeeker. The constructor searches a time
 * range of 0 to durationUs + 1 over bytes 0 to inputLength, using an identity timestamp converter.
 * For each probe, TsPositionFinder peeks up to ptsSearchBytes from the current position into one
 * reused buffer. It scans 188-byte packets of the given pid for PTS values, converts them through
 * PtsClock, and reports whether the target lies before, at or after that window. release drops the
 * buffer.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import java.io.IOException;

final class TsSeekMapProvider extends BinarySearchSeeker {

    public TsSeekMapProvider(PtsClock timestampAdjuster, long durationUs, long inputLength, int pid, int ptsSearchBytes) {
        // Timestamps are used as they are, with no conversion. The time range ends one past the
        // duration, and the byte range covers the whole input.
        super(
                new BinarySearchSeeker.IdentityTimestampConverter(),
                new TsPositionFinder(pid, timestampAdjuster, ptsSearchBytes),
                durationUs,
                0,
                durationUs + 1,
                0,
                inputLength,
                188,
                940);
    }


    /**
     * Seek operation for one elementary stream, identified by pid. The packet buffer is reused
     * across seek calls, so a finder is not safe to share between concurrent seeks.
     */
    private static final class TsPositionFinder implements BinarySearchSeeker.SeekOperation {

        private final ParsableBytes packetBuffer;
        private final PtsClock timestampAdjuster;
        private final int pid;
        private final int bufferSize;

        public TsPositionFinder(int pid, PtsClock timestampAdjuster, int ptsSearchBytes) {
            this.pid = pid;
            this.timestampAdjuster = timestampAdjuster;
            this.bufferSize = ptsSearchBytes;
            // Starts empty; seek resizes it before each use.
            packetBuffer = new ParsableBytes();
        }

        // Packets are 188 bytes long; -9223372036854775807L marks an unset timestamp.
        private BinarySearchSeeker.SeekResult searchTimestamp(
                ParsableBytes packetBuffer, long targetTimestamp, long startPosition) {
            int limit = packetBuffer.limit();
            long lastPacketEndPosition = -1L;
            long lastPtsPacketPosition = -1L;
            // The last timestamp seen in this window, together with the offset of the packet that
            // carried it.
            long lastPtsTimeUs = -9223372036854775807L;
            while (packetBuffer.bytesLeft() >= 188) {
                int startOfPacket =
                        TsUtil.findSyncBytePosition(packetBuffer.getData(), packetBuffer.getPosition(), limit);
                int endOfPacket = startOfPacket + 188;
                // A trailing partial packet ends the scan without being read.
                if (endOfPacket > limit) {
                    break;
                }
                long pts = TsUtil.readTimestampFromPacket(packetBuffer, startOfPacket, pid);
                // Packets without a PTS for this pid are skipped but still advance the scan.
                if (pts != -9223372036854775807L) {
                    long ptsTimeUs = timestampAdjuster.adjustTsTimestamp(pts);
                    // The first packet past the target decides the result, using what came before
                    // it.
                    if (ptsTimeUs > targetTimestamp) {
                        if (lastPtsTimeUs == -9223372036854775807L) {
                            // No earlier PTS in this window, so the target lies before the window.
                            // The search is told to move earlier, using this time and the window's
                            // start.
                            return BinarySearchSeeker.SeekResult.overestimated(ptsTimeUs, startPosition);
                        }
                        // The earlier packet was at or before the target and this one is after it,
                        // so the target is at the earlier packet's absolute position.
                        return BinarySearchSeeker.SeekResult.targetFound(startPosition + lastPtsPacketPosition);
                    }
                    // Tolerance window. With target 2,000,000, a PTS of 1,950,000 gives 2,050,000,
                    // which is greater, so the target is found here. A PTS of 1,850,000 gives
                    // 1,950,000, which is not, so it is remembered and the scan continues.
                    if (100000L + ptsTimeUs > targetTimestamp) {
                        // Target timestamp found.
                        return BinarySearchSeeker.SeekResult.targetFound(startPosition + startOfPacket);
                    }
                    // Offsets are relative to the buffer; startPosition is added only when a
                    // result is built.
                    lastPtsPacketPosition = startOfPacket;
                    lastPtsTimeUs = ptsTimeUs;
                }

                // Moves to the end of the packet that was just read, so the next sync search
                // starts after it.
                packetBuffer.setPosition(endOfPacket);
                lastPacketEndPosition = endOfPacket;
            }

            // The whole window lay before the target. The search is told to move later, from the
            // end of the last packet scanned, with the last time seen.
            if (lastPtsTimeUs != -9223372036854775807L) {
                return BinarySearchSeeker.SeekResult.underestimated(lastPtsTimeUs, startPosition + lastPacketEndPosition);
            } else {
                return BinarySearchSeeker.SeekResult.NO_TIMESTAMP_IN_RANGE;
            }
        }

        @Override
        public BinarySearchSeeker.SeekResult seek(SeekableInput input, long targetTimestamp)
                throws IOException {
            long initialInputPosition = input.getPosition();
            // Limited to the bytes left in the input. For example, 1,000 bytes before the end with
            // a buffer size of 112,800 gives 1,000. The cast cannot overflow because the minimum
            // is at most an int.
            int bytesToSearch = (int) Math.min(bufferSize, input.getLength() - initialInputPosition);
            packetBuffer.resetToSize(bytesToSearch);
            // Peeks rather than reads the window into the buffer; the returned positions are
            // absolute, found by adding initialInputPosition.
            input.peekFully(packetBuffer.getData(), 0, bytesToSearch);
            return searchTimestamp(packetBuffer, targetTimestamp, initialInputPosition);
        }

        @Override
        public void release() {
            // Replaces the buffer with an empty array so its memory can be reclaimed; a later seek
            // resizes it again.
            packetBuffer.resetData(Util.EMPTY_BYTE_ARRAY);
        }
    }
}
