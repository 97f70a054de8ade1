/*
 * An error value with a code, a reason and an optional context list; equals and hashCode both use
 * all three fields, so equal errors hash alike.
 */
package unnamed

class ValidationError(
    val code: Int,
    val reason: String,
    val contextMap: List<ContextMap>?
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ValidationError) return false

        val that = o as ValidationError?

        if (code != that!!.code) return false
        if (reason != that.reason) return false
        // A null contextMap equals only another null one; otherwise the lists are compared with
        // ==.
        return if (contextMap != null)
            contextMap == that.contextMap
        else
            that.contextMap == null
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + reason.hashCode()
        // A null contextMap adds 0, which matches the null case in equals.
        result = 31 * result + (contextMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidationError(" +
                "code=" + code +
                ", reason=" + reason +
                ", contextMap=" + contextMap +
                ")"
    }
}
