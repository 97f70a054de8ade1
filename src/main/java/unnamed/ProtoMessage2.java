/*
 * Defines a protobuf-lite style message with an int field and a byte payload that starts as
 * ByteSequence.EMPTY. A single default instance is registered when the class loads and serves as
 * the prototype for builders and parsing. The runtime asks dispatch for different behaviours by
 * number, and dispatch answers each from that shared default.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgpy;

public final class ProtoMessage2 extends GeneratedLiteMessage implements LiteMessageOrBuilder {
   /**
    * The shared prototype is registered in the static block below and returned by
    * getDefaultInstance; it should stay unmodified because builders and parsing start from it.
    */
   private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
   private int flags_;
   private ByteSequence payload_ = ByteSequence.EMPTY;

   static {
      GeneratedLiteMessage.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
   }

   /**
    * Static mutators write straight into the message they are given rather than into a copy, so
    * callers should only pass instances that are still being built.
    */
   public static void clearFlags(ProtoMessage2 message) {
      message.flags_ = 0;
   }

   public static void setPayload(ProtoMessage2 message, LiteralByteSequence payload) {
      message.payload_ = payload;
   }

   public static ProtoMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProtoMessage2Builder newBuilder() {
      return (ProtoMessage2Builder)DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Parsing starts from the default instance; malformed input surfaces as the checked zzgpy
    * exception.
    */
   public static ProtoMessage2 parseFrom(ByteSequence data, ExtensionLookup extensions) throws zzgpy {
      ProtoMessage2 defaultInstance = DEFAULT_INSTANCE;
      return (ProtoMessage2)GeneratedLiteMessage.parseMessage(defaultInstance, data, extensions);
   }

   @Override
   public final Object dispatch(GeneratedLiteMessage message, int method) {
      // Shifting by one maps method numbers to answers: 1 returns the byte 1, 3 returns schema
      // info, 4 a new empty message, 5 a new builder and 6 the default instance. Method 2 or 7
      // takes no branch and returns null; for example, method 4 gives index 3 and a new
      // ProtoMessage2.
      int index = method - 1;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index != 4) {
                  if(index != 5) {
                     return null;
                  }
                  return ProtoMessage2.DEFAULT_INSTANCE;
               }
               return new ProtoMessage2Builder(0);
            }
            return new ProtoMessage2();
         }
         // Schema info is built from the default instance and fixed field data, without reading
         // this message's fields.
         Object[] fieldInfo = {"", ""};
         ProtoMessage2 defaultInstance = ProtoMessage2.DEFAULT_INSTANCE;
         return new MessageSchemaInfo(defaultInstance, "", fieldInfo);
      }
      return (byte) 1;
   }

   public final int getFlags() {
      return this.flags_;
   }

   public final ByteSequence getPayload() {
      return this.payload_;
   }
}
