/*
 * A closed set of seven stateless UI states, so a when over UiState2 can be exhaustive.
 */
package unnamed

sealed class UiState2 {
    object StateVariantA : UiState2()

    object StateVariantB : UiState2()

    object StateVariantC : UiState2()

    object StateVariantD : UiState2()

    object StateVariantE : UiState2()

    object StateVariantF : UiState2()

    object StateVariantG : UiState2()
}
