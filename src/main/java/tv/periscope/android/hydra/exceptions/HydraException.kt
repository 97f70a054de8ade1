/*
 * Defines an Exception subclass whose only state is the message passed to its constructor.
 */
package tv.periscope.android.hydra.exceptions

class HydraException(message: String) : Exception(message)
