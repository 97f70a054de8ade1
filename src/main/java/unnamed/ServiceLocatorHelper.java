/*
 * Returns the size Sized3's DefaultImpls reports for a ProxyFactory proxy of Sized3.
 */
package unnamed;

public final class ServiceLocatorHelper {
    public static int resolveInstance() {
        return Sized3.DefaultImpls.getSize(ProxyFactory.createProxy(Sized3.class));
    }
}
