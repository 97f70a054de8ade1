/*
 * Abstract base that adds nothing to AbstractMultimapView and inherits all of its behavior.
 */
package unnamed;

abstract class BaseMultiMap<K, V> extends AbstractMultimapView<K, V> {

}
