package unnamed;

/**
 * The builder of an object graph whose own builder adds the inputs that its graph takes.
 */
public interface ObjectGraphBuilder {
}
