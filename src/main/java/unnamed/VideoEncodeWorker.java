/*
 * Video encode loop that feeds camera textures into an encoder surface with timestamps measured
 * from a fixed start. Settings such as output renderer, render size, current frame and bitmap
 * requests arrive as Handler messages and are applied on a dedicated HandlerThread, so all
 * rendering and state changes happen on that one thread in arrival order. work() runs on the
 * caller's thread: it starts the MediaCodec, polls the current frame and posts render messages,
 * then quits the thread and stops the codec once isRunning turns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Queue;

import tv.periscope.android.graphics.VideoContext;

public class VideoEncodeWorker extends CameraWorker {

    private final Handler handler;
    private final HandlerThread workerThread;
    /**
     * Bitmap requests waiting for a rendered frame; touched only on the handler thread, so no
     * locking is used.
     */
    private final Queue<BehaviorSubject4<Bitmap>> pendingFrames = new ArrayDeque<>();
    /**
     * Size used when reading back a bitmap; ZERO until a render config message arrives.
     */
    private Size3 renderConfig = Size3.ZERO;

    private final MediaCodec graphicsContext;
    private final VideoContext codec;
    /**
     * Volatile because the handler thread writes it while the work loop on another thread reads
     * it.
     */
    private volatile CameraTexture currentFrame;
    private RotatableRenderer output;
    private final long startNanos;

    /**
     * Starts the worker thread here, so messages sent before work() runs are already handled.
     */
    VideoEncodeWorker(final MediaCodec graphicsContext, final VideoContext codec, final long startNanos) {
        this.graphicsContext = graphicsContext;
        this.codec = codec;
        this.startNanos = startNanos;

        workerThread = new HandlerThread("VideoEncodeWorker");
        workerThread.start();
        handler = new Handler(workerThread.getLooper(), new FrameMessageHandler());
    }

    /**
     * Runs on the handler thread; drawing and buffer swap happen only while the video context is
     * held.
     */
    private void renderFrame(final CameraTexture frame) {
        codec.runWithContext(new VideoContext.Callback() {
            @Override
            public void onAcquired() {
                // Timestamp is taken before drawing, so drawing time does not shift the frame's
                // presentation time.
                long timeNanos = SystemClock.elapsedRealtimeNanos();
                // With no output renderer yet, nothing is drawn and no bitmap request is served,
                // but a buffer is still swapped with a timestamp.
                if (output != null) {
                    output.draw(frame);
                    drainPendingFrame();
                }
                // Relative to the worker's start: started at 1,000,000,000 ns and now
                // 1,033,000,000 ns gives 33,000,000 ns.
                timeNanos = timeNanos - startNanos;
                codec.setPresentationTime(timeNanos);
                codec.swapBuffers();
            }

            @Override
            public void onAcquireFailed() {
                Logger5.log("VideoEncodeWorker", "Dropped frame, failed to acquire video context.",
                        new Exception("Dropped frame, failed to acquire video context."));
            }
        });
    }

    /**
     * Serves at most one request per drawn frame, in the order requests were queued.
     */
    private void drainPendingFrame() {
        final BehaviorSubject4<Bitmap> resultSubject = pendingFrames.poll();
        if (resultSubject == null) {
            return;
        }
        ImageHelper.forConfig(renderConfig).readInto(resultSubject);
    }

    /**
     * Signals after starting the codec, so whoever waits on the signal can rely on the codec
     * running.
     */
    @Override
    public void work() {
        graphicsContext.start();
        signal();

        // Frames are handed to the handler thread instead of drawn here, so drawing stays on the
        // thread that owns the renderer state.
        while (isRunning()) {
            final CameraTexture frame = currentFrame;
            if (frame != null && frame.hasNewFrame()) {
                handler.sendMessage(handler.obtainMessage(0, frame));
            }
        }

        workerThread.quit();
        graphicsContext.stop();
    }

    /**
     * Queued on the handler thread, so the request follows any output or config message sent
     * before it.
     */
    public void queueFrame(final BehaviorSubject4<Bitmap> resultSubject) {
        handler.sendMessage(handler.obtainMessage(4, resultSubject));
    }

    public void sendFrame(final CameraTexture textureFrame) {
        handler.sendMessage(handler.obtainMessage(1, textureFrame));
    }

    public void sendOutput(final RotatableRenderer output) {
        handler.sendMessage(handler.obtainMessage(2, output));
    }

    public void sendRenderConfig(final Size3 renderConfig) {
        handler.sendMessage(handler.obtainMessage(3, renderConfig));
    }

    /**
     * Message codes: 0 draws a frame, 1 sets the current frame, 2 sets the output renderer, 3 sets
     * the render size, 4 queues a bitmap request.
     */
    private class FrameMessageHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(final Message message) {
            switch (message.what) {
                case 4: // queue a bitmap request for the next rendered frame
                    BehaviorSubject4<Bitmap> resultSubject = (BehaviorSubject4<Bitmap>) message.obj;
                    pendingFrames.add(resultSubject);
                    break;
                case 0: // render a frame
                    CameraTexture frame = (CameraTexture) message.obj;
                    renderFrame(frame);
                    break;
                case 1: // current frame
                    currentFrame = (CameraTexture) message.obj;
                    break;
                case 2: // output renderer
                    output = (RotatableRenderer) message.obj;
                    break;
                case 3: // render config
                    renderConfig = (Size3) message.obj;
                    break;
                // Returning false lets the Handler fall back to its own handleMessage for unknown
                // codes.
                default:
                    return false;
            }
            return true;
        }
    }
}
