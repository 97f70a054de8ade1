/*
 * Returns a data source of conversation labels built by a factory from the DM schema, throwing if
 * that factory returns null.
 */
package unnamed;

import com.twitter.dm.database.DMSchema;

import java.util.List;
import dagger.internal.Preconditions;

public final class DmDatabaseProvider implements Provider3<DataSource<ConstantFunction, List<DMConversationLabel>>> {

  public static DataSource<ConstantFunction, List<DMConversationLabel>> provide(DMSchema dmDatabase) {
    return Preconditions.checkNotNull(DmConversationsFactory.create(dmDatabase));
  }
}
