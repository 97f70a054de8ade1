package unnamed;

/**
 * Starts a transaction on a database; its caller marks it successful and ends it.
 */
public final class DbTransactions {
    private DbTransactions() {
    }

    public static void begin(Database db) {
        db.beginTransaction();
    }

    public static void beginTransaction(Database db) {
        begin(db);
    }
}
