// Stand-in for WebRTC's VideoSource (native engine, not served as a jar): hands captured frames, through its processor if any, to its tracks.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike WebRTC's VideoSource, frames skip adaptation (no crop, scale or drop), and swapping
 * processors while capturing sends them no started or stopped call.
 */
public class VideoSource extends MediaSource {
    final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private VideoProcessor videoProcessor;
    private final VideoSink output = frame -> {
        for (VideoTrack track : tracks) track.deliver(frame);
    };
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override public void onCapturerStarted(boolean success) {
            if (videoProcessor != null) videoProcessor.onCapturerStarted(success);
        }

        @Override public void onCapturerStopped() {
            if (videoProcessor != null) videoProcessor.onCapturerStopped();
        }

        @Override public void onFrameCaptured(VideoFrame frame) {
            if (videoProcessor != null) videoProcessor.onFrameCaptured(frame);
            else output.onFrame(frame);
        }
    };

    public CapturerObserver getCapturerObserver() { return capturerObserver; }

    public void setVideoProcessor(VideoProcessor processor) {
        if (videoProcessor != null) videoProcessor.setSink(null);
        videoProcessor = processor;
        if (processor != null) processor.setSink(output);
    }
}
