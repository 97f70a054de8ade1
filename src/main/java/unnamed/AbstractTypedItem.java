/*
 * Base ServiceHandle that keeps a type id fixed at construction and passes itself to
 * ServiceHandleDefaults for the supported, deprecated, enabled and locked checks. Equality and
 * hashing both use getName() together with the type id, so two handles of the same class with the
 * same name and type id are equal.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint(value={"DisallowedBase"})
public abstract class AbstractTypedItem
implements ServiceHandle {
    private final int typeId;

    protected AbstractTypedItem(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public boolean isSupportedBy(FeatureContext featureContext) {
        return ServiceHandleDefaults.isSupportedBy(this, featureContext);
    }

    @Override
    public int getTypeId() {
        return this.typeId;
    }

    @Override
    public boolean isDeprecated() {
        return ServiceHandleDefaults.isDeprecated(this);
    }

    @Override
    public boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (object == null) return super.equals(object);
        // Null and objects of another class fall back to Object.equals, which compares identity
        // and so returns false here, because the identity check above has already failed.
        if (!(object instanceof ServiceHandle) || object.getClass() != this.getClass()) return super.equals(object);
        ServiceHandle other = (ServiceHandle)object;
        if (!this.getName().equals(other.getName())) return false;
        if (this.getTypeId() == other.getTypeId()) return result;
        return false;
    }

    @Override
    public boolean isEnabled() {
        return ServiceHandleDefaults.isEnabled(this);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the name and type id that equals compares, so equal handles get equal
        // hash codes.
        return ObjectUtils.combineHash(this.getName(), this.getTypeId());
    }

    @Override
    public boolean isLocked() {
        return ServiceHandleDefaults.isLocked(this);
    }
}
