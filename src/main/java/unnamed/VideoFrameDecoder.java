/*
 * Decodes a video on its own thread, starting near startTimeMs, and hands back bitmaps for
 * requested times. After start, a caller uses getFrameAt, which posts the time under inputLock and
 * then waits on outputLock. run prepares the decoder once; then, for each request, it drains the
 * codec until isDone and signals responseReady. Decoded frames pass through a GL surface into
 * bitmaps kept in a two-slot window, currentFrame and nextFrame. Times are compared relative to
 * the first decoded frame and the first requested time. shutdown ends the loop, after which run
 * releases the codec, the extractor, the renderer and the bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaMetadataRetriever;
import android.opengl.GLES20;

import com.twitter.media.util.transcode.TranscoderException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

/**
 * Decodes the video frames for a clip.
 */
public class VideoFrameDecoder extends Thread {
    private static final long ONE_SECOND_MICROS = TimeUnit.SECONDS.toMicros(1);
    /**
     * One second, which is 1,000,000 microseconds, bounds each wait to dequeue an input or output
     * buffer.
     */
    private static final long DEQUEUE_TIMEOUT_US = ONE_SECOND_MICROS;

    private final MediaFileSource videoSource;
    private final long startTimeMs;
    private final Object inputLock = new Object();
    private final Object outputLock = new Object();
    /**
     * Volatile because the decoder thread writes these and the caller's thread reads them in
     * pickClosestFrame.
     */
    private volatile SafePair<Long, Bitmap> currentFrame;
    private volatile SafePair<Long, Bitmap> nextFrame;

    /**
     * -1 means unset. firstRequestedTimeUs and firstPresentationTimeUs are set once and serve as
     * the zero points for request times and frame times.
     */
    private volatile long requestedTimeUs = -1;
    private volatile long firstRequestedTimeUs = -1;
    private volatile long firstPresentationTimeUs = -1;
    private volatile boolean stopped = false;
    // Guarded by inputLock and outputLock respectively.
    private boolean requestPending = false;
    private boolean responseReady = false;

    // Only checked and modified by the {@link VideoFrameDecoder} Thread.
    private boolean inputEnded = false;
    private boolean outputEnded = false;
    private int rotationDegrees;

    private ExtractorDataSource sampleSource;
    private MediaCodec decoder;
    private PixelBufferRenderer pixelRenderer;
    private Exception error;

    public VideoFrameDecoder(MediaFileSource videoSource, long startTimeMs) {
        this.videoSource = videoSource;
        this.startTimeMs = startTimeMs;
    }

    private void drainCodec() throws InterruptedException, TranscoderException {
        // Nothing is drained when prepareDecoder failed before it created the codec or the
        // extractor.
        if (decoder == null || sampleSource == null) {
            return;
        }

        while (!isDone()) {
            MediaCodec.BufferInfo info;
            // Once input has ended, only output is dequeued, so the remaining frames and the
            // end-of-stream flag can still come out.
            int inputBufferIndex = inputEnded ? -1 : decoder.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferIndex);
                info = sampleSource.readSample(TrackType.VIDEO, inputBuffer);
                int sampleSize = info.size;
                // End of file.
                if (sampleSize <= 0) {
                    // An empty buffer flagged END_OF_STREAM marks the end of input. The codec's
                    // own end-of-stream output then sets outputEnded, which makes isDone() true,
                    // so later requests return the frames already held.
                    decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputEnded = true;
                } else {
                    long presentationTimeUs = info.presentationTimeUs;
                    decoder.queueInputBuffer(inputBufferIndex, 0, sampleSize, presentationTimeUs, 0);
                }
            }

            info = new MediaCodec.BufferInfo();
            int outputBufferIndex = decoder.dequeueOutputBuffer(info, DEQUEUE_TIMEOUT_US);
            if (outputBufferIndex >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    outputEnded = true;
                }
                // Zero-size buffers, such as a bare end-of-stream buffer, are released without
                // being rendered.
                boolean doRender = (info.size != 0);
                decoder.releaseOutputBuffer(outputBufferIndex, doRender);
                if (doRender && pixelRenderer != null) {
                    pixelRenderer.awaitNewImage();
                    // Draws at 360 minus the metadata rotation, so a 90-degree video is drawn at
                    // 270 and an unrotated one at 360.
                    pixelRenderer.drawImage(360 - rotationDegrees, true);
                    if (firstPresentationTimeUs == -1) {
                        firstPresentationTimeUs = info.presentationTimeUs;
                    }
                    // The oldest bitmap is recycled before the window shifts, so a bitmap returned
                    // by getFrameAt is usable only until a later request decodes a new frame.
                    if (currentFrame != null) {
                        currentFrame.getSecond().recycle();
                    }
                    currentFrame = nextFrame;
                    nextFrame = SafePair.of(info.presentationTimeUs, pixelRenderer.readBitmap());
                }
            }
        }
    }

    /**
     * Returns the closest frame to {@link #requestedTimeUs} between {@link #currentFrame} and
     * {@link #nextFrame}.
     */
    private Bitmap pickClosestFrame() {
        if (currentFrame != null && nextFrame != null) {
            // Example: the first frame is at 0, the two frames are at 33,333 and 66,666 µs, and
            // the request is 40,000 µs after the first request. The current frame is 6,667 µs away
            // and the next one 26,666 µs away, so the current frame wins; a tie goes to the next
            // frame.
            long currentTimeFromStart = currentFrame.getFirst() - firstPresentationTimeUs;
            long nextTimeFromStart = nextFrame.getFirst() - firstPresentationTimeUs;
            long distanceFromStart = requestedTimeUs - firstRequestedTimeUs;

            if (Math.abs(distanceFromStart - currentTimeFromStart)
                    < Math.abs(distanceFromStart - nextTimeFromStart)) {
                return currentFrame.getSecond();
            } else {
                return nextFrame.getSecond();
            }
        } else if (currentFrame != null) {
            return currentFrame.getSecond();
        } else if (nextFrame != null) {
            return nextFrame.getSecond();
        }

        return null;
    }

    /**
     * Initializes video extractor and codecs.
     */
    private void prepareDecoder() throws TranscoderException,
            IllegalArgumentException, MediaCodec.CodecException {
        sampleSource = new ExtractorDataSource(new TranscodeInput.Builder(
                videoSource.uri.toString()).build(),
                new TranscoderLogger(), PairListListener.NONE);
        // Seeks the video track to startTimeMs converted to microseconds, for example 2,000 ms to
        // 2,000,000 µs, before any sample is read.
        sampleSource.seekTrack(TrackType.VIDEO,
                TimeUnit.MILLISECONDS.toMicros(startTimeMs),
                2);

        MediaFormatWrapper mediaFormat = sampleSource.getTrackFormat(TrackType.VIDEO);

        // Create decoder for the video track.
        decoder = CodecFactory.get().createDecoder(mediaFormat, new TranscoderLogger());
        final int videoWidth = videoSource.size.getWidth();
        final int videoHeight = videoSource.size.getHeight();
        // The size comes from the media source, not from the track format, and it sets the
        // dimensions of the renderer's pixel buffer.
        if (videoWidth <= 0 || videoHeight <= 0) {
            throw new IllegalArgumentException("Invalid video file.");
        }

        // Get video rotation.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String rotation;
        try {
            retriever.setDataSource(videoSource.uri.toString());
            rotation = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                ErrorReporter.log(e);
            }
        }
        // Without rotation metadata, rotationDegrees stays 0. A non-numeric value throws
        // NumberFormatException, which run catches as an IllegalArgumentException.
        if (rotation != null) {
            rotationDegrees = Integer.parseInt(rotation);
        }

        pixelRenderer = new PixelBufferRenderer(videoWidth, videoHeight);
        // The decoder renders into the renderer's surface, which is why drainCodec releases
        // buffers with render set to true and then waits for the new image.
        decoder.configure(mediaFormat.toMediaFormat(), pixelRenderer.getSurface(), null, 0);
        decoder.start();
    }

    private boolean isDone() {
        if (outputEnded) {
            return true;
        }

        // Needs both frames, so pickClosestFrame always has two candidates unless output ended.
        if (currentFrame == null || nextFrame == null) {
            return false;
        }

        // Example: a request 100,000 µs after the first request keeps decoding while the next
        // frame is 66,666 µs from the first frame. Decoding stops once the next frame reaches
        // 100,000 µs or more.
        long frameTimeUs = nextFrame.getFirst() - firstPresentationTimeUs;
        long requestedTimeFromStartUs = (requestedTimeUs - firstRequestedTimeUs);

        return frameTimeUs >= requestedTimeFromStartUs;
    }

    /**
     * Get frame closest to a specified timestamp.
     *
     * @param presentationTimeNs Time stamp of the frame to get, in nanoseconds.
     */
    public Bitmap getFrameAt(long presentationTimeNs) throws Exception {
        // For example, 1,500,000,000 ns becomes 1,500,000 µs; the first call fixes the zero point
        // for requests.
        long presentationTimeUs = TimeUnit.NANOSECONDS.toMicros(presentationTimeNs);
        if (firstRequestedTimeUs < 0) {
            firstRequestedTimeUs = presentationTimeUs;
        }

        // The decoder thread sets responseReady under outputLock before its notifyAll, so a
        // wake-up that comes before this thread is waiting is not lost.
        synchronized (inputLock) {
            // requestedTimeUs is written under inputLock, which run holds while decoding, so it
            // cannot change in the middle of a drain.
            requestedTimeUs = presentationTimeUs;
            requestPending = true;
            inputLock.notifyAll();
        }

        synchronized (outputLock) {
            while (!responseReady) {
                outputLock.wait();
            }
            responseReady = false;
        }

        if (error != null) {
            // A stored error is rethrown on this call and on every later call, since nothing
            // clears it.
            throw error;
        }

        return pickClosestFrame();
    }

    /**
     * Stop decoder and clean up.
     */
    public void shutdown() {
        // Waking inputLock lets run leave its wait; its loop then ends and it releases everything.
        stopped = true;
        synchronized (inputLock) {
            inputLock.notifyAll();
        }
    }

    @Override
    public void run() {
        // inputLock is held for the thread's whole life and released only inside wait, so requests
        // are accepted only between drains.
        synchronized (inputLock) {
            try {
                prepareDecoder();
            } catch (TranscoderException | IllegalArgumentException | MediaCodec.CodecException e) {
                // A failed setup is recorded, and each later request returns at once with that
                // error instead of decoding.
                ErrorReporter.log(e);
                error = e;
            }

            while (!stopped) {
                try {
                    while (!requestPending && !stopped) {
                        inputLock.wait();
                    }
                    requestPending = false;

                    if (error == null) {
                        drainCodec();
                    }
                } catch (InterruptedException | TranscoderException e) {
                    ErrorReporter.log(e);
                    error = e;
                }

                // Wake the waiting caller also when decoding failed, so it sees the error.
                synchronized (outputLock) {
                    responseReady = true;
                    outputLock.notifyAll();
                }
            }

            // Release resources.
            if (decoder != null) {
                try {
                    // Failures in stopping or releasing the codec are logged and stored, but they
                    // do not stop the rest of the cleanup.
                    decoder.stop();
                } catch (IllegalStateException e) {
                    ErrorReporter.log(e);
                    error = e;
                }

                try {
                    decoder.release();
                } catch (IllegalStateException e) {
                    ErrorReporter.log(e);
                    error = e;
                }

            }

            if (sampleSource != null) {
                sampleSource.release();
            }

            if (pixelRenderer != null) {
                pixelRenderer.release();
            }

            // Releases the bitmaps still held in the window, including the one most recently
            // returned to a caller.
            if (currentFrame != null) {
                currentFrame.getSecond().recycle();
            }

            if (nextFrame != null) {
                nextFrame.getSecond().recycle();
            }
        }
    }

    private static class PixelBufferRenderer extends TextureOutputSurface {
        private final int width;
        private final int height;
        private final ByteBuffer buffer;

        PixelBufferRenderer(int width, int height) {
            super(Size3.of(width, height), GLES20.GL_NEAREST, GLES20.GL_LINEAR);
            this.width = width;
            this.height = height;
            // Four bytes per pixel for RGBA, so 1280×720 needs 3,686,400 bytes; the buffer is
            // allocated once and reused for every frame.
            buffer = ByteBuffer.allocateDirect(width * height * 4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }

        Bitmap readBitmap() {
            // Rewinding before the read and again before the copy makes both start at the first
            // byte. glReadPixels reads the current GL framebuffer, so this runs on the decoder
            // thread that drew it.
            buffer.rewind();
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);
            return bitmap;
        }
    }
}
