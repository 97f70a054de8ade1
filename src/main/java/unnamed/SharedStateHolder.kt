/*
 * Holds one top-level SharedState made through createStateFromFactory with its no-argument
 * constructor.
 */
package unnamed

val instance =
    createStateFromFactory<SharedState> { SharedState() }
