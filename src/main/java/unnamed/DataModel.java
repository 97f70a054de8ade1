package unnamed;

/**
 * Marks a class as one of the app's data models (a value read from the server or from storage).
 * It declares no members.
 */
public interface DataModel {
}
