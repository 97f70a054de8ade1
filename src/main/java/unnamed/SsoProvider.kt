/*
 * Sign-in providers keyed by a string value, with a serializer and a map from each value to its
 * constant.
 */
package unnamed

enum class SsoProvider(
  val value: String
) {

  UNKNOWN("unknown"),
  GOOGLE("google"),
  APPLE("apple");
  companion object {
    @JvmStatic
    val SERIALIZER: Serializer2<SsoProvider> = DisplayTypeSerializer.getEnumSerializer(SsoProvider::class.java)

    // Built anew on every access
    @JvmStatic
    val mapById: Map<String, SsoProvider>
      get() = SsoProvider.values().associateBy { it.value }
  }

}
