package unnamed

/** The safety education prompt's one effect: close the screen. */
sealed class EditDoneEffect {
    object CloseEffect : EditDoneEffect()
}
