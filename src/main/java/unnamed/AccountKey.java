/*
 * Immutable key made of a user identifier, a label and an optional detail string, with value
 * equality over all three. Instances can only be made from an AccountKeyBuilder, whose values the
 * constructor copies. The nested serializer writes identifier, label and detail in that order and
 * reads them back into a fresh builder, discarding the extra fields that older stream versions
 * carried. The static accessors let the serializer and constructor reach private fields across the
 * nesting.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;

public class AccountKey {
   public static final Serializer2<AccountKey> SERIALIZER = new AccountKey.AccountKeySerializer();
   private final UserIdentifier userIdentifier;
   private final String detail;
   private final String label;

   AccountKey(AccountKey.AccountKeyBuilder builder) {
      // User identifier and label go through Preconditions2.checkNotNull while detail is taken as
      // is, so a key may hold a null detail; the builder's isValid tests the same two fields.
      this.userIdentifier = Preconditions2.checkNotNull(AccountKey.AccountKeyBuilder.getUserIdentifier(builder));
      this.detail = AccountKey.AccountKeyBuilder.getDetail(builder);
      this.label = Preconditions2.checkNotNull(AccountKey.AccountKeyBuilder.getLabel(builder));
   }

   static String getLabel(AccountKey key) {
      return key.label;
   }

   static String getDetail(AccountKey key) {
      return key.detail;
   }

   static UserIdentifier getUserIdentifier(AccountKey key) {
      return key.userIdentifier;
   }

   /**
    * Keys of the same class are equal only when user identifier, label and detail all match under
    * ObjectUtils.areEqual; the first mismatch sets result to false and skips the later checks.
    */
   public boolean equals(Object obj) {
      boolean result = true;
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         AccountKey key = (AccountKey)obj;
         if(!ObjectUtils.areEqual(this.userIdentifier, key.userIdentifier)) {
            result = false;
         } else if(!ObjectUtils.areEqual(this.label, key.label)) {
            result = false;
         } else if(!ObjectUtils.areEqual(this.detail, key.detail)) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes the same three fields that equals compares, so equal keys hash alike; keep both
      // methods in step when adding a field.
      return ObjectUtils.hash(new Object[]{this.userIdentifier, this.label, this.detail});
   }

    private static class AccountKeySerializer extends Serializer<AccountKey, AccountKey.AccountKeyBuilder> {
      AccountKeySerializer() {
         // The version tests in deserialize treat 2 and above as the current layout of identifier,
         // label and detail.
         super(2);
      }

      @Override
      protected AccountKey.AccountKeyBuilder createBuilder() {
         return new AccountKey.AccountKeyBuilder();
      }

      @Override
      protected void deserialize(Input input, AccountKey.AccountKeyBuilder builder, int version) throws IOException, ClassNotFoundException {
         // Read order must mirror serialize; for example a version 0 stream reads identifier,
         // flag, skipped field, label, display object, skipped field, detail, while version 2
         // reads identifier, label, detail.
         builder.setUserIdentifier(input.readObject(UserIdentifier.BOXED_SERIALIZER));
         // older versions stored extra fields that are read and discarded
         if(version < 2) {
            input.readFlag();
         }

         if(version < 1) {
            input.skipField();
         }

         builder.setLabel(input.readString());
         if(version < 2) {
            input.readObject(DisplayTypeSerializer.SERIALIZER);
            input.skipField();
         }

         builder.setDetail(input.readString());
      }

      @Override
      protected void serialize(Output output, AccountKey key) throws IOException {
         // Field order here must match the reads deserialize performs for version 2.
         output.writeObject(AccountKey.getUserIdentifier(key), UserIdentifier.BOXED_SERIALIZER);
         output.writeString(AccountKey.getLabel(key));
         output.writeString(AccountKey.getDetail(key));
      }
   }

    public static final class AccountKeyBuilder extends Builder<AccountKey> {
      private UserIdentifier userIdentifier;
      private String label;
      private String detail;

      static String getLabel(AccountKey.AccountKeyBuilder $this) {
         return $this.label;
      }

      static String getDetail(AccountKey.AccountKeyBuilder $this) {
         return $this.detail;
      }

      static UserIdentifier getUserIdentifier(AccountKey.AccountKeyBuilder $this) {
         return $this.userIdentifier;
      }

      @Override
      public boolean isValid() {
         // Valid only with a non-null user identifier and a label that StringUtilsKt.isNotEmpty
         // accepts; detail is optional.
         return this.userIdentifier != null && StringUtilsKt.isNotEmpty(this.label);
      }

      @Override
      protected AccountKey createInstance() {
         return new AccountKey(this);
      }

      public AccountKey.AccountKeyBuilder setLabel(String label) {
         this.label = label;
         return this;
      }

      public AccountKey.AccountKeyBuilder setDetail(String detail) {
         this.detail = detail;
         return this;
      }

      public AccountKey.AccountKeyBuilder setUserIdentifier(UserIdentifier userIdentifier) {
         this.userIdentifier = userIdentifier;
         return this;
      }
   }
}
