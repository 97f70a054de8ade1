package unnamed;

/**
 * Exposes a name and a value as strings, through getters only.
 */
public interface NameValuePair {
    String getName();

    String getValue();
}
