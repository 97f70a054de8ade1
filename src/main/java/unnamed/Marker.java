package unnamed;

/**
 * Interfaz marcadora.
 */
public interface Marker {
}
