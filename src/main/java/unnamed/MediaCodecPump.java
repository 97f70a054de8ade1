/*
 * Worker loop that drains encoded output from a primary (video) MediaCodec and an optional
 * secondary (audio) one, and hands each buffer to the Broadcaster callbacks. Each pass of work
 * polls the codecs through drainOutput with a 10 ms timeout. Video buffers get BufferProperties
 * built from the running lastDts and a frame duration derived from the frame rate; audio buffers
 * go out with their BufferInfo. Once video, and audio if present, both yield a buffer in the same
 * pass, listeners get onFormatChanged and signal() is called, once per work call.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.periscope.android.video.BufferProperties;

/**
 * Manages a pair of MediaCodecs, one for audio and the other for video. Processes encoded buffers
 * from the underlying MediaCodecs and broadcasts packets and status.
 */
public class MediaCodecPump extends CameraWorker {
    /**
     * 10 ms in microseconds (10000), the unit dequeueOutputBuffer takes for its timeout.
     */
    public static final long OUTPUT_TIMEOUT_US = TimeUnit.MILLISECONDS.toMicros(10);

    private final MediaCodec secondaryCodec;
    private final MediaCodec primaryCodec;
    private MediaFormat outputFormat;
    private double lastDts;
    private double frameDurationMs;
    /**
     * Starts empty, so buffers drained before setListeners is called are released without being
     * delivered.
     */
    private List<Broadcaster.Callback> listeners = Collections.emptyList();
    private ByteBuffer[] audioOutputBuffers;
    private ByteBuffer[] videoOutputBuffers;

    MediaCodecPump(MediaCodec primaryCodec, MediaCodec secondaryCodec) {
        this.primaryCodec = primaryCodec;
        this.secondaryCodec = secondaryCodec;
    }

    private boolean drainOutput(MediaCodec codec,
                                MediaCodec.BufferInfo info,
                                ByteBuffer[] outputBuffers,
                                boolean isVideo) {
        // Negative results are status codes, not buffer indices; after the switch they make this
        // method return false.
        int i = codec.dequeueOutputBuffer(info, OUTPUT_TIMEOUT_US);
        switch (i) {
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                outputBuffers = codec.getOutputBuffers();
                if (isVideo) {
                    videoOutputBuffers = outputBuffers;
                } else {
                    audioOutputBuffers = outputBuffers;
                }
                // The retry's result is returned, so a buffer ready right after the array change
                // is still delivered in this call.
                return this.drainOutput(codec, info, outputBuffers, isVideo); // try again with the new buffers
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                // noop
                break;
            // For video only the frame duration is taken from the new format; for audio the whole
            // format is kept for onFormatChanged.
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                MediaFormat codecOutputFormat = codec.getOutputFormat();
                if (isVideo) {
                    frameDurationMs = frameDurationOf(codecOutputFormat);
                } else {
                    outputFormat = codecOutputFormat;
                }
                break;
            default:
                break;
        }

        if (i < 0) {
            return false;
        }

        // If no format-change event has set the duration yet, it is read from the primary codec's
        // current format.
        if (isVideo && frameDurationMs == 0) {
            frameDurationMs = frameDurationOf(primaryCodec.getOutputFormat());
        }
        ByteBuffer outputBuffer = outputBuffers[i];

        if (isVideo) {
            // Video sets only the limit; audio narrows the buffer to offset through offset + size.
            outputBuffer.limit(info.size);
        } else {
            outputBuffer.position(info.offset);
            outputBuffer.limit(info.offset + info.size);
        }

        BufferProperties bufferProperties = null;
        if (isVideo) {
            // lastDts carries each frame's computed DTS into the next frame's properties.
            bufferProperties = BufferProperties.createFrom(outputBuffer, info, lastDts, frameDurationMs);
            lastDts = bufferProperties.dDTS;
        }
        for (Broadcaster.Callback listener : listeners) {
            if (isVideo) {
                listener.onFrame(outputBuffer, bufferProperties);
            } else {
                listener.onOutputBuffer(outputBuffer, info);
            }
        }
        // Released only after every listener returns; listeners must copy any bytes they keep,
        // because the codec reuses the buffer.
        codec.releaseOutputBuffer(i, false);
        return true;
    }

    /**
     * Defaults to 30 fps when the format has no frame rate. Example: 30 fps gives 1000 / 30 ≈ 33.3
     * ms, and 25 fps gives 40 ms.
     */
    private static double frameDurationOf(MediaFormat mediaFormat) {
        double frameRate = 30.0D;
        if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
        }
        return 1000.0D / frameRate;
    }

    @Override
    public void work() {
        // Arrays are fetched anew each time work starts; the audio array stays null without a
        // secondary codec.
        audioOutputBuffers = secondaryCodec == null ? null : secondaryCodec.getOutputBuffers();
        videoOutputBuffers = primaryCodec.getOutputBuffers();

        boolean layersActive = false;
        boolean audioDrained = false;
        boolean videoDrained = false;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        while (isRunning()) {
            if (secondaryCodec != null) {
                audioDrained = drainOutput(secondaryCodec, info, audioOutputBuffers, false);
            }
            videoDrained = drainOutput(primaryCodec, info, videoOutputBuffers, true);

            if (!layersActive && videoDrained && (audioDrained || secondaryCodec == null)) {
                // The audio format is read again from the codec unless the format saved by a
                // format-change event already has csd-0 codec config data.
                if (secondaryCodec != null && (outputFormat == null || !outputFormat.containsKey("csd-0"))) {
                    outputFormat = secondaryCodec.getOutputFormat();
                }
                for (Broadcaster.Callback listener : listeners) {
                    // Each listener gets the audio format, which is null when there is no
                    // secondary codec, and the video codec's current output format.
                    listener.onFormatChanged(this.outputFormat, primaryCodec.getOutputFormat());
                }
                signal();
                layersActive = true;
            }
        }
    }

    public void setListeners(List<Broadcaster.Callback> listeners) {
        this.listeners = listeners;
    }
}
