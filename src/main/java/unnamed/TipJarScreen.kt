package unnamed

/** The screens of the tip jar send sheet. */
enum class TipJarScreen {
    Bitcoin
}
