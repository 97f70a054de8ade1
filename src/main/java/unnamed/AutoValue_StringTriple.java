/*
 * Stores three strings as given, any of which may be null, and returns them through StringTriple's
 * accessors; equality compares them field by field against any StringTriple, and the hash combines
 * the same three, so equal triples hash alike.
 */
package unnamed;

import java.util.Objects;

/**
 * The value implementation of {@link StringTriple}: three nullable strings, equal when all three
 * are equal.
 */
final class AutoValue_StringTriple extends StringTriple {
    private final String first;
    private final String second;
    private final String third;

    AutoValue_StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String first() {
        return first;
    }

    @Override
    public String second() {
        return second;
    }

    @Override
    public String third() {
        return third;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any StringTriple passes this test, not only this class, and null fails it; the other's
        // fields are then read through its accessors.
        if (!(o instanceof StringTriple)) {
            return false;
        }
        StringTriple that = (StringTriple) o;
        return Objects.equals(first, that.first()) && Objects.equals(second, that.second())
                && Objects.equals(third, that.third());
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
