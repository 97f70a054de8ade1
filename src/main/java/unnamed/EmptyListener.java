package unnamed;

/**
 * Empty implementation of {@link ViewBase}.
 */
public class EmptyListener implements ViewBase {

}
