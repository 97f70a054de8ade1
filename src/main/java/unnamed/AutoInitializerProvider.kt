/*
 * Bundles a metadata binder and an impression initializer into one default set.
 */
package unnamed

interface AutoInitializerProvider {
  fun createAutoInitializers(
    metadataAutoInitializer: ContentViewBceBinder,
    impressionAutoInitializer: ImpressionAutoInitializer
  ): Set<Any> {
    return setOf(metadataAutoInitializer, impressionAutoInitializer)
  }
}
