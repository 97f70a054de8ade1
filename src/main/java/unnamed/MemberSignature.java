/*
 * Value type wrapping a string key for a JVM member, with equality, hashing and text all taken
 * from that string. The companion builds keys in several forms: name#desc for fields, name
 * directly followed by descriptor for methods, either from a JvmMemberSignature or from proto
 * indices resolved through a NameResolver, and an existing key with @index appended.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberSignature {
   public static final Companion Companion = new Companion(null);
   private final String signature;

   private MemberSignature(String signature) {
      this.signature = signature;
   }

   /**
    * Forwards to the private constructor and ignores the marker; the companion always passes null
    * for it.
    */
   public MemberSignature(String signature, DefaultConstructorMarker marker) {
      this(signature);
   }

   public final String getSignature() {
      return this.signature;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // Null and any other type are unequal; otherwise only the signature strings decide.
      if (!(other instanceof MemberSignature)) {
         return false;
      }
      MemberSignature that = (MemberSignature) other;
      return Intrinsics.areEqual(this.signature, that.signature);
   }

   @Override
   public int hashCode() {
      // Uses only the signature, which keeps it consistent with equals.
      return this.signature.hashCode();
   }

   @Override
   public String toString() {
      return "MemberSignature(signature=" + this.signature + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final MemberSignature fromNameAndDesc(String name, String desc) {
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(desc, "desc");
         // Field form joins with '#', e.g. name "count" and desc "I" give "count#I".
         return new MemberSignature(name + '#' + desc, null);
      }

      public final MemberSignature fromSignature(JvmMemberSignature signature) {
         Intrinsics.checkNotNullParameter(signature, "signature");
         MemberSignature result;
         if (signature instanceof JvmMemberSignature.Method) {
            // Methods use plain concatenation, so "run" with "()V" gives "run()V", while fields
            // take the '#' form.
            result = this.fromConcatenated(signature.getName(), signature.getDescriptor());
         } else {
            if (!(signature instanceof JvmMemberSignature.Field)) {
               // Only the Method and Field subtypes are handled; any other JvmMemberSignature
               // throws NoWhenBranchMatchedException.
               throw new NoWhenBranchMatchedException();
            }

            result = this.fromNameAndDesc(signature.getName(), signature.getDescriptor());
         }

         return result;
      }

      public final MemberSignature fromProtoMethod(NameResolver nameResolver, JvmSignatureProto.MethodSignature signature) {
         Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
         Intrinsics.checkNotNullParameter(signature, "signature");
         // Name and descriptor are looked up in the resolver by index and then joined in the
         // method form.
         String name = nameResolver.getString(signature.getNameIndex());
         String desc = nameResolver.getString(signature.getDescIndex());
         return this.fromConcatenated(name, desc);
      }

      public final MemberSignature fromConcatenated(String name, String desc) {
         Intrinsics.checkNotNullParameter(name, "name");
         Intrinsics.checkNotNullParameter(desc, "desc");
         return new MemberSignature(Intrinsics.stringPlus(name, desc), null);
      }

      public final MemberSignature withIndex(MemberSignature signature, int index) {
         Intrinsics.checkNotNullParameter(signature, "signature");
         // Appends '@' and the index, e.g. "run()V" with 2 gives "run()V@2".
         return new MemberSignature(signature.getSignature() + '@' + index, null);
      }
   }
}
