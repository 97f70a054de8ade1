/*
 * Queue marker symbols, plus a millisecond-to-nanosecond conversion that clamps instead of
 * overflowing.
 */
package unnamed

val removedTask: BracketedSymbol = BracketedSymbol("REMOVED_TASK")

val closedEmpty: BracketedSymbol = BracketedSymbol("CLOSED_EMPTY")

fun millisToNanos(timeMillis: Long): Long =
    if (timeMillis > 0) {
        // The limit is Long.MAX_VALUE divided by one million, so larger inputs saturate. For
        // example, 5 becomes 5000000.
        if (timeMillis >= 9223372036854L) Long.MAX_VALUE else timeMillis * 1000000L
    } else 0L
