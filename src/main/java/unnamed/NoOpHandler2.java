package unnamed;

/**
 * Do nothing
 */
public class NoOpHandler2 implements ViewBase {
}
