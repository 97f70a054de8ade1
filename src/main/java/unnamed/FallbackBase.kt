/*
 * Open, module-internal subclass of BaseFacade that adds no members.
 */
package unnamed

internal open class FallbackBase : BaseFacade() {
}
