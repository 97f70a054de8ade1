/*
 * Marks an extension made of parts that are themselves extensions.
 */
package unnamed

interface CompositeExtension : Extension {

    interface Part : Extension
}
