package unnamed

/**
 * Something shown in a list (`ItemListSource`); declares no members, as no caller calls one.
 */
interface Displayable
