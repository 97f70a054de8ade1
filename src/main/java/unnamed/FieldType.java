package unnamed;

/**
 * Protobuf field kinds, each mapped to the FieldType2 Java type that getJavaType returns.
 */
public enum FieldType {
    /**
     * Several kinds share one Java type; for example INT64, UINT64, FIXED64, SFIXED64 and SINT64
     * all map to LONG.
     */
    DOUBLE(FieldType2.DOUBLE, 1),
    FLOAT(FieldType2.FLOAT, 5),
    INT64(FieldType2.LONG, 0),
    UINT64(FieldType2.LONG, 0),
    INT32(FieldType2.INT, 0),
    FIXED64(FieldType2.LONG, 1),
    FIXED32(FieldType2.INT, 5),
    BOOL(FieldType2.BOOLEAN, 0),
    STRING(FieldType2.STRING, 2),
    GROUP(FieldType2.MESSAGE, 3),
    MESSAGE(FieldType2.MESSAGE, 2),
    BYTES(FieldType2.BYTE_STRING, 2),
    UINT32(FieldType2.INT, 0),
    ENUM(FieldType2.ENUM, 0),
    SFIXED32(FieldType2.INT, 5),
    SFIXED64(FieldType2.LONG, 1),
    SINT32(FieldType2.INT, 0),
    SINT64(FieldType2.LONG, 0);
    
    private final FieldType2 javaType;

    private FieldType(FieldType2 FieldType2, int i) {
        this.javaType = FieldType2;
    }

    public final FieldType2 getJavaType() {
        return this.javaType;
    }
}
