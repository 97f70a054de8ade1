package unnamed;

/**
 * An empty implementation of {@link ViewBase}.
 */
public class EmptyStubImpl implements ViewBase {}
