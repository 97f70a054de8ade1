/*
 * Streams one JSON object with Jackson and builds an ItemListModel from four of its fields. The
 * last field name seen decides how the next object or array value is handled. Objects under
 * conversations, users or failed_participants go to their parsers, an array under entries goes to
 * ObjectListParser, and any other container is skipped whole. Scalar values are passed over. The
 * four accumulators start empty, so a missing field adds nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public class InboxResponseParser extends qmr<ItemListModel> {
  @Override
  public ItemListModel parse(JsonParser reader) throws IOException {
    ActionList user = ActionList.create();
    ActionList conversation = ActionList.create();
    ActionList entry = ActionList.create();
    ActionList failedParticipant = ActionList.create();
    String fieldName = null;
    // Reads tokens until END_OBJECT or end of input (null). The model is then built from entries,
    // users, conversations and failed participants.
    JsonToken nextToken = reader.nextToken();
    JsonToken tkn = nextToken;
    while (true) {
      JsonToken jsonToken = tkn;
      if (jsonToken == null || jsonToken == JsonToken.END_OBJECT) {
        ItemListModel.ItemListBuilder items = (ItemListModel.ItemListBuilder) ((ItemListModel.ItemListBuilder) new ItemListModel.ItemListBuilder().setEntries((List<Countable>) entry.get())).setUsers((List<TwitterUser2>) user.get());
        ((ComposedItem.Builder<?, ?>) items).items = (List) conversation.build();
        return items.setItems((List) failedParticipant.get()).build();
      } else if (JsonToken.FIELD_NAME == jsonToken) {
        // The name stays set until the next FIELD_NAME, so it routes only the value token that
        // follows.
        fieldName = reader.getText();
      } else if (JsonToken.START_OBJECT == jsonToken) {
        if ("conversations".equals(fieldName)) {
          conversation.addAll(JsonParser2.parseIterable(reader, FetchRequest2.class));
        } else if ("users".equals(fieldName)) {
          user.addAll(JsonParser2.parseIterable(reader, TwitterUser2.class));
        } else if ("failed_participants".equals(fieldName)) {
          // Each failed_participants object is parsed as a single participant and appended, unlike
          // conversations and users, which are read as iterables.
          failedParticipant.add(new FailedParticipantParser().parse(reader));
        } else {
          // skipChildren consumes the whole unknown object, so its inner field names never
          // overwrite fieldName or reach this dispatch.
          reader.skipChildren();
        }
      } else if (JsonToken.START_ARRAY == jsonToken) {
        if ("entries".equals(fieldName)) {
          // An array is parsed only under entries. For example, a users array is skipped, because
          // users is read only when its value starts an object.
          entry.addAll(new ObjectListParser().parse(reader));
        } else {
          reader.skipChildren();
        }
      }
      tkn = reader.nextToken();
    }
  }
}
