/*
 * Empty sealed base type under EmptyMarker7, declaring no members itself.
 */
package unnamed

internal sealed class SealedTypeBase private constructor() : EmptyMarker7
