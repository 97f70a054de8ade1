package unnamed;

/**
 * An item of a list that reacts to clicks, such as a link in a message.
 */
public interface ClickableItem {
}
