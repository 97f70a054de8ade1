/*
 * Contract for a resource that can be released and reports an integer count.
 */
package unnamed

interface CountedResource {
    fun release()
    fun getCount(): Int
}
