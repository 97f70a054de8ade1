/*
 * Runtime instance of the ViewHostMapBinding annotation that carries one class value. Its
 * equality, hash and string form follow the annotation contract, so it can serve as a map key.
 */
package unnamed;

public final class ViewHostMapKey implements ViewHostMapBinding {
    private final java.lang.Class<? extends ItemCardBase<? super UnifiedCardBindData>> value;

    public ViewHostMapKey(java.lang.Class<? extends ItemCardBase<? super UnifiedCardBindData>> value) {
        this.value = value;
    }

    @Override
    public java.lang.Class<? extends ViewHostMapBinding> annotationType() {
        return ViewHostMapBinding.class;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (o instanceof ViewHostMapBinding) {
            ViewHostMapBinding other = (ViewHostMapBinding) o;
            // Matches any ViewHostMapBinding whose value0() equals this value; value must be
            // non-null, or equals and hashCode throw NullPointerException.
            return value.equals(other.value0());
        }
        return false;
    }

    @Override
    public java.lang.Class<? extends ItemCardBase<? super UnifiedCardBindData>> value0() {
        return value;
    }

    // annotation hash: member-name hash folded into the constant
    @Override
    public int hashCode() {
        return value.hashCode() ^ 0xcee59cdf;
    }

    @Override
    public java.lang.String toString() {
        // Renders as the annotation literal, e.g. ...MapKey_viewHostMap(value0=class X).
        java.lang.String builderOutput = "@com.twitter.card.unified.di.card.ViewHostBindings_SSM.MapKey_viewHostMap(";
        builderOutput = builderOutput + "value0=";
        builderOutput = builderOutput + value;
        builderOutput = builderOutput + ")";
        return builderOutput;
    }
}
