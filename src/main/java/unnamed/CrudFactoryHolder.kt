/*
 * Wraps a PermissionsBannerController.Factory in one read-only property.
 */
package unnamed

class CrudFactoryHolder(val factory: PermissionsBannerController.Factory)
