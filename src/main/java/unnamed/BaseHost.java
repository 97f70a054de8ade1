package unnamed;

/**
 * Root of the object graphs that the app and its screens are made of; graph lookups by class end here.
 */
public interface BaseHost {
}
