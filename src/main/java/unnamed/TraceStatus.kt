package unnamed

/**
 * How a performance trace ended: completed, failed, or abandoned before it completed. Each is a
 * terminal status, which ends the trace and has it reported; [code] is what the report carries.
 */
enum class TraceStatus(val code: Int, val isTerminal: Boolean) {
    SUCCESS(0, true),
    FAILURE(1, true),
    ABORT(2, true)
}
