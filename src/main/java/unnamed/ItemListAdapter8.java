/*
 * ListComponent2 subclass that reports version 1 and an empty item list from ActionList.empty,
 * passing database and database version to the base class.
 */
package unnamed;

import java.util.List;

public class ItemListAdapter8 extends ListComponent2 {
   protected ItemListAdapter8 (DatabaseVersion databaseVersion, Database database) {
      super(databaseVersion, database);
   }

   @Override
   protected int getVersion() {
      return 1;
   }

   @Override
   protected List<? extends ListComponent2.ListItem> getItems() {
      return ActionList.empty();
   }
}
