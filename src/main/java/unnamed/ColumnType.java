package unnamed;

/**
 * The kind of value that a column of a schema table holds, as the tables declare their columns.
 */
public enum ColumnType {
    STRING,
    LONG,
    INTEGER,
    DOUBLE,
    BOOLEAN,
    BLOB,
    /** A value written through its serializer, kept as bytes. */
    SERIALIZABLE
}
