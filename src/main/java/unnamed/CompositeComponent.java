/*
 * Interface extending DataMarker that declares no members of its own.
 */
package unnamed;

public interface CompositeComponent extends DataMarker {
}
