// Stand-in for WebRTC's EglBase factory methods, under the machine name its callers use (native engine, not served as a jar).
package org.webrtc;

public final class e {
    private e() {}

    /** A new EGL base with no shared context. */
    public static EglBase b() {
        return new EglBase() {
            private final Context context = () -> 0L;

            @Override public Context getEglBaseContext() { return context; }

            @Override public void release() {}
        };
    }

    /** A new EGL base sharing the given EGL14 context, with the given config attributes. */
    public static EglBase h(android.opengl.EGLContext sharedContext, int[] configAttributes) {
        return b();
    }
}
