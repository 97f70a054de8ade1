package unnamed;

/**
 * The state of a toolbar menu that a {@link MenuController} keeps.
 */
public interface MenuState {
}
