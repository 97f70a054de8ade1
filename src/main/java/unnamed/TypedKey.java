/*
 * Key pairing a KeyValuePair2 scope with a long entity id. equals needs the exact same runtime
 * class, an equal scope and the same id, so subclass instances never match; hashCode is
 * hashOf(scope) * 31 + hashOfLong(id).
 */
package unnamed;

public class TypedKey {
    private final long entityId;
    private final KeyValuePair2 scope;

    public TypedKey(KeyValuePair2 groupWithId, long entityId2) {
        this.entityId = entityId2;
        this.scope = groupWithId;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TypedKey typedKey = (TypedKey) o;
        if (!this.scope.equals(typedKey.scope) || this.entityId != typedKey.entityId) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return (ObjectUtils.hashOf(this.scope) * 31) + ObjectUtils.hashOfLong(this.entityId);
    }
}
