package unnamed

/**
 * What a `ListenerHolder` holds for pointer events; declares no members, as no caller calls one.
 */
interface PointerListener
