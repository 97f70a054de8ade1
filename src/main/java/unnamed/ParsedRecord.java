/*
 * Holds parsed record fields as public, mutable, behaviour-free values.
 */
package unnamed;

public class ParsedRecord {
    public int size;
    public String name;
    public String label;
    public String value;
    public String type;
    public String path;
}
