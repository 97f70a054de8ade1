/*
 * Builds a linked chain of scope nodes, each pointing to its parent. ROOT is a PathNode with no
 * parent, and withPath and withBranch add a PathNode or BranchNode child under the current node.
 */
package unnamed;

abstract class ScopeNode {
    static final ScopeNode ROOT = new PathNode((ScopeNode) null, 0, 0);
    private final ScopeNode parent;

    abstract void write(OutputBuffer output, byte[] data);

    ScopeNode(ScopeNode parent) {
        this.parent = parent;
    }

    final ScopeNode withPath(int i, int i2) {
        return new PathNode(this, i, i2);
    }

    final ScopeNode withBranch(int i, int i2) {
        return new BranchNode(this, i, i2);
    }

    final ScopeNode getParent() {
        return this.parent;
    }
}
