package unnamed

/**
 * The base of the Observable and Sequence filter helpers. Declares no members.
 */
abstract class ObservableFiltersBase
