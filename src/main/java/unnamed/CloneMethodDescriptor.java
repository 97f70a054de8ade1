/*
 * Supplies one generated member named "clone". i() creates it through f000.i1 with CLONE_NAME and
 * ha4.a.DECLARATION, configures it through O0 with dio.OPEN, and returns it as a one-element list
 * built by mu5.d. The companion exposes the shared name.
 */
package unnamed;

import java.util.List;

public final class CloneMethodDescriptor extends ici {
   private static final ikp CLONE_NAME = ikp.i("clone");
   public static final CloneMethodDescriptor.Companion Companion = new CloneMethodDescriptor.Companion((aod) null);

   public CloneMethodDescriptor(g010 storageManager, nj5 containingClass) {
      super(storageManager, containingClass);
   }

   @Override
   protected List<iyh> i() {
      f000 cloneFunction = f000.i1(this.l(), aq0.Companion.b(), CLONE_NAME, ha4.a.DECLARATION, hd00.a);
      cloneFunction.O0(null, this.l().G0(), mu5.k(), mu5.k(), b0e.g(this.l()).i(), dio.OPEN, c0e.c_3);
      return mu5.d(cloneFunction);
   }

   public static final class Companion {
      private Companion() {
      }

      public final ikp getCloneName() {
         return CLONE_NAME;
      }

      public Companion(aod constructorMarker) {
         this();
      }
   }
}
