/*
 * An ArgumentHolder subclass that adds no members of its own.
 */
package unnamed;

public class EmptyDialog extends ArgumentHolder {
}
