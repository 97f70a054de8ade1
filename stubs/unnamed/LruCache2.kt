// Stands in for Android's android.util.LruCache under the name unnamed.LruCache2 that the app's Kotlin files give it (a typealias).
package unnamed

typealias LruCache2<K, V> = android.util.LruCache<K, V>
