/*
 * Keeps a single ActivityHost in a private, read-only property.
 */
package unnamed

class ApplicationManagerHolder(
    private val applicationManager: ActivityHost
)
