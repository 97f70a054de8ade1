/*
 * Wraps a stream and tracks the absolute byte position. For each listed frame whose raw delay
 * differs from its wanted delay, the two bytes starting 4 past the frame offset come out patched.
 * patchIndex only moves forward, so frames are expected in ascending offset order, and marking is
 * refused.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Replaces the two delay bytes of the listed frames with {@code frameDelay / 10} while the data is read.
 */
public class OffsetPatchInputStream extends FilterInputStream {
    private final List<GifFrameIndex.GifFrame> patches;
    private int position;
    private int patchIndex = 0;

    public OffsetPatchInputStream(InputStream input, List<GifFrameIndex.GifFrame> patches) {
        super(input);
        this.patches = patches;
        this.position = 0;
    }

    public OffsetPatchInputStream(AnimatedGifFile source, List<GifFrameIndex.GifFrame> patches) throws FileNotFoundException {
        this(new FileInputStream(source.file), patches);
    }

    private static int getPatchOffset(GifFrameIndex.GifFrame gifFrame) {
        // The patched bytes sit 4 bytes after the frame's offset, so a frame at offset 100 patches
        // bytes 104 and 105.
        return gifFrame.offset + 4;
    }

    private GifFrameIndex.GifFrame findNextPatch(int position) {
        int size = this.patches.size();
        while (true) {
            int index = this.patchIndex;
            if (index >= size) {
                return null;
            }
            GifFrameIndex.GifFrame gifFrame = this.patches.get(index);
            // Frames whose raw and wanted delays match are skipped, and so are frames whose second
            // patched byte lies before the given position.
            if (gifFrame.rawDelay != gifFrame.frameDelay && gifFrame.offset + 4 + 1 >= position) {
                return gifFrame;
            }
            this.patchIndex++;
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        int current = this.position;
        this.position = current + 1;
        int read = super.read();
        GifFrameIndex.GifFrame patch = findNextPatch(current);
        if (patch != null) {
            int patchOffset = getPatchOffset(patch);
            if (current == patchOffset) {
                // The low byte comes first: a frameDelay of 2500 gives 250, so the bytes read are
                // 250 and then 0.
                return (patch.frameDelay / 10) & 255;
            }
            if (current == patchOffset + 1) {
                int highByte = ((patch.frameDelay / 10) >> 8) & 255;
                // The frame is finished after its high byte, so the index moves on to the next
                // frame.
                this.patchIndex++;
                return highByte;
            }
        }
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        int start = this.position;
        this.position = start + read;
        int patchOffset;
        // Each patch that overlaps this chunk is written into the buffer, and the next search
        // starts past the two bytes just handled.
        for (GifFrameIndex.GifFrame patch = findNextPatch(start); patch != null; patch = findNextPatch(patchOffset)) {
            patchOffset = getPatchOffset(patch);
            int end = this.position;
            if (patchOffset >= end) {
                break;
            }
            // This is the buffer index of the low byte. It falls below offset when the patch began
            // in an earlier chunk; for example, a start of 105 with a patch offset of 104 gives
            // offset minus 1, so only the high byte is written.
            int index = patchOffset - start + offset;
            if (index >= offset) {
                buffer[index] = (byte) (patch.frameDelay / 10);
            }
            if (patchOffset + 1 >= end) {
                break;
            }
            if (++index >= offset) {
                buffer[index] = (byte) ((patch.frameDelay / 10) >> 8);
            }
            patchOffset += 2;
        }
        return read;
    }

    @Override
    public long skip(long count) throws IOException {
        int skip = (int) super.skip(count);
        this.position += skip;
        return skip;
    }
}
