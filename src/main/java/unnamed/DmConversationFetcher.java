/*
 * Fetches DM conversation messages from the conversation endpoint and tracks whether more pages
 * remain. With no explicit max id, execute first reads the stored max id and has-more flag from
 * the database. It skips the network entirely when that flag says nothing remains. handleResponse
 * passes the parsed event to the result handler, stores the new has-more state, then flushes
 * notifications.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.twitter.util.user.UserIdentifier;

public class DmConversationFetcher extends OwnedRequest {
   /**
    * -1 means no max id; the constructor derives hasMaxId from this value.
    */
   private long maxId = -1L;
   private boolean moreAvailable = true;
   private final ItemActionListener2 resultHandler;
   private boolean hasMaxId = false;

   public DmConversationFetcher(Context context, UserIdentifier owner, String conversationId, DmDatabaseWriter databaseUtil, ItemActionListener2 handler, long maxId) {
      super(context, owner, conversationId, databaseUtil);
      this.resultHandler = handler;
      this.maxId = maxId;
      this.hasMaxId = maxId != -1L;
   }

   @Override
   protected GraphQlEndpointConfig<ScheduledEvent, EntityList> createResponseParser() {
      return new JsonItemParser();
   }

   @Override
   protected void handleResponse(ApiResponse response) {
      Object data = response.data;
      if (data != null) {
         ScheduledEvent event = (ScheduledEvent) data;
         UriNotifier notifier = this.createNotifier(this.getNotificationSource());
         // The last flag is true only when no max id was passed to the constructor.
         this.resultHandler.onAction(event, notifier, false, !this.hasMaxId);
         boolean hasMore;
         // Only an event index of 2 counts as more available; any other value stops paging.
         if (2 == event.index) {
            hasMore = true;
         } else {
            hasMore = false;
         }

         this.moreAvailable = hasMore;
         // When a max id was given, true is always stored, so such a request never clears the
         // stored has-more flag.
         this.databaseWriter.updateHasMore(this.conversationId, this.hasMaxId || hasMore, notifier);
         notifier.flushNotifications();
      } else {
         // A response without data also stops further paging.
         this.moreAvailable = false;
      }
   }

   @Override
   protected HttpEndpointBuilder buildEndpoint() {
      HttpEndpointBuilder builder = (new HttpEndpointBuilder()).setPath("/1.1/dm/conversation/" + this.conversationId + ".json").withStandardParams().putFlag("dm_users", true).putFlag("supports_reactions", true).withUserParams().withEntityParams().withExtendedParams();
      long requestedMaxId = this.maxId;
      // max_id is sent only when known, either from the constructor or from the database read in
      // execute.
      if (requestedMaxId != -1L) {
         builder.putLong("max_id", requestedMaxId);
      }

      return builder;
   }

   @Override
   boolean isDmRequest() {
      return true;
   }

   public boolean isMoreAvailable() {
      return this.moreAvailable;
   }

   // Without an explicit max id, paging state is read from the stored conversation first.
   @Override
   public ApiResponse<ScheduledEvent, EntityList> execute() {
      if (!this.hasMaxId) {
         Cursor cursor = this.databaseWriter.getConversationCursor(this.conversationId);
         boolean hasMore = true;
         if (cursor != null) {
            // Column 0 holds the stored max id and column 1 the has-more flag. A null or empty
            // cursor leaves hasMore true, so the request goes ahead.
            if (cursor.moveToFirst()) {
               this.maxId = cursor.getLong(0);
               if (cursor.getInt(1) == 0) {
                  hasMore = false;
               }

               this.moreAvailable = hasMore;
            }

            cursor.close();
         }

         // Returns an empty response without any network call when the stored flag is 0.
         if (!hasMore) {
            return ApiResponse.empty();
         }
      }

      return super.execute();
   }
}
