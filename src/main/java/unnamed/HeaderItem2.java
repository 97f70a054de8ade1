/*
 * Immutable list item holding one string value and always reporting TypedItem.Type.Header as its
 * type.
 */
package unnamed;

public class HeaderItem2 implements TypedItem<String> {
    private final String value;

    public HeaderItem2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public TypedItem.Type getType() {
        return TypedItem.Type.Header;
    }
}
