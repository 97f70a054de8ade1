package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Facade to obtain a CameraDevice. Providers are tried in the order they were added; the first
 * available provider whose camera mode is not excluded is used. If no provider fits, an exception
 * is thrown.
 *
 * To block a mode, add it to the excluded modes before invoking getCamera:
 *    manager.addExcludedMode(mode);
 */
public class CameraManager {
    private final List<CameraProvider> providers = new ArrayList<CameraProvider>();
    private final Set<CameraMode> excludedModes = new HashSet<CameraMode>();
    private boolean released = false;
    private ErrorListener errorListener = null;

    public static CameraManager createDefault() {
        return new CameraManager().addProvider(new DefaultCameraProvider());
    }

    /**
     * Carries an ErrorListener so it can be handed to providers.
     */
    private static class ErrorListenerAdapter implements CameraProvider.Listener {
        private final ErrorListener listener;
        ErrorListenerAdapter(ErrorListener listener) {
            this.listener = listener;
        }
    }

    public interface ErrorListener {
        void onError(CameraMode mode, int error, String info);
    }

    private void attachErrorListener(final CameraDevice device) {
        device.setErrorCallback(new CameraDevice.ErrorCallback() {
            @Override
            public void onError(int error, String info) {
                // The listener is read into a local once, so setErrorListener(null) between the
                // check and the call cannot null it.
                ErrorListener localListener = errorListener;
                if (localListener != null) {
                    // A null info string is passed on as the text "null".
                    localListener.onError(device.getMode(), error, info == null ? "null" : info);
                }
            }
        });
    }

    /**
     * Returns this for chaining. The order of addition is the order of lookup.
     */
    public CameraManager addProvider(CameraProvider provider) {
        providers.add(provider);
        return this;
    }

    public void clearExcludedModes() {
        excludedModes.clear();
    }

    public void addExcludedMode(CameraMode mode) {
        // Default can never be excluded, so it always stays selectable.
        if (mode != CameraMode.Default) {
            excludedModes.add(mode);
        }
    }

    public CameraDevice getCamera() {
        if (released) {
            // A released manager only logs this and still looks for a camera.
            ErrorLogger.logError("CameraManager", "getCamera called on released manager", new IllegalStateException("getCamera called on released manager"));
        }
        for (CameraProvider provider : providers) {
            if (provider.isAvailable()) {
                CameraDevice camera = provider.get();
                if (camera != null) {
                    if (!excludedModes.contains(camera.getMode())) {
                        attachErrorListener(camera);
                        return camera;
                    } else {
                        // An excluded camera is released before the next provider is tried.
                        camera.release();
                    }
                }
            }
        }
        throw new RuntimeException("getCamera found no available providers");
    }

    public void release() {
        // A repeated release does nothing.
        if (released) {
            return;
        }
        released = true;
        for (CameraProvider provider : providers) {
            provider.release();
        }
    }

    /**
     * Sets the error listener and passes it to every provider; null removes it from the providers.
     * Calling with the same listener again does nothing.
     */
    public void setErrorListener(ErrorListener newListener) {
        if (errorListener != newListener) {
            errorListener = newListener;
            // Only providers added before this call receive the listener.
            for (CameraProvider provider : providers) {
                if (newListener != null) {
                    provider.setListener(new ErrorListenerAdapter(newListener));
                } else {
                    provider.setListener(null);
                }
            }
        }
    }
}
