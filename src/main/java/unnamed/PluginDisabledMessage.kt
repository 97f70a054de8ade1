/*
 * Supplies the fixed notice that logging for these view models is disabled.
 */
package unnamed

object PluginDisabledMessage :
    () -> String {
    override operator fun invoke(): String = "LogcatPlugin for Weaver VMs is disabled."
}
