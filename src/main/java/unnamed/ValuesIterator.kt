/*
 * Each next advances the index by two and returns the slot before it.
 */
package unnamed

class ValuesIterator<K, V> : BaseMapIterator<K, V, V>() {

    override fun next(): V {
        AssertionUtils.assertTrue(hasNextItem())
        setIndex(index() + 2)
        return buffer()[index() - 1] as V
    }

}
