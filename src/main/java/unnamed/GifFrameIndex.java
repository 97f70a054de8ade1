/*
 * Scans a GIF file's blocks without decoding any pixels, building a list of frames with their
 * delays and start times. The constructor walks the stream once, using skipBytes and skipSubBlocks
 * to skip color tables and data sub-blocks while it tracks a running byte offset. A graphic
 * control extension prepares the next frame's timing, and the image descriptor that follows
 * commits that frame and adds its delay to the running total. The stream is closed whether or not
 * the scan succeeds.
 */
package unnamed;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifFrameIndex {

    /**
     * start is the sum of the delays of all earlier frames, offset is the byte position where the
     * frame's block began, and placeholder marks a frame that received the default delay.
     */
    public static class GifFrame {
        public final int frameDelay;
        public final boolean placeholder;
        public final int rawDelay;
        public final int start;
        public final int offset;

        GifFrame(int iStart, int iRawDelay, int iFrameDelay, int offset, boolean placeholder) {
            rawDelay = iRawDelay;
            frameDelay = iFrameDelay;
            start = iStart;
            this.offset = offset;
            this.placeholder = placeholder;
        }
    }

    public final List<GifFrame> frames = new ArrayList<>();
    public final boolean hasImage;
    public final int totalLength;

    public GifFrameIndex(AnimatedGifFile gif) throws IOException {
        // Uses 100 for frames without usable timing and replaces any delay under 20 with it.
        this(gif, 100, 20);
    }

    public GifFrameIndex(AnimatedGifFile gif, int defaultDelay, int minDelay) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(gif.file);
            // header and logical screen size, then the packed fields byte
            int nextByte = (skipBytes(fileInputStream, 10) + 0) + 1;
            int checkField = fileInputStream.read();
            // global color table, background color index and pixel aspect ratio
            nextByte = (checkField & 128) != 0 ? nextByte + skipBytes(fileInputStream, (1 << ((checkField & 7) + 1)) * 3 + 2) : nextByte;
            int currentLen = 0;
            GifFrame currentFrame = null;
            boolean finished = false;
            boolean skipAhead = false;
            while (!finished) {
                int nextByte2 = fileInputStream.read();
                int i = nextByte + 1;
                switch (nextByte2) {
                    case 33: // '!' (extension introducer)
                        i++;
                        if (fileInputStream.read() == 249) {
                            // graphic control extension; bytes 3-4: frame delay in 1/100ths of a second
                            i = i + skipBytes(fileInputStream, 2) + 2;
                            // Little-endian 16-bit value scaled by 10. Bytes 5,0 give 50, which is
                            // kept because it reaches minDelay. Bytes 1,0 give 10, which is below
                            // the default minimum of 20, so frameDelay becomes 100 while rawDelay
                            // stays 10.
                            int delay = (fileInputStream.read() + (fileInputStream.read() << 8)) * 10;
                            int frameDelay = delay >= minDelay ? delay : defaultDelay;
                            currentFrame = new GifFrame(currentLen, delay, frameDelay, nextByte, false);
                            i += skipBytes(fileInputStream, 2);
                        } else {
                            i += skipSubBlocks(fileInputStream);
                        }
                        nextByte = i;
                        break;
                    case 44: // ',' (image descriptor)
                        // a frame without a graphic control extension gets the default delay
                        if (currentFrame == null) {
                            currentFrame = new GifFrame(currentLen, 0, defaultDelay, nextByte, true);
                            skipAhead = true;
                        }
                        frames.add(currentFrame);
                        // The running sum is the next frame's start and ends up as totalLength.
                        currentLen += currentFrame.frameDelay;

                        nextByte = (i + skipBytes(fileInputStream, 8) + 1);
                        checkField = fileInputStream.read();
                        if ((checkField & 128) != 0) {
                            // Skips a local color table when the descriptor's packed byte flags
                            // one, sized the same way as the global table.
                            nextByte += skipBytes(fileInputStream, (1 << ((checkField & 7) + 1)) * 3);
                        }
                        // LZW minimum code size, then the image data sub-blocks
                        nextByte = nextByte + skipBytes(fileInputStream, 1) + skipSubBlocks(fileInputStream);
                        // Cleared so that the next image without its own extension becomes a
                        // placeholder.
                        currentFrame = null;
                        break;
                    case 59: // ';' (GIF terminator)
                        finished = true;
                        nextByte = i;
                        break;
                    case 0:
                        nextByte = i;
                        break;
                    default:
                        throw new IOException("unknown byte");
                }
            }
            totalLength = currentLen;
            // True when at least one frame lacked a graphic control extension.
            hasImage = skipAhead;
        } finally {
            FileUtils2.closeQuietly(fileInputStream);
        }
    }

    /**
     * Counts every byte consumed, size bytes included: block sizes 3 and then 0 give 1 + (3 + 1) =
     * 5.
     */
    private static int skipSubBlocks(InputStream in) throws IOException {
        int blockSize = in.read();
        int total = 1;
        while (blockSize > 0) {
            total += skipBytes(in, blockSize) + 1;
            blockSize = in.read();
        }
        return total;
    }

    /**
     * skip may move fewer bytes or none; in that case one byte is read to make progress, and -1
     * there throws EOFException. Returns the requested count.
     */
    private static int skipBytes(InputStream in, int bytes) throws IOException {
        int toSkip = bytes;
        while (toSkip > 0) {
            long skipped = in.skip((long) toSkip);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            toSkip -= (int) skipped;
        }
        return bytes;
    }
}
