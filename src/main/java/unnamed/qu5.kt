/*
 * Declares a private open subclass of pu5 with no added members.
 */
package unnamed

private open class qu5 : pu5()
