/*
 * Sealed outcome with two data-free singleton cases, Success and Error.
 */
package unnamed

sealed class Result2: EmptyMarker7 {
    object Success: Result2()
    object Error: Result2()
}
