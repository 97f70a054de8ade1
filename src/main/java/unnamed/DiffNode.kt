/*
 * A tree node identified by its key and attribute map, holding a set of DiffSource tags. Equality
 * and hashCode use only the key and attributes, so children and diff sources never affect a node's
 * identity.
 */
package unnamed

import android.annotation.SuppressLint

class DiffNode @SuppressLint("UseSparseArrays") constructor(
    val key: String,
    private val attributes: MutableMap<String, String> = mutableMapOf()
) {
    /**
     * Children are keyed by their hash at insertion time, so a later putAttribute on a child does
     * not move it to a new slot.
     */
    private val children: MutableMap<Int, DiffNode> = mutableMapOf()
    private val diffSources: MutableSet<DiffSource> = mutableSetOf()

    constructor(key: String, diffSource: DiffSource) : this(key) {
        diffSources.add(diffSource)
    }

    fun putAttribute(key: String, value: String) = apply { attributes[key] = value }

    fun addChild(diffNode: DiffNode): DiffNode {
        val existing = children[diffNode.hash]
        return if (existing == null) {
            children[diffNode.hash] = diffNode
            diffNode
        } else {
            // The incoming duplicate is discarded and only its diff sources are merged into the
            // kept node, so callers must keep using the returned node.
            existing.apply { addDiffSources(diffNode.diffSources) }
        }
    }

    fun addDiffSource(diffSource: DiffSource) = apply { diffSources.add(diffSource) }

    private fun addDiffSources(newDiffSources: Set<DiffSource>) = apply { diffSources.addAll(newDiffSources) }

    fun getAttribute(key: String): String? = attributes[key]

    fun getChildren(): Collection<DiffNode> = children.values

    fun getDiffSources(): Set<DiffSource> = diffSources

    private val hash: Int
        get() = hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiffNode) return false

        if (key != other.key) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: key "a" with an empty attribute map gives 97 * 31 + 0 = 3007.
        return key.hashCode() * 31 + attributes.hashCode()
    }

    override fun toString(): String {
        return "DiffNode(key=$key, attributes=$attributes)"
    }
}
