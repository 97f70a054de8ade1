/*
 * Contract for a store of DraftItem values that are listed, fetched and removed by name.
 */
package unnamed;

import java.util.List;

/**
 * Storage of named items.
 */

public interface DraftStore {
   public List<String> getNames();

   public DraftItem getItem(String name);

   public void putItem(DraftItem item);

   public void removeItem(String item);
}
