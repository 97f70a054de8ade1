/*
 * Holds a Hashtable and a Vector, which the public constructor creates empty and the
 * package-private constructor takes from the caller.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public class TableStore
{
    private Hashtable table;
    private Vector items;
    
    public TableStore() {
        this(new Hashtable(), new Vector());
    }
    
    TableStore(final Hashtable table, final Vector items) {
        this.table = table;
        this.items = items;
    }
}
