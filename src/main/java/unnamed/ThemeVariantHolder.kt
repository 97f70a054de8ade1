/*
 * Internal wrapper holding a single ThemeVariant in a private property.
 */
package unnamed

internal class ThemeVariantHolder(private val themeVariant: ThemeVariant)
