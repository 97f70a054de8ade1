package unnamed;

/**
 * Listens to the events of a toolbar menu that a {@link MenuController} controls.
 */
public interface MenuEventListener {
}
