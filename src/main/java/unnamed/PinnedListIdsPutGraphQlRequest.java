/*
 * User-scoped HTTP operation that sends the GraphQL operation pinned_lists_put with the given ids
 * as its list_ids variable and reads the response as ItemList.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Objects;

public class PinnedListIdsPutGraphQlRequest extends UserHttpOperation<ItemList> {
   private final List<Long> listIds;

   public PinnedListIdsPutGraphQlRequest(UserIdentifier owner, List<Long> ids) {
      super(owner);
      // Construction fails through Preconditions2.checkNotNull when ids is null.
      this.listIds = Preconditions2.checkNotNull(ids);
   }

   @Override
   protected GraphQlEndpointConfig2 buildRequest() {
      GraphQlEndpointConfigBuilder builder = new GraphQlEndpointConfigBuilder();
      return builder.setOperation("pinned_lists_put").addVariable("list_ids", this.listIds).build();
   }

   @Override
   protected GraphQlEndpointConfig<ItemList, EntityList> getResponseType() {
      return GraphQlEndpoints.forType(ItemList.class);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && this.getClass() == obj.getClass()) {
         PinnedListIdsPutGraphQlRequest that = (PinnedListIdsPutGraphQlRequest)obj;
         // Requires exactly the same class, then compares only the list ids, not the owner given
         // to the superclass, so requests for different users with equal ids are equal and hash
         // alike.
         return this.listIds.equals(that.listIds);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.listIds);
   }

   @Override
   public String toString() {
      return "PinnedListIdsPutGraphQlRequest{mListIds=" + this.listIds + "}";
   }
}
