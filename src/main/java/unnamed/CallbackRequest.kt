package unnamed

/** A request to a subtask callback's [endpoint], made at [timestamp] (ms); the flow's event reporter sends it. */
data class CallbackRequest(val endpoint: String?, val timestamp: Long)
