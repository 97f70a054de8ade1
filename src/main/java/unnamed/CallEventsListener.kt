/*
 * Marks call event listeners as their own kind of BaseEventsListener, with no members added.
 */
package unnamed

interface CallEventsListener : BaseEventsListener
