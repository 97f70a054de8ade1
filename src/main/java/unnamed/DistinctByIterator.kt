/*
 * Lazily yields only the first source element for each key given by keySelector.
 */
package unnamed

import kotlin.collections.AbstractIterator

internal class DistinctByIterator<T, K> constructor(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K
) : AbstractIterator<T>() {
    private val seen = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val preferred = source.next()
            val key = keySelector.invoke(preferred)
            // add returns false for a repeated key, so keys a, b, a yield the first two elements.
            if (seen.add(key)) {
                setNext(preferred);
                return;
            }
        }
        done();
    }
}
