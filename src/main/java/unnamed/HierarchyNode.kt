/*
 * A named node whose nullable parent links it upward in a hierarchy.
 */
package unnamed

interface HierarchyNode {
    val name: String

    val parent: HierarchyNode?
}
