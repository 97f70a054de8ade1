/*
 * Builds a b560 from two nj5 values. It collects h() of each element of from.p() and m660.a of o()
 * for each element of to.p(). It then combines the two lists with mu5.i1, passes the result
 * through opn.s, and gives that to e together with false, 2 and null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class TypeSubstitutions {
   public static final b560 createSubstitution(nj5 from, nj5 to) {
      qkk.g(from, "from");
      qkk.g(to, "to");
      from.p().size();
      to.p().size();
      b560.a companion = b560.Companion;
      Iterable fromParameters = from.p();
      // Passing mu5.v(..., 10) to the constructor only sets the ArrayList's initial capacity; the
      // loop below fills the list.
      Collection fromConstructors = new ArrayList<>(mu5.v(fromParameters, 10));
      for (o560 parameter : (Iterable<o560>) fromParameters) {
         fromConstructors.add(parameter.h());
      }

      Iterable toParameters = to.p();
      Collection toProjections = new ArrayList<>(mu5.v(toParameters, 10));
      for (o560 parameter : (Iterable<o560>) toParameters) {
         h100 defaultType = parameter.o();
         toProjections.add(m660.a(defaultType));
      }

      return ((b560.a) null).e(companion, opn.s(mu5.i1(fromConstructors, toProjections)), false, 2, null);
   }
}
