/*
 * Static helper that creates an EGL14-backed EglBase sharing the given EGL context, using the
 * plain configuration.
 */
package unnamed;

import android.opengl.EGLContext;

import org.webrtc.EglBase;

public class EglBaseFactory {
    private static final EglBaseFactory INSTANCE = new EglBaseFactory();

    private EglBaseFactory() {
    }

    public static EglBase createEglBase(EGLContext eGLContext) {
        return EglBase.createEgl14(eGLContext, EglBase.CONFIG_PLAIN);
    }
}
