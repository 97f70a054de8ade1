/*
 * Immutable pair of two strings, exposed as public final fields.
 */
package unnamed;

public class StringPair4 {

    public final String first;
    public final String second;

    public StringPair4(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
