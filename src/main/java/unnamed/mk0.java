/*
 * Passes its list to n32, and each m() call returns a new tiz built from the inherited field a.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class mk0 extends n32<niz, Path> {
    public mk0(List<ggl<niz>> list) {
        super(list);
    }

    @Override
    public p82<niz, Path> m() {
        return new tiz(a);
    }
}
