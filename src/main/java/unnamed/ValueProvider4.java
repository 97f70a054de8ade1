/*
 * Supplier that returns a new ValueImpl on every get; instances come from ValueFactory.
 */
package unnamed;

public final class ValueProvider4 implements ValueSupplier
{
    public static ValueProvider4 getInstance() {
        return ValueFactory.create();
    }
    
    @Override
    public final Object get() {
        return new ValueImpl();
    }
}
