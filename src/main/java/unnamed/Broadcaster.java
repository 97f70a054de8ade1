/*
 * Declares one contract for a component that attaches to a GLRenderView, pauses and resumes
 * rendering, starts and stops encoding, and hands frames, buffers and bitmaps to callers. Results
 * that arrive later are returned as RxJava Single or Completable values instead of being computed
 * on the calling thread. The nested interfaces are the callbacks it drives, and most of them carry
 * a ready-made default constant.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import java.nio.ByteBuffer;
import java.util.List;

import tv.periscope.android.graphics.GLRenderView;
import tv.periscope.android.graphics.GLRenderer;
import tv.periscope.android.video.BufferProperties;

public interface Broadcaster {
    void setStreamId(String streamId);

    boolean attachView(GLRenderView renderView);

    int getBufferCount();

    CameraSettings getMediaConfig();

    StreamConfig getFrameProvider();

    Handler getHandler();

    Completable getRenderState();

    GLRenderer getRenderer();

    boolean isPaused();

    boolean isReady();

    boolean isRecording();

    void pauseRendering();

    void release();

    void flushBuffers();

    void startEncoding();

    void stopEncoding();

    void releaseResources();

    Single<Bitmap> observeBitmap();

    Single<Bitmap> observeThumbnail(boolean fullSize);

    Single<Boolean> watchSurface(GLRenderView renderView);

    void resumeRendering();

    void setBufferListener(BufferListener bufferListener);

    void setBufferSize(int secs);

    void setCaptureInterval(int seconds);

    void setCodecCallback(Callback2 callback);

    void setCropRegions(List<Rect> regions);

    void setDrawCallback(DrawCallback drawCallback);

    void setRotation(int rotation);

    void setTimestampFilter(FrameFilter frameFilter);

    void setFilterMode(int filterMode);

    void setQuality(int qualityPreset);

    int getDroppedCount();

    /**
     * Returns two results together: a Completable and a Single that emits a Bitmap, both chosen by
     * the fullSize flag.
     */
    Pair<Completable, Single<Bitmap>> snapshotFrames(boolean fullSize);

    void setFrameListener(StreamConfig frameListener);

    void requestSyncFrame();

    public interface BufferListener {
        void onBuffer(byte[] buffer);
    }

    public interface DrawCallback {
        void onDraw(int textureId, float[] transform, Size3 size, long timestamp, int width, int height, boolean mirrored);

        /**
         * Bound to the static DrawCallbackDefaults.onDraw, so every draw argument is forwarded
         * there unchanged.
         */
        DrawCallback NOOP = DrawCallbackDefaults::onDraw;
    }

    public interface FrameConsumer {
        void consume(GLRenderer renderer);

        /**
         * GLRenderer::convert is an unbound method reference, so consume(renderer) simply calls
         * renderer.convert().
         */
        FrameConsumer CONVERTER = GLRenderer::convert;
        FrameConsumer IDENTITY = FrameConsumerDefaults::consume;
    }

    public interface FrameFilter {
        boolean accept(long timestamp);

        /**
         * Anonymous class rather than a lambda, so that it can pass itself as this to
         * FrameFilterDefaults.accept together with the timestamp.
         */
        FrameFilter PASS_THROUGH = new FrameFilter() {
            @Override
            public boolean accept(long timestamp) {
                return FrameFilterDefaults.accept(this, timestamp);
            }
        };
    }

    /**
     * Codec events: the input and output MediaFormat when the format changes, frame data with its
     * BufferProperties, and output data with its MediaCodec.BufferInfo.
     */
    public interface Callback2 {
        void onFormatChanged(MediaFormat inputFormat, MediaFormat outputFormat);

        void onFrame(ByteBuffer byteBuffer, BufferProperties bufferProperties);

        void onOutputBuffer(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);
    }

}
