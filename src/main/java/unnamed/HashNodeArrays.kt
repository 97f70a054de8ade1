/*
 * Copy-on-write edits for arrays holding key/value pairs and HashNode entries: each helper
 * allocates an array of the new size and copies the untouched runs around the edit point, leaving
 * the receiver unchanged.
 */
package unnamed

import java.util.Arrays

internal fun <K, V> Array<Any?>.insertKeyValue(
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> {
    return insertKeyValueAt(keyIndex, key, value)
}

internal fun Array<Any?>.removeKeyValue(keyIndex: Int): Array<Any?> {
    return removeKeyValueAt(keyIndex)
}

internal fun Array<Any?>.removeNode(nodeIndex: Int): Array<Any?> {
    return removeNodeAt(nodeIndex)
}

internal fun Array<Any?>.replaceKeyWithNode(
    keyIndex: Int,
    nodeIndex: Int,
    node: HashNode<*, *>
): Array<Any?> {
    return replaceKeyWithNodeAt(keyIndex, nodeIndex, node)
}

internal fun <K, V> Array<Any?>.insertKeyValueIntoNode(
    nodeIndex: Int,
    keyIndex: Int,
    key: K,
    value: V
): Array<Any?> {
    return insertKeyValueIntoNodeAt(nodeIndex, keyIndex, key, value)
}

/**
 * Takes the 5-bit slice of index starting at bit shift, giving 0 to 31; e.g. index 96, shift 5: 96
 * shr 5 = 3, and 3 and 31 = 3.
 */
internal fun hashSegment(index: Int, shift: Int): Int {
    return index shr shift and 0x1f
}

private fun <K, V> Array<Any?>.insertKeyValueAt(keyIndex: Int, key: K, value: V): Array<Any?> {
    val newNodes = arrayOfNulls<Any>(size + 2)
    copyInto(newNodes, endIndex = keyIndex)
    copyInto(newNodes, keyIndex + 2, keyIndex, size)
    newNodes[keyIndex] = key
    newNodes[keyIndex + 1] = value
    return newNodes
}

private fun Array<Any?>.removeKeyValueAt(keyIndex: Int): Array<Any?> {
    val newNodes = arrayOfNulls<Any>(size - 2)
    copyInto(newNodes, endIndex = keyIndex)
    copyInto(newNodes, keyIndex, keyIndex + 2, size)
    return newNodes
}

private fun Array<Any?>.removeNodeAt(nodeIndex: Int): Array<Any?> {
    val newNodes = arrayOfNulls<Any>(size - 1)
    copyInto(newNodes, endIndex = nodeIndex)
    copyInto(newNodes, nodeIndex, nodeIndex + 1, size)
    return newNodes
}

/**
 * Drops the pair at keyIndex and puts node just before old position nodeIndex, so size shrinks by
 * one; e.g. [k0, v0, k1, v1, n0], keyIndex 0, nodeIndex 4 gives [k1, v1, node, n0].
 */
private fun Array<Any?>.replaceKeyWithNodeAt(keyIndex: Int, nodeIndex: Int, node: HashNode<*, *>): Array<Any?> {
    val targetNodeIndex = nodeIndex - 2
    val newNodes = arrayOfNulls<Any>(size - 2 + 1)
    copyInto(newNodes, endIndex = keyIndex)
    copyInto(newNodes, keyIndex, keyIndex + 2, nodeIndex)
    newNodes[targetNodeIndex] = node
    copyInto(newNodes, targetNodeIndex + 1, nodeIndex, size)
    return newNodes
}

/**
 * Removes the entry at nodeIndex and inserts key and value at keyIndex, with keyIndex at most
 * nodeIndex. The tail shift runs first because the second copy overwrites slot nodeIndex + 1; e.g.
 * [k0, v0, n0, n1], both indexes 2, gives [k0, v0, key, value, n1].
 */
private fun <K, V> Array<Any?>.insertKeyValueIntoNodeAt(nodeIndex: Int, keyIndex: Int, key: K, value: V): Array<Any?> {
    val newNodes = Arrays.copyOf(this, size + 1)
    newNodes.copyInto(newNodes, nodeIndex + 2, nodeIndex + 1, size)
    newNodes.copyInto(newNodes, keyIndex + 2, keyIndex, nodeIndex)
    newNodes[keyIndex] = key
    newNodes[keyIndex + 1] = value
    return newNodes
}
