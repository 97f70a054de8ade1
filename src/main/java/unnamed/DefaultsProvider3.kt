/*
 * Its default provideDefaults returns a new DefaultsProvider constructed with 6.
 */
package unnamed

interface DefaultsProvider2 {

    fun provideDefaults(): DefaultsProvider = DefaultsProvider(6)
}
