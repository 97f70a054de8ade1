/*
 * Uses the args' own ArgumentResult, or a freshly built empty one when that is null.
 */
package unnamed

interface RequestDefaults {
    fun resolveArgs(args: RequestArgs): ArgumentResult {
        return args.argumentResult() ?: ArgumentResult.Builder().build()
    }
}
