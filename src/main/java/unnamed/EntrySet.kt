/*
 * Joins the read-only Set contract with ElementCollection in one interface, adding no members.
 */
package unnamed

interface EntrySet<E> : Set<E>, ElementCollection<E>
