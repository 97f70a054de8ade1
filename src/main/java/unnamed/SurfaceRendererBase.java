/*
 * Keeps the last surface and volume that were set, so reset can apply them again after subclass
 * cleanup.
 */
package unnamed;

import android.view.Surface;

public abstract class SurfaceRendererBase<Renderer> implements SurfaceRenderer<Renderer> {
    private Surface surface;
    private float volume;

    @Override
    public void reset() {
        // onReset runs first, and then the saved surface and volume go back through the setters,
        // so subclasses receive onSurfaceChanged and onVolumeChanged again. Before any set call
        // these values are null and 0.
        onReset();
        setSurface(surface);
        setVolume(volume);
    }

    protected abstract void onReset();

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        onVolumeChanged(volume);
    }

    protected abstract void onVolumeChanged(float volume);

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        onSurfaceChanged(surface);
    }

    protected abstract void onSurfaceChanged(Surface surface);
}
