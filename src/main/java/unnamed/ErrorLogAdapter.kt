/*
 * Adapts an ErrorReport to KeyValueSink by storing each put pair as an entry.
 */
package unnamed

class ErrorLogAdapter(
    private val errorLog: ErrorReport
) : KeyValueSink {
    override fun put(key: String, value: Any) {
        errorLog[key] = value
    }
}
