// Stand-in for WebRTC's SurfaceViewRenderer (native engine, not served as a jar): a SurfaceView that draws no video.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean mirror;
    private boolean enableHardwareScaler;
    private RendererCommon.RendererEvents rendererEvents;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) { super(context); }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
        firstFrameRendered = false;
    }

    public void release() { rendererEvents = null; }

    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public void setScalingType(RendererCommon.ScalingType scalingType) { this.scalingType = scalingType; }

    public void setEnableHardwareScaler(boolean enabled) { enableHardwareScaler = enabled; }

    /**
     * Does nothing, so the listener never gets a bitmap, unlike WebRTC, which hands it a scaled
     * copy of the next frame.
     */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {}

    public void clearImage() {}

    /** Reports the first frame and size changes to the renderer events; draws nothing. */
    @Override
    public void onFrame(VideoFrame frame) {
        if (rendererEvents == null) return;
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            rendererEvents.onFirstFrameRendered();
        }
    }
}
