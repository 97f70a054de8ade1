// Stand-in for WebRTC's EglRenderer (native engine, not served as a jar).
package org.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
