/*
 * Static helpers that move values into and out of intents, bundles and parcels. Objects become
 * byte arrays through ByteSerializer with a Serializer2, user identifiers travel as their long id,
 * and booleans travel as a byte or int flag. Readers return UNDEFINED for absent identifier keys,
 * and the OrDefault variants substitute a default for a null result.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.twitter.util.user.UserIdentifier;

public class IntentExtras {
   public static <T> Bundle putBundleSerializable(Bundle bundle, String key, T value, Serializer2<T> serializer) {
      bundle.putByteArray(key, ByteSerializer.serialize(value, serializer));
      return bundle;
   }

   public static Intent putUserIdentifier(Intent intent, String key, UserIdentifier identifier) {
      // Only the long id is stored; getUserIdentifier rebuilds it with UserIdentifier.fromId.
      return intent.putExtra(key, identifier.getId());
   }

   public static <T> void writeSerializable(Parcel parcel, T value, Serializer2<T> serializer) {
      // A null value has no bytes: it travels as an empty array, which readSerializable reads as null.
      byte[] bytes = Preconditions2.defaultIfNull(ByteSerializer.serialize(value, serializer), new byte[0]);
      parcel.writeInt(bytes.length);
      parcel.writeByteArray(bytes);
   }

   public static Bundle putBundleUserIdentifier(Bundle bundle, String key, UserIdentifier identifier) {
      bundle.putLong(key, identifier.getId());
      return bundle;
   }

   public static Boolean getBundleBoolean(Bundle bundle, String key) {
      boolean value = true;
      // A missing key reads as byte 0 and so as false; putBoolean writes 1 or 0.
      if(bundle.getByte(key) <= 0) {
         value = false;
      }

      return Boolean.valueOf(value);
   }

   public static UserIdentifier getUserIdentifier(Intent intent, String key) {
      UserIdentifier identifier;
      // hasExtra is checked first, so an absent key yields UNDEFINED rather than an identifier
      // rebuilt from the default 0.
      if(intent.hasExtra(key)) {
         identifier = UserIdentifier.fromId(intent.getLongExtra(key, 0));
      }
      else {
         identifier = UserIdentifier.UNDEFINED;
      }

      return identifier;
   }

   public static <T> T getBundleSerializableOrDefault(Bundle bundle, String key, Serializer2<T> serializer, T defaultValue) {
      return Preconditions2.defaultIfNull(IntentExtras.getBundleSerializable(bundle, key, serializer), defaultValue);
   }

   public static <T> T getBundleSerializable(Bundle bundle, String key, Serializer2<T> serializer) {
      return ByteSerializer.deserialize(bundle.getByteArray(key), serializer);
   }

   /**
    * Unparcels the intent's extras; returns false if that fails.
    */
   public static boolean hasExtras(Intent intent) {
      boolean result = false;
      try {
         Bundle extras = intent.getExtras();
         // Calling size() forces the extras to be unparcelled. When that succeeds, or when there
         // are no extras, the method returns true.
         if(extras != null && extras.size() <= -1) {
            return result;
         }
         return true;
      }
      catch(RuntimeException | OutOfMemoryError error) {
         ErrorReporter.report(new ErrorReport().withThrowable(error));
         return false;
      }
   }

   public static <T> T readSerializable(Parcel parcel, Serializer2<T> serializer) {
      // The length int written by writeSerializable sizes the buffer before readByteArray fills
      // it, so reads must follow the same order.
      byte[] bytes = new byte[parcel.readInt()];
      parcel.readByteArray(bytes);
      return ByteSerializer.deserialize(bytes, serializer);
   }

   public static <T> T getSerializable(Intent intent, String key, Serializer2<T> serializer) {
      return ByteSerializer.deserialize(intent.getByteArrayExtra(key), serializer);
   }

   public static <T> T getSerializableOrDefault(Intent intent, String key, Serializer2<T> serializer, T defaultValue) {
      return Preconditions2.defaultIfNull(IntentExtras.getSerializable(intent, key, serializer), defaultValue);
   }

   public static UserIdentifier getBundleUserIdentifier(Bundle bundle, String key) {
      UserIdentifier identifier;
      // containsKey separates an absent key, which gives UNDEFINED, from a stored id.
      if(bundle.containsKey(key)) {
         identifier = UserIdentifier.fromId(bundle.getLong(key, 0));
      }
      else {
         identifier = UserIdentifier.UNDEFINED;
      }

      return identifier;
   }

   public static Boolean readBoolean(Parcel parcel) {
      boolean value = true;
      // Any positive int reads as true; zero or a negative value reads as false.
      if(parcel.readInt() <= 0) {
         value = false;
      }

      return Boolean.valueOf(value);
   }

   public static void writeUserIdentifier(Parcel parcel, UserIdentifier identifier) {
      parcel.writeLong(identifier.getId());
   }

   public static <T> Intent putSerializable(Intent intent, String key, T value, Serializer2<T> serializer) {
      intent.putExtra(key, ByteSerializer.serialize(value, serializer));
      return intent;
   }

   public static UserIdentifier readUserIdentifier(Parcel parcel) {
      // Must be called at the parcel position where writeUserIdentifier wrote its long.
      return UserIdentifier.fromId(parcel.readLong());
   }

   public static void putBoolean(Bundle bundle, String key, boolean value) {
      byte byteValue = value ? ((byte)1) : ((byte)0);
      bundle.putByte(key, byteValue);
   }

   public static void writeBoolean(Parcel parcel, boolean value) {
      byte byteValue = value ? ((byte)1) : ((byte)0);
      parcel.writeByte(byteValue);
   }
}
