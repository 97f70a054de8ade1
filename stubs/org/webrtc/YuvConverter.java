// Stand-in for WebRTC's YuvConverter (native engine, not served as a jar): without GL it makes a blank I420 buffer of the texture's size.
package org.webrtc;

import java.nio.ByteBuffer;

/**
 * Unlike WebRTC's YuvConverter, which reads the texture through GL, this returns zero-filled
 * planes of the texture's size whose retain and release do nothing.
 */
public class YuvConverter {
    public VideoFrame.I420Buffer convert(VideoFrame.TextureBuffer textureBuffer) {
        int width = textureBuffer.getWidth(), height = textureBuffer.getHeight();
        int chromaWidth = (width + 1) / 2, chromaHeight = (height + 1) / 2;
        ByteBuffer y = ByteBuffer.allocateDirect(width * height);
        ByteBuffer u = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        ByteBuffer v = ByteBuffer.allocateDirect(chromaWidth * chromaHeight);
        return new VideoFrame.I420Buffer() {
            @Override public ByteBuffer getDataY() { return y; }
            @Override public ByteBuffer getDataU() { return u; }
            @Override public ByteBuffer getDataV() { return v; }
            @Override public int getStrideY() { return width; }
            @Override public int getStrideU() { return chromaWidth; }
            @Override public int getStrideV() { return chromaWidth; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public VideoFrame.I420Buffer toI420() { return this; }
            @Override public void retain() {}
            @Override public void release() {}
            // Crop offsets and pixels are ignored: the result is a new blank buffer of the scaled
            // size.
            @Override public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
                return convert(new TextureBufferImpl(scaleWidth, scaleHeight, VideoFrame.TextureBuffer.Type.RGB, 0, new android.graphics.Matrix(), null, YuvConverter.this, null));
            }
        };
    }

    public void release() {}
}
