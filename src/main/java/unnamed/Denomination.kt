package unnamed

/** The unit that a tip amount is entered in: dollars, or one of the two bitcoin units. */
enum class Denomination {
    USD,
    Bitcoin,
    Satoshis
}
