/*
 * A single file-level store map from emptyStoreMap, initialized once when the file's class loads.
 */
package unnamed

val defaultStoreMap: StoreMap<Store20<Any?>, Data2<Any?>> = emptyStoreMap()
