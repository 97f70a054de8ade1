/*
 * Names a GraphHost subtype that adds no members of its own.
 */
package unnamed

interface ContentCallbackBase : GraphHost
