/*
 * Returns the size that Sized4.DefaultImpls reports for a proxy created for Sized4.
 */
package unnamed;

public final class RegisteredIdProvider {
    public static int getRegisteredId() {
        return Sized4.DefaultImpls.getSize(ProxyFactory.createProxy(Sized4.class));
    }
}
