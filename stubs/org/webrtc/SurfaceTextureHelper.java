// Stand-in for WebRTC's SurfaceTextureHelper (native engine, not served as a jar): a SurfaceTexture with its handler.
package org.webrtc;

import android.graphics.SurfaceTexture;
import android.os.Handler;

public class SurfaceTextureHelper {
    private final Handler handler;
    private final SurfaceTexture surfaceTexture;

    SurfaceTextureHelper(Handler handler, SurfaceTexture surfaceTexture) {
        this.handler = handler;
        this.surfaceTexture = surfaceTexture;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        android.os.HandlerThread thread = new android.os.HandlerThread(threadName);
        thread.start();
        // Ignores the shared context and makes no EGL context or OES texture, unlike WebRTC; the
        // texture uses name 0.
        return new SurfaceTextureHelper(new Handler(thread.getLooper()), new SurfaceTexture(0));
    }

    public Handler getHandler() { return handler; }

    public SurfaceTexture getSurfaceTexture() { return surfaceTexture; }

    public void dispose() {
        surfaceTexture.release();
        handler.getLooper().quitSafely();
    }
}
