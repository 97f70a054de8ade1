/*
 * Adapts a KeyManagerBase to PrimitiveFactory. The primitive type goes to the superclass, and each
 * getPrimitive call passes unchanged to the delegate, including any GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadDelegate extends PrimitiveFactory {
    public final KeyManagerBase delegate;

    public AeadDelegate(final KeyManagerBase delegate, final PrimitiveType primitiveType) {
        super(primitiveType);
        this.delegate = delegate;
    }

    @Override
    public final Primitive getPrimitive(final KeyProto key) throws GeneralSecurityException {
        return this.delegate.getPrimitive(key);
    }
}
