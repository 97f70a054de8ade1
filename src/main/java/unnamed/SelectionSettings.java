package unnamed;

/**
 * How a selection of items may be made. Declares no members yet; no caller reads one.
 */
public final class SelectionSettings {
}
