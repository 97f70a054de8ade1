package unnamed;

/**
 * The per-user search database's helper, which the timeline database helper is handed along with
 * its other stores.
 */
public class SearchDbHelper {
}
