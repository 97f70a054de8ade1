/*
 * Extends tuk with a method that maps a vph name to a ptk, plus an annotations collection.
 */
package unnamed;

import java.util.Collection;

public interface utk extends tuk {
    ptk B(vph name);

    boolean F();

    Collection<ptk> getAnnotations();
}
