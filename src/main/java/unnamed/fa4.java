/*
 * Declares an interface extending three others, with methods returning fa4 values, type
 * parameters, a return type, and values looked up by the nested key type a.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface fa4 extends bld, gld, hc10<fa4> {
    ohv L();

    ohv O();

    fa4 a();

    Collection<? extends fa4> d();

    boolean d0();

    List<mo70> f();

    ihl getReturnType();

    List<o560> getTypeParameters();

    <V> V i0(a<V> key);

    interface a<V> {}
}
