package unnamed;

/**
 * The chrome (the bars around the content) of a dynamic-chrome screen, which its view graph
 * provides.
 */
public interface ChromeView {
}
