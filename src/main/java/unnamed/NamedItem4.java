/*
 * Holds one immutable string key as a ViewBase item.
 */
package unnamed;

public class NamedItem4 implements ViewBase {
    public final String key;


    public NamedItem4(String key) {
        this.key = key;
    }
}
