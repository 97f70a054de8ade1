// Stand-in for WebRTC's TextureBufferImpl (native engine, not served as a jar): a texture id, its size and transform.
package org.webrtc;

import android.graphics.Matrix;
import android.os.Handler;

public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final Type type;
    private final int id;
    private final Matrix transformMatrix;
    private final Handler toI420Handler;
    private final YuvConverter yuvConverter;
    private final Runnable releaseCallback;
    private int refCount = 1;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix, Handler toI420Handler,
                             YuvConverter yuvConverter, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
        this.toI420Handler = toI420Handler;
        this.yuvConverter = yuvConverter;
        this.releaseCallback = releaseCallback;
    }

    @Override public Type getType() { return type; }

    @Override public int getTextureId() { return id; }

    @Override public Matrix getTransformMatrix() { return transformMatrix; }

    @Override public int getWidth() { return width; }

    @Override public int getHeight() { return height; }

    @Override public VideoFrame.I420Buffer toI420() { return yuvConverter.convert(this); }

    @Override public synchronized void retain() { refCount++; }

    @Override public synchronized void release() {
        if (--refCount == 0 && releaseCallback != null) releaseCallback.run();
    }

    /** A buffer of the same texture whose transform crops to the region and whose size is the scaled one. */
    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        Matrix crop = new Matrix();
        crop.preTranslate(cropX / (float) width, cropY / (float) height);
        crop.preScale(cropWidth / (float) width, cropHeight / (float) height);
        return applyTransformMatrix(crop, scaleWidth, scaleHeight);
    }

    /** A buffer of the same texture with the transform applied after this buffer's own. */
    public TextureBufferImpl applyTransformMatrix(Matrix transformMatrix, int newWidth, int newHeight) {
        Matrix combined = new Matrix(this.transformMatrix);
        combined.preConcat(transformMatrix);
        retain();
        return new TextureBufferImpl(newWidth, newHeight, type, id, combined, toI420Handler, yuvConverter, this::release);
    }
}
