package unnamed;

/**
 * Callback para eventos.
 */

public interface EventCallback {

    /**
     * Recibe un evento.
     *
     * @param event el evento.
     */
    void onEvent(ImageTransform event);
}
