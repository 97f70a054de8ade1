/*
 * Parses a GraphQL error's extensions map into typed fields. Each key is used only when its value
 * has the expected variant, which is a number, a string or a nested map. Otherwise the field takes
 * a default: 0 for the numeric codes and null for everything else.
 */
package unnamed

import unnamed.GraphQlExtensions.ExtensionValue

class GraphQlError2(dictionary: Map<String, ExtensionValue>) {
    @JvmField
    val bounce: BounceError?
    @JvmField
    val code: Int
    @JvmField
    val retryAfter: Int?
    @JvmField
    val source: String?
    @JvmField
    val errorName: ErrorType?
    @JvmField
    val kind: String?
    @JvmField
    val tracing: TracingInfo?

    init {
        val c1 = dictionary["code"]
        // A missing or non-numeric code becomes 0. By contrast, retryAfter stays null when absent.
        code = if (c1 is ExtensionValue.NumberValue) c1.value.toInt() else 0
        val c2 = dictionary["name"]
        // Matches the string exactly and case-sensitively against constant names, so an unknown
        // name such as "FooError" yields null.
        errorName = if (c2 is ExtensionValue.StringValue) ErrorType.values().firstOrNull { it.name == c2.value } else null
        val c3 = dictionary["kind"]
        kind = if (c3 is ExtensionValue.StringValue) c3.value else null
        val c4 = dictionary["retry_after"]
        retryAfter = if (c4 is ExtensionValue.NumberValue) c4.value.toInt() else null
        val c5 = dictionary["source"]
        source = if (c5 is ExtensionValue.StringValue) c5.value else null
        val c6 = dictionary["bounce"]
        // Bounce is built only from a map value. Inside it, a missing sub_error_code becomes 0,
        // and a missing location or deeplink becomes null.
        if (c6 is ExtensionValue.MapValue) {
            val c7 = c6.value["bounce_location"]
            val c8 = c6.value["bounce_deeplink"]
            val c9 = c6.value["sub_error_code"]
            bounce = BounceError(
                subErrorCode = if (c9 is ExtensionValue.NumberValue) c9.value.toInt() else 0,
                bounceLocation = if (c7 is ExtensionValue.StringValue) c7.value else null,
                bounceDeeplink = if (c8 is ExtensionValue.StringValue) c8.value else null,
            )
        } else {
            bounce = null
        }
        val c10 = dictionary["tracing"]
        // Tracing needs both a map and a string trace_id. If either is missing, the whole field is
        // null.
        tracing = if (c10 is ExtensionValue.MapValue) {
            val c11 = c10.value["trace_id"]
            if (c11 is ExtensionValue.StringValue) TracingInfo(c11.value) else null
        } else {
            null
        }
    }

    enum class ErrorType {
        AuthenticationError,
        AuthorizationError,
        BadRequestError,
        CannotExecuteError,
        CannotParseError,
        DependencyError,
        DocumentNotFoundError,
        GenericError,
        InternalServerError,
        IntrospectionDisallowedError,
        MalformedVariablesError,
        NotAvailableError,
        NotFoundError,
        OperationalError,
        OperationNotAllowedError,
        QueryViolationError,
        RateLimitedError,
        SLOError,
        TimeoutError,
        ValidationError
    }
}
