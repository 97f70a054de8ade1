/*
 * Empty interface with no methods, which can serve only as a type tag.
 */
package unnamed;

public interface Marker8 {
}
