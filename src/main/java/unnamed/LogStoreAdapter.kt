/*
 * Implements LogStore by forwarding each call to a SharedDatabase, fixing the wire format to
 * THRIFT wherever the database takes one. Reads map stored rows to LogRecord by id and payload,
 * and saveLogs maps LogRecords to StoredLog the same way. acquire and release pass straight
 * through, so callers must pair them on the shared database.
 */
package unnamed

class LogStoreAdapter constructor(sharedDatabase: SharedDatabase) : LogStore<LogRecord> {

    private val database: SharedDatabase = sharedDatabase

    public override fun acquire() {
        database.acquire()
    }

    override fun release() {
        database.release()
    }

    public override fun getLogs(requestId: String): List<LogRecord> {
        return database.queryLogs(requestId).map({ log -> LogRecord(log.id(), log.payload()) }).toList()
    }

    public override fun addLog(requestId: String, i: Int) {
        database.addLog(requestId, WireFormat.THRIFT, i)
    }

    public override fun removeLogs(requestId: String) {
        database.removeLogs(requestId)
    }

    public override fun markSent(requestId: String) {
        database.markSent(requestId, WireFormat.THRIFT)
    }

    public override fun trim(i: Int) {
        database.trimLogs(i)
    }

    public override fun deleteLogs(requestId: String) {
        database.deleteLogs(requestId)
    }

    public override fun saveLogs(logs: List<LogRecord>) {
        database.saveLogs(WireFormat.THRIFT, logs.map { log -> StoredLog(log.id(), log.payload()) })
    }
}
