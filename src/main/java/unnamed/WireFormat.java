/*
 * Lists the wire formats; each toString gives the lowercase name, json or thrift.
 */
package unnamed;

public enum WireFormat {

    JSON("json"),
    THRIFT("thrift");

    private final String value;

    WireFormat(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
