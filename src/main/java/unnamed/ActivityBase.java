package unnamed;

/**
 * The base of the app's screens whose content, toolbar and menu come from their object graphs.
 */
public class ActivityBase extends hx1 {
}
