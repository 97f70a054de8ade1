package unnamed

/**
 * Repersents a function with 11 params
 *
 * @param P1  the first parameter
 * @param P2  the second parameter
 * @param P3  the third parameter
 * @param P4  the fourth parameter
 * @param P5  the fifth parameter
 * @param P6  the sixth parameter
 * @param P7  the seventh parameter
 * @param P8  the eighth parameter
 * @param P9  the ninth parameter
 * @param P10 the tenth parameter
 * @param P11 the eleventh parameter
 * @param R   the return type
 */
interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Outcome4<R>
