package unnamed;

/**
 * An implementation of {@link ViewBase} that declares nothing of its own.
 */
public class NoOpCallbacks implements ViewBase {}
