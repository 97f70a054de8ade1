package unnamed;

/**
 * An index of a schema table: its name and the CREATE INDEX statement that makes it.
 */
public final class TableIndex {
    private final String name;
    private final String createStatement;

    public TableIndex(String name, String createStatement) {
        this.name = name;
        this.createStatement = createStatement;
    }

    public String getName() {
        return name;
    }

    public String getCreateStatement() {
        return createStatement;
    }
}
