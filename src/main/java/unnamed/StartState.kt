/*
 * An Interaction that carries a single StartInfo value.
 */
package unnamed

class StartState(val start: StartInfo): Interaction
