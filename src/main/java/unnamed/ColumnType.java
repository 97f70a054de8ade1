package unnamed;

/**
 * The kind of value that a column of a schema table holds, as the tables declare their columns,
 * with the SQLite type that the tables' CREATE statements give it.
 */
public enum ColumnType {
    STRING("TEXT"),
    LONG("INTEGER"),
    INTEGER("INTEGER"),
    DOUBLE("REAL"),
    BOOLEAN("INTEGER"),
    BLOB("BLOB"),
    /** A value written through its serializer, kept as bytes. */
    SERIALIZABLE("BLOB");

    private final String typeName;

    ColumnType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
