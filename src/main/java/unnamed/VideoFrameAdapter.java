/*
 * Applies WebRTC frame adaptation parameters. adaptFrame either drops the frame or crops and
 * scales its buffer into a new frame, and processFrame hands any surviving frame to a
 * VideoProcessor.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

public final class VideoFrameAdapter {
    public static void processFrame(VideoProcessor processor, VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters)
    {
        VideoFrame adaptedFrame = adaptFrame(frame, parameters);
        if (adaptedFrame != null)
        {
            processor.onFrameCaptured(adaptedFrame);
            // The adapted frame is released right after onFrameCaptured returns, so a processor
            // that keeps it must retain it.
            adaptedFrame.release();
        }
    }

    @Nullable
    public static VideoFrame adaptFrame(VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters)
    {
        if (parameters.drop) {
            return null;
        }
        VideoFrame.Buffer buffer = frame.getBuffer().cropAndScale(parameters.cropX, parameters.cropY, parameters.cropWidth, parameters.cropHeight, parameters.scaleWidth, parameters.scaleHeight);
        // Rotation is copied from the source frame, but the timestamp comes from the parameters.
        return new VideoFrame(buffer, frame.getRotation(), parameters.timestampNs);
    }
}
