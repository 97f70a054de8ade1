package unnamed

/**
 * The request that the NUX recommendations query provider builds: a ParamsRequest under the name
 * that its provider gives it.
 */
typealias HttpRequest2 = ParamsRequest
