package unnamed;

/**
 * A message header: its name and its value, which may be null.
 */
public interface HeaderElement {
    String getName();

    String getValue();
}
