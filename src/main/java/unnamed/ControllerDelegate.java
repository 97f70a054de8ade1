/*
 * Holds a SurfaceController and forwards refresh, pause, resume, reset and auto-save calls to it.
 * The tracker is kept alongside it.
 */
package unnamed;

public class ControllerDelegate {
    private final SurfaceController controller;
    private final TopicsEntity tracker;

    public ControllerDelegate(SurfaceController controller, TopicsEntity tracker) {
        this.controller = controller;
        this.tracker = tracker;
    }

    public SurfaceController getController() {
        return controller;
    }

    public void refresh() {
        controller.refresh();
    }

    public void disableAutoSave() {
        controller.setAutoSaveEnabled(false);
    }

    /**
     * The reset runs first, then auto-save is switched off through disableAutoSave.
     */
    public void resetAndDisable() {
        controller.reset();
        disableAutoSave();
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
    }
}
