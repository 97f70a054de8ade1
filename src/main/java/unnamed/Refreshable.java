package unnamed;

/**
 * Something that can be refreshed.
 */
public interface Refreshable {

    void refresh();

}
