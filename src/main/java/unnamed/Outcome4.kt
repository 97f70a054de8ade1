/*
 * Generic marker interface with no members; R is not otherwise used.
 */
package unnamed

interface Outcome4<R>
