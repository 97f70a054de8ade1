/*
 * A plain holder of four public final strings, set once by the constructor.
 */
package unnamed;

public class StringQuad {
    public final String label;
    public final String extra;
    public final String uri;
    public final String key;

    /**
     * The key argument comes first, before label, extra and uri.
     */
    public StringQuad(String key, String label, String extra, String uri) {
        this.label = label;
        this.extra = extra;
        this.uri = uri;
        this.key = key;
    }
}
