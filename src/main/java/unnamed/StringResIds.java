/*
 * Holds one fixed int identifier that other code refers to by name.
 */
package unnamed;

public final class StringResIds {

    public static final int LABEL_DEFAULT = 2132017653;
}
