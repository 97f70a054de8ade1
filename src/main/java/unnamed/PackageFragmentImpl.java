/*
 * Forwards both constructor arguments to its superclass; n() always returns o9o.b.a.
 */
package unnamed;

public final class PackageFragmentImpl extends zfr {
   public PackageFragmentImpl(loo module, vph fqName) {
      super(module, fqName);
   }

   @Override
   public o9o.b n() {
      return o9o.b.a;
   }
}
