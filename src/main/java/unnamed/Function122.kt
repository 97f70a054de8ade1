package unnamed

/**
 * A function that processes twelve parameters, returning a single value.
 */
interface Function122<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> : Outcome4<R>
