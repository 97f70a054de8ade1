/*
 * Gives implementers a default event converter, a new TipJarEventMapper on each call.
 */
package unnamed

interface DataSourceOwner {

    fun createCache(): EventConverter<*, ClientEventBuilder> = TipJarEventMapper()
}
