/*
 * Creates GL textures wrapped in ManagedSurfaceTexture and later deletes them in one batch.
 * createTexture initialises the default EGL display, picks an RGB565, 16-bit depth, ES 2 config
 * through EglConfigChooser, creates a 1 x 1 pbuffer, generates one texture bound to the external
 * OES target and wraps it, recording its id. release drains every recorded id and deletes them
 * together, so ids build up in textureIds between releases.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class TextureAllocator {
    /**
     * Attribute list for a 1 x 1 pbuffer, ended by EGL_NONE.
     */
    private static final int[] PBUFFER_ATTRIBS = {
            EGL14.EGL_WIDTH, 1,
            EGL14.EGL_HEIGHT, 1,
            EGL14.EGL_NONE
    };

    /**
     * Ids made by createTexture that release has not yet deleted, in creation order.
     */
    final ArrayList<Integer> textureIds = new ArrayList<>();

    /**
     * Returns null rather than throwing when EGL initialisation, config choice or pbuffer creation
     * fails; each failure is passed to ErrorReporter first.
     */
    public ManagedSurfaceTexture createTexture() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (!egl.eglInitialize(display, null)) {
            int error = egl.eglGetError();
            ErrorReporter.report(new RuntimeException("eglinitialize failed " +
                    GLUtils.getEGLErrorString(error)));
            return null;
        }

        EglConfigChooser configChooser = new EglConfigChooser();
        EGLConfig config;

        try {
            // Chooser failures arrive as IllegalArgumentException and are caught here like any
            // other exception.
            config = configChooser.chooseConfig(egl, display);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }

        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, PBUFFER_ATTRIBS);

        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            int error = egl.eglGetError();
            ErrorReporter.report(new RuntimeException("createWindowSurface failed " +
                    GLUtils.getEGLErrorString(error)));
            return null;
        }

        // glGenTextures and the binds act on the GL context current on the calling thread, so the
        // caller needs one current.
        int[] textureIdArray = new int[1];
        GLES20.glGenTextures(1, textureIdArray, 0);
        int textureId = textureIdArray[0];
        // Recorded so that release can delete this id later.
        textureIds.add(textureId);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // ManagedSurfaceTexture is created while the id is bound to GL_TEXTURE_EXTERNAL_OES; the
        // binding is cleared right after.
        ManagedSurfaceTexture texture = new ManagedSurfaceTexture(textureId);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glFlush();
        // The pbuffer lives only for this call and is destroyed before returning, while the
        // texture outlives it.
        egl.eglDestroySurface(display, surface);
        return texture;
    }

    protected int[] drainTextureIds() {
        // Copies the ids into an int array and clears the list, or returns null when none are
        // recorded: ids 3 and 7 give {3, 7} and leave the list empty, so a second drain returns
        // null.
        if (!textureIds.isEmpty()) {
            int n = textureIds.size();
            int[] array = new int[n];
            for (int i = 0; i < n; i++) {
                array[i] = textureIds.get(i);
            }
            textureIds.clear();
            return array;
        } else {
            return null;
        }
    }

    public void release() {
        int[] array = drainTextureIds();
        if (array != null) {
            // A second release deletes nothing because the first drain emptied the list.
            GLES20.glDeleteTextures(array.length, array, 0);
        }
    }

    private static class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
        /**
         * Allocated in chooseConfig, so getConfigAttrib works only after chooseConfig has started.
         */
        private int[] attribValue;

        private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
            // A failed query yields defaultValue; with the 0 passed below, such a config never
            // counts as having 5 red bits.
            if (egl.eglGetConfigAttrib(display, config, attribute, attribValue)) {
                return attribValue[0];
            }
            return defaultValue;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            attribValue = new int[1];
            int[] configSpec = {
                    EGL10.EGL_RED_SIZE, 5,
                    EGL10.EGL_GREEN_SIZE, 6,
                    EGL10.EGL_BLUE_SIZE, 5,
                    EGL10.EGL_DEPTH_SIZE, 16,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_NONE
            };

            // The config count is written into the same buffer used for attribute queries.
            int[] numConfigOut = attribValue;
            // This first call passes a null array only to learn how many configs match.
            if (!egl.eglChooseConfig(display, configSpec, null, 0, numConfigOut)) {
                throw new IllegalArgumentException("eglChooseConfig failed");
            }

            int numConfig = numConfigOut[0];
            if (numConfig <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }

            EGLConfig[] configs = new EGLConfig[numConfig];
            if (!egl.eglChooseConfig(display, configSpec, configs, numConfig, numConfigOut)) {
                throw new IllegalArgumentException("data eglChooseConfig failed");
            }

            int bestIdx = -1;
            EGLConfig config = null;

            // Pick the first config whose red channel is exactly 5 bits.
            for (int i = 0; i < numConfig; i++) {
                int redSize = getConfigAttrib(egl, display, configs[i], EGL10.EGL_RED_SIZE, 0);
                if (redSize == 5) {
                    bestIdx = i;
                    break;
                }
            }

            if (numConfig > 0) {
                // Falls back to the first match when none has exactly 5 red bits: red sizes 8, 5,
                // 5 pick index 1, while sizes 8, 8 pick index 0.
                config = configs[bestIdx >= 0 ? bestIdx : 0];
            }
            if (config == null) {
                throw new IllegalArgumentException("No config chosen");
            }
            return config;
        }
    }
}
