/*
 * Immutable map: put never changes a node but returns a new root that shares every untouched
 * subtree. Callers start from EMPTY, the one size-0 node constructed here, which ends every
 * branch. Children are never null. An unchanged subtree is detected by reference, so putting the
 * same value object again returns the same map.
 */
package unnamed;

/**
 * Persistent weight-balanced tree keyed by {@code long}. Each node stores its key
 * relative to its parent's key, so lookups subtract the node key on the way down.
 */
final class LongAvlMap<V> {

    static final LongAvlMap<Object> EMPTY = new LongAvlMap<>();

    private final int size;
    private final long key;
    private final V value;
    private final LongAvlMap<V> left;
    private final LongAvlMap<V> right;

    private LongAvlMap() {
        size = 0;
        key = 0;
        value = null;
        left = null;
        right = null;
    }

    private LongAvlMap(long key, V value, LongAvlMap<V> left, LongAvlMap<V> right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
        // Size counts this node and all nodes below it. A leaf has size 1, since its children are
        // size-0 empty nodes.
        this.size = left.size + 1 + right.size;
    }

    private static <V> LongAvlMap<V> balance(long key, V value, LongAvlMap<V> left, LongAvlMap<V> right) {
        int leftSize = left.size;
        int rightSize = right.size;
        // With at most one node below, neither side can be out of balance.
        if (leftSize + rightSize <= 1) return new LongAvlMap<>(key, value, left, right);
        // A side is heavy when it holds at least five times the other's count, so 5 vs 1 rotates
        // and 4 vs 1 does not. If the heavy child's inner grandchild is under twice the outer one,
        // a single rotation is enough; otherwise a double rotation is done.
        if (leftSize >= rightSize * 5) {
            LongAvlMap<V> ll = left.left;
            LongAvlMap<V> lr = left.right;
            if (lr.size < ll.size * 2) {
                // Single rotation re-bases every moved key. For example, with this key 10, left
                // key -4 and lr key 2, the new root gets 6, the old root becomes its child at 4,
                // and lr becomes -2 under it. Absolute positions stay 6, 10 and 8.
                return new LongAvlMap<>(left.key + key, left.value, ll, new LongAvlMap<>(-left.key, value, lr.withKey(lr.key + left.key), right));
            }
            LongAvlMap<V> lrl = lr.left;
            LongAvlMap<V> lrr = lr.right;
            // Double rotation lifts lr to the root with key left.key + lr.key + key. Each
            // grandchild that changes parent has the offsets between its old and new parent added
            // to its key.
            return new LongAvlMap<>(left.key + lr.key + key, lr.value,
                    new LongAvlMap<>(-lr.key, left.value, ll, lrl.withKey(lrl.key + lr.key)),
                    new LongAvlMap<>(-left.key - lr.key, value, lrr.withKey(lrr.key + lr.key + left.key), right));
        }
        if (rightSize >= leftSize * 5) {
            LongAvlMap<V> rl = right.left;
            LongAvlMap<V> rr = right.right;
            if (rl.size < rr.size * 2) {
                return new LongAvlMap<>(right.key + key, right.value, new LongAvlMap<>(-right.key, value, left, rl.withKey(rl.key + right.key)), rr);
            }
            LongAvlMap<V> rlL = rl.left;
            LongAvlMap<V> rlR = rl.right;
            return new LongAvlMap<>(rl.key + right.key + key, rl.value,
                    new LongAvlMap<>(-right.key - rl.key, value, left, rlL.withKey(rlL.key + rl.key + right.key)),
                    new LongAvlMap<>(-rl.key, right.value, rlR.withKey(rlR.key + rl.key), rr));
        }
        return new LongAvlMap<>(key, value, left, right);
    }

    private LongAvlMap<V> rebuild(LongAvlMap<V> left, LongAvlMap<V> right) {
        // Keeps the existing node when neither child changed, which is what lets an unchanged put
        // return the same map.
        if (left == this.left && right == this.right) return this;
        return LongAvlMap.balance(key, value, left, right);
    }

    private LongAvlMap<V> withKey(long key) {
        // Empty nodes are shared and their key is never read, so they are not re-keyed.
        return (size == 0 || key == this.key) ? this : new LongAvlMap<>(key, value, left, right);
    }

    V get(long key) {
        if (size == 0) return null;
        // Compares the query with this node's relative key, then passes the difference down, which
        // is the query relative to this node.
        long delta = this.key;
        if (key < delta) {
            return left.get(key - delta);
        } else if (key > delta) {
            return right.get(key - delta);
        } else {
            return value;
        }
    }

    LongAvlMap<V> put(long key, V value) {
        if (size == 0) {
            // The new leaf's two children are the empty node put was called on.
            return new LongAvlMap<>(key, value, this, this);
        }
        long delta = this.key;
        if (key < delta) {
            return rebuild(left.put(key - delta, value), right);
        } else if (key > delta) {
            return rebuild(left, right.put(key - delta, value));
        } else if (value == this.value) {
            return this;
        } else {
            // Children are unchanged, so no rebalance is needed and size stays the same.
            return new LongAvlMap<>(key, value, left, right);
        }
    }
}
