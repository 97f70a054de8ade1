// Stand-in for Fresco's animated WebPImage (native, AAR only): reads the frames' sizes, offsets and timing from the WebP container.
package com.facebook.animated.webp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class WebPImage {
    private final int width;
    private final int height;
    private final List<WebPFrame> frames;

    private WebPImage(int width, int height, List<WebPFrame> frames) {
        this.width = width;
        this.height = height;
        this.frames = frames;
    }

    /** Reads the container in buffer, from position 0 to its position; options are not used. */
    public static WebPImage createFromByteBuffer(ByteBuffer buffer, Object options) {
        ByteBuffer in = buffer.duplicate();
        in.flip();
        in.order(ByteOrder.LITTLE_ENDIAN);
        byte[] all = new byte[in.remaining()];
        in.duplicate().get(all);
        if (in.remaining() < 12 || in.getInt(0) != 0x46464952 || in.getInt(8) != 0x50424557) {
            throw new IllegalArgumentException("Not a WebP file");
        }
        int width = 0, height = 0;
        List<WebPFrame> frames = new ArrayList<>();
        int pos = 12;
        while (pos + 8 <= in.limit()) {
            int fourcc = in.getInt(pos);
            int size = in.getInt(pos + 4);
            int data = pos + 8;
            if (fourcc == 0x58385056) { // VP8X: canvas size
                width = uint24(in, data + 4) + 1;
                height = uint24(in, data + 7) + 1;
            } else if (fourcc == 0x464d4e41) { // ANMF: one frame of an animation
                int flags = in.get(data + 15);
                // Animation frames get no image bytes here, so their renderFrame leaves the bitmap
                // untouched, unlike Fresco, which decodes each frame's pixels natively.
                frames.add(new WebPFrame(uint24(in, data) * 2, uint24(in, data + 3) * 2,
                        uint24(in, data + 6) + 1, uint24(in, data + 9) + 1, uint24(in, data + 12),
                        (flags & 2) == 0, (flags & 1) != 0, null));
            } else if (fourcc == 0x4c385056 && width == 0) { // VP8L: a still lossless image
                int bits = in.getInt(data + 1);
                width = (bits & 0x3fff) + 1;
                height = ((bits >>> 14) & 0x3fff) + 1;
                // A still image's frame keeps the bytes of the whole file, which renderFrame hands
                // to the platform decoder, and its duration is 0.
                frames.add(new WebPFrame(0, 0, width, height, 0, false, false, all));
            } else if (fourcc == 0x20385056 && width == 0) { // "VP8 ": a still lossy image
                width = in.getShort(data + 6) & 0x3fff;
                height = in.getShort(data + 8) & 0x3fff;
                frames.add(new WebPFrame(0, 0, width, height, 0, false, false, all));
            }
            pos = data + size + (size & 1);
        }
        return new WebPImage(width, height, frames);
    }

    private static int uint24(ByteBuffer in, int at) {
        return (in.get(at) & 0xff) | (in.get(at + 1) & 0xff) << 8 | (in.get(at + 2) & 0xff) << 16;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getFrameCount() { return frames.size(); }

    /** Each frame's duration in milliseconds. */
    public int[] getFrameDurations() {
        int[] durations = new int[frames.size()];
        for (int i = 0; i < durations.length; i++) durations[i] = frames.get(i).duration;
        return durations;
    }

    public WebPFrame getFrame(int index) { return frames.get(index); }
}
