package unnamed

/**
 * Sealed, so a when over Open and Close needs no else branch.
 */
sealed class Action : Marker
{
    object Open : Action()
    object Close : Action()
}
