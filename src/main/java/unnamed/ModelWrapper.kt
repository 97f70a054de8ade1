/*
 * Holds an ItemsWithColor model and marks it as EmptyMarker18.
 */
package unnamed

class ModelWrapper(val model: ItemsWithColor) : EmptyMarker18
