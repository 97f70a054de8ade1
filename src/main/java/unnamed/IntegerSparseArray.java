/*
 * SparseArray whose getIntegerAt casts the stored value to Integer; get looks the argument up as a
 * key, not as a position.
 */
package unnamed;

import android.util.SparseArray;

public class IntegerSparseArray extends SparseArray<Object> {
    public Integer getIntegerAt(int index) {
        return (Integer) get(index);
    }
}
