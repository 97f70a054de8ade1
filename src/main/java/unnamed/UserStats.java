/*
 * Holds an immutable pair made of a required user id and an optional three-state
 * low-broadcast-count flag. The constructor rejects a null id, and the other value may be null.
 * equals compares against any BaseUserStats through its getters, and hashCode mixes both fields,
 * so equal objects hash alike. toString prints both fields by name.
 */
package unnamed;

public final class UserStats extends BaseUserStats {
   @NeverNull
   public final String userId;
   @MaybeNull
   public final Boolean hasLowBroadcastCount;

   public UserStats(@NeverNull String userId, @MaybeNull Boolean hasLowBroadcastCount) {
      // This is the only check on the id; because of it, equals and hashCode can dereference
      // userId without a null test.
      if(userId == null) {
         throw new NullPointerException("Null userId");
      } else {
         this.userId = userId;
         this.hasLowBroadcastCount = hasLowBroadcastCount;
      }
   }

   @Override
   @MaybeNull
   public final Boolean getHasLowBroadcastCount() {
      return this.hasLowBroadcastCount;
   }

   @Override
   @NeverNull
   public final String getUserId() {
      return this.userId;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(other == this) {
         result = equal;
      } else {
         // Any BaseUserStats implementation can be equal to this one, because the comparison goes
         // through its getters rather than checking for UserStats.
         if(other instanceof BaseUserStats) {
            BaseUserStats that = (BaseUserStats)other;
            String otherUserId = that.getUserId();
            if(this.userId.equals(otherUserId)) {
               Boolean lowCount = this.hasLowBroadcastCount;
               // Two null flags count as equal, while null against TRUE or FALSE is unequal;
               // equals on a non-null flag handles a null on the other side.
               if(lowCount == null) {
                  if(that.getHasLowBroadcastCount() == null) {
                     return equal;
                  }
               } else if(lowCount.equals(that.getHasLowBroadcastCount())) {
                  return equal;
               }
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int hash;
      int lowCountHash;
      label19: {
         int userIdHash = this.userId.hashCode();
         // Uses the multiplier 1000003 with int wraparound. For userId "a" (hash 97), 97 ^ 1000003
         // gives 999970, which is then multiplied by 1000003 and overflows.
         hash = (userIdHash ^ 1000003) * 1000003;
         Boolean lowCount = this.hasLowBroadcastCount;
         // A null flag contributes 0; Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE.
         // Both return paths therefore compute the same hash ^ lowCountHash.
         if(lowCount == null) {
            lowCountHash = 0;
         } else {
            lowCountHash = lowCount.hashCode();
            break label19;
         }

         return hash ^ lowCountHash;
      }

      return hash ^ lowCountHash;
   }

   @Override
   public final String toString() {
      return "UserStats{userId=" + this.userId + ", hasLowBroadcastCount=" + this.hasLowBroadcastCount + "}";
   }
}
