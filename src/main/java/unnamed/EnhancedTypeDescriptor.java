/*
 * Singleton marker descriptor whose presence alone carries meaning. toString returns a fixed label
 * and getQualifiedName uses the interface default, while getArguments, getType and getSource
 * always throw IllegalStateException through unsupported.
 */
package unnamed;

import java.util.Map;

final class EnhancedTypeDescriptor implements TypeDescriptor {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    private EnhancedTypeDescriptor() {
    }

    private final Void unsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters".toString());
    }

    @Override
    public Map<ArgumentName, ArgumentValue<?>> getArguments() {
        unsupported();
        // Never reached, since unsupported always throws; it only satisfies the return type.
        throw null;
    }

    @Override
    public String toString() {
        return "[EnhancedType]";
    }

    @Override
    public DescriptorType getType() {
        unsupported();
        throw null;
    }

    @Override
    public SourceElementProvider getSource() {
        unsupported();
        throw null;
    }

    @Override
    public QualifiedName getQualifiedName() {
        return TypeDescriptor.DefaultImpls.getQualifiedName(this);
    }
}
