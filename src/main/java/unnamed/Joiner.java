/*
 * Concatenates an iterable's elements into one string with newlines between them. CharSequence
 * elements are used as they are, and any other element is converted with toString.
 */
package unnamed;

import java.util.Iterator;

public final class Joiner {
    private final String separator;

    // Always joins with a newline, whatever separator is passed.
    private Joiner(String str) {
        this.separator = "\n";
    }

    public static Joiner on(String str) {
        return new Joiner("\n");
    }

    static final CharSequence toCharSequence(Object obj) {
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    /**
     * An empty iterable yields an empty string. The separator goes only between elements, so three
     * elements give two newlines. A null element makes toCharSequence throw a
     * NullPointerException.
     */
    public final String join(Iterable<? extends Object> iterable) {
        Iterator<? extends Object> it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        if (it.hasNext()) {
            sb.append(toCharSequence(it.next()));
            while (it.hasNext()) {
                sb.append((CharSequence) this.separator);
                sb.append(toCharSequence(it.next()));
            }
        }
        return sb.toString();
    }
}
