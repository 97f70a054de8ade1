/*
 * Builder iterator over values, given eight ValuesIterator slots up front.
 */
package unnamed

public class BucketedMap<K, V>(builder: ImmutableMapBuilder<K, V>) :
    PersistentHashMapBuilderIterator<K, V, V>(builder, Array<BaseMapIterator<K, V, V>>(8) { ValuesIterator() })
