/*
 * Marker interface that extends TypeNode and declares no members of its own.
 */
package unnamed;

public interface TypeNodeRef extends TypeNode {

}
