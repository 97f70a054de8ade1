/*
 * Merges the scribe items of several ScribeItemSource instances into one new list. Each call walks
 * the source set in its iteration order and appends every source's result, keeping duplicates, so
 * an empty set yields an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CompositeSource implements ScribeItemProvider  {

   private final Set<ScribeItemSource> sources;

   public CompositeSource(Set<ScribeItemSource> sources) {
      this.sources = sources;
   }

   @Override
   public List<ScribeItem> getItems(ComponentBundle context, ParcelableItem2 scribeItem) {
      ArrayList scribeItems = new ArrayList();
      Iterator iterator = this.sources.iterator();

      while(iterator.hasNext()) {
         ScribeItemSource source = (ScribeItemSource)iterator.next();
         scribeItems.addAll(source.getItems(context, scribeItem));
      }

      return scribeItems;
   }

   @Override
   public List<ScribeItem> getBaseItems(ComponentBundle context) {
      ArrayList scribeItems = new ArrayList();
      Iterator iterator = this.sources.iterator();

      while(iterator.hasNext()) {
         ScribeItemSource source = (ScribeItemSource)iterator.next();
         scribeItems.addAll(source.getBaseItems(context));
      }

      return scribeItems;
   }

   /**
    * Calls Assertions.checkThread first, then returns the same set that was passed to the
    * constructor.
    */
   public Set<ScribeItemSource> getSources() {
      Assertions.checkThread();
      return this.sources;
   }
}
