/*
 * Pairs a code with a display name, sorts entries so that two particular codes lead any list, and
 * serializes entries through the nested Serializer. Codes are compared ignoring case everywhere,
 * and names are compared exactly.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

/**
 * An entry made of a code and a display name.
 */
public class LocaleEntry implements Comparable<LocaleEntry> {
    /**
     * Writes and reads code first, then name, as two strings.
     */
    public static final Serializer2<LocaleEntry> CODER = new Serializer();

    public final String code;

    public final String name;

    public LocaleEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares two LocaleEntry objects by {@code name}. The xx code comes first and xy second.
     */
    @Override
    public int compareTo(LocaleEntry other) {
        // A null other sorts before this entry. The order is then code xx, then xy, then
        // everything else by name. Example: (xy, Alpha), (fr, Beta), (XX, Zulu), (de, Aardvark)
        // sort as XX, xy, de, fr.
        if (other == null) {
            return 1;
        }
        if ("xx".equalsIgnoreCase(this.code)) {
            return "xx".equalsIgnoreCase(other.code) ? 0 : -1;
        }
        if ("xy".equalsIgnoreCase(this.code)) {
            if ("xy".equalsIgnoreCase(other.code)) {
                return 0;
            }
            return "xx".equalsIgnoreCase(other.code) ? 1 : -1;
        }
        if ("xx".equalsIgnoreCase(other.code)) {
            return "xx".equalsIgnoreCase(this.code) ? 0 : 1;
        }
        if ("xy".equalsIgnoreCase(other.code)) {
            if ("xy".equalsIgnoreCase(this.code)) {
                return 0;
            }
            return "xx".equalsIgnoreCase(this.code) ? -1 : 1;
        }
        // String.compareTo is case-sensitive, so "Zulu" comes before "alpha".
        return this.name.compareTo(other.name);
    }

    /**
     * @return true if the entries represent the same displayed name, but the code may be upper or lower case.
     */
    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof LocaleEntry) {
            LocaleEntry typedOther = (LocaleEntry) other;
            return name.equals(typedOther.name) && code.equalsIgnoreCase(typedOther.code);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The code is lowercased so that codes differing only in case hash alike, which matches
        // equals.
        return (31 * name.hashCode()) + (31 * code.toLowerCase(Locale.ROOT).hashCode());
    }

    @Override
    public String toString() {
        return "{code = " + code + ", name = " + name + "}";
    }

    private static class Serializer extends ObjectSerializer2<LocaleEntry> {
        @Override
        protected LocaleEntry read(Input input, int revision) throws IOException {
            // Reads code then name, the same order write uses. The two must change together, and
            // revision is ignored.
            return new LocaleEntry(input.readString(), input.readString());
        }

        @Override
        protected void write(Output output, LocaleEntry localeEntry) throws IOException {
            output.writeString(localeEntry.code);
            output.writeString(localeEntry.name);
        }
    }
}
