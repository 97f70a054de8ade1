/*
 * A key made of an integer type and an optional label. Equality and hashCode both use these two
 * fields, so equal keys hash alike.
 */
package unnamed;

public class TypedKey2
{
    public static final TypedKey2 TYPE_TWO;
    public static final TypedKey2 TYPE_THREE;
    public static final TypedKey2 TYPE_FOUR;
    public final int type;
    public final String label;
    
    public TypedKey2(final int n) {
        this(n, null);
    }
    
    public TypedKey2(final int type, final String label) {
        this.type = type;
        this.label = label;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Any non-TypedKey2 argument, including null, is unequal.
        if (!(o instanceof TypedKey2)) {
            return false;
        }
        final TypedKey2 typedKey2 = (TypedKey2)o;
        return this.type == typedKey2.type && ObjectUtils.areEqual(this.label, typedKey2.label);
    }
    
    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.type, this.label);
    }
    
    static {
        // Predefined keys with types 2, 3 and 4 and no label; new TypedKey2(3) equals TYPE_THREE.
        TYPE_TWO = new TypedKey2(2);
        TYPE_THREE = new TypedKey2(3);
        TYPE_FOUR = new TypedKey2(4);
    }
}
