/*
 * Holds three nullable strings built through of and joins the non-empty ones into a
 * comma-separated display string.
 */
package unnamed;

public abstract class StringTriple {

    static final StringTriple EMPTY = StringTriple.of(null, null, null);

    StringTriple() {
    }

    public static StringTriple of(String first, String second, String third) {
        return new AutoValue_StringTriple(first, second, third);
    }

    public abstract String first();

    public abstract String second();

    public abstract String third();

    @Override
    public String toString() {
        String first = first();
        String third = third();
        String second = second();
        // Output order is first, third, second. Examples: (a, b, c) gives "a, c, b"; (a, null, c)
        // gives "a, c"; (null, b, c) gives "b"; (a, null, null) and (null, null, c) give an empty
        // string.
        if (StringUtils2.isNotEmpty(first) && StringUtils2.isNotEmpty(third) && StringUtils2.isNotEmpty(second)) {
            return first + ", " + third + ", " + second;
        } else if (StringUtils2.isNotEmpty(first) && StringUtils2.isNotEmpty(third)) {
            return first + ", " + third;
        } else if (StringUtils2.isNotEmpty(first) && StringUtils2.isNotEmpty(second)) {
            return first + ", " + second;
        } else if (StringUtils2.isNotEmpty(second)) {
            return second;
        } else {
            return "";
        }
    }
}
