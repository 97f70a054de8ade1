package unnamed;

/**
 * Base for bindings whose state can be cleared through reset.
 */
public abstract class ResettableBinding {
    /**
     * Include in this method anything that should be reset.
     */
    public abstract void reset();
}
