/*
 * Immutable identity key made of an account id, user name and screen name, built through
 * CompositeKeyBuilder and stored with SERIALIZER. The builder collects the three fields, its
 * isValidBase requires both strings, and createInstance hands the builder to the private
 * constructor, which reads the fields back through the builder's static accessors. The serializer
 * writes the id, user name and screen name in that order and reads them back in the same order
 * into a new builder.
 */
package unnamed;

import java.io.IOException;

public class CompositeKey {
   public final String userName;
   public final String screenName;
   public final long accountId;
   public static final Serializer2<CompositeKey> SERIALIZER = new CompositeKeySerializer();

   /**
    * Both names are required: Preconditions2.checkNotNull is applied to each, while accountId is
    * copied as is, so zero or negative ids pass.
    */
   private CompositeKey(CompositeKeyBuilder compositekeybuilder) {
      this.accountId = CompositeKeyBuilder.getAccountId( compositekeybuilder);
      this.userName = Preconditions2.checkNotNull(CompositeKeyBuilder.getUserName(compositekeybuilder));
      this.screenName = Preconditions2.checkNotNull(CompositeKeyBuilder.getScreenName(compositekeybuilder));
   }

   @Override
   public boolean equals(Object object) {
      // The instanceof test comes first, so null and other types return false before the identity
      // check.
      if(!(object instanceof CompositeKey)) {
         return false;
      } else if(this == object) {
         return true;
      } else {
         CompositeKey compositekey = (CompositeKey) ObjectUtils.cast(object);
         // Equality needs all three fields to match; hashCode below mixes the same three, so equal
         // keys hash alike.
         return ObjectUtils.areEqual(Long.valueOf(this.accountId), Long.valueOf(compositekey.accountId)) && StringUtilsKt.equal(this.userName, compositekey.userName) && StringUtilsKt.equal(this.screenName, compositekey.screenName);
      }
   }

   @Override
   public int hashCode() {
      return ObjectUtils.hash(this.accountId, this.userName, this.screenName);
   }

   public static final class CompositeKeyBuilder extends Builder<CompositeKey> {
      private String screenName;
      private String userName;
      private long accountId;

      static long getAccountId(CompositeKeyBuilder builder) {
         return builder.accountId;
      }

      static String getUserName(CompositeKeyBuilder builder) {
         return builder.userName;
      }

      static String getScreenName(CompositeKeyBuilder builder1) {
         return builder1.screenName;
      }

      public CompositeKeyBuilder setAccountId(long accountId) {
         this.accountId = accountId;
         return this;
      }

      public CompositeKeyBuilder setUserName(String userName) {
         this.userName = userName;
         return this;
      }

      public CompositeKeyBuilder setScreenName(String screenName) {
         this.screenName = screenName;
         return this;
      }

      /**
       * Only the two strings are checked; an unset accountId stays 0 and still counts as valid.
       */
      @Override
      public boolean isValidBase() {
         return this.userName != null && this.screenName != null;
      }

      @Override
      public CompositeKey createInstance() {
         return new CompositeKey(this);
      }
   }

   private static class CompositeKeySerializer extends Serializer<CompositeKey, CompositeKeyBuilder> {
      @Override
      protected CompositeKeyBuilder newBuilder() {
         return new CompositeKeyBuilder();
      }

      @Override
      protected void readFields(Input input, CompositeKeyBuilder compositekeybuilder, int version) throws IOException, ClassNotFoundException {
         // Reads must follow the writeFields order: the long id, then the user name, then the
         // screen name. The version argument is not consulted.
         compositekeybuilder.setAccountId(input.readLong()).setUserName(input.readString()).setScreenName(input.readString());
      }

      @Override
      protected void writeFields(Output output, CompositeKey compositekey) throws IOException {
         output.writeLong(compositekey.accountId).writeString(compositekey.userName).writeString(compositekey.screenName);
      }
   }
}
