/*
 * Models a JVM member signature as a name plus a descriptor, with Method and Field as the two
 * nested forms, which differ in how asString joins the parts. Method appends the descriptor
 * directly, so name "run" with descriptor "()V" gives "run()V". Field puts a colon between them,
 * so "count" with "I" gives "count:I". toString is final and returns asString for both. The
 * no-argument constructor is private, and the nested classes reach it through the public
 * constructor that takes a DefaultConstructorMarker, passing null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class JvmMemberSignature {
   private JvmMemberSignature() {
   }

   public abstract String asString();

   public abstract String getDescriptor();

   public abstract String getName();

   @Override
   public final String toString() {
      return this.asString();
   }

   public static final class Method extends JvmMemberSignature {
      private final String name;
      private final String desc;

      public Method(String name, String desc) {
         super((DefaultConstructorMarker)null);
         this.name = name;
         this.desc = desc;
      }

      @Override
      public String asString() {
         return this.getName() + this.getDescriptor();
      }

      @Override
      public String getDescriptor() {
         return this.desc;
      }

      @Override
      public String getName() {
         return this.name;
      }

      /**
       * Compares the name before the descriptor with Intrinsics.areEqual, which treats two nulls
       * as equal. A Field never equals a Method even when both parts match, since each equals
       * checks its own class.
       */
      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof JvmMemberSignature.Method)) {
            return false;
         } else {
            JvmMemberSignature.Method other = (JvmMemberSignature.Method)o;
            if (!Intrinsics.areEqual(this.getName(), other.getName())) {
               return false;
            } else {
               return Intrinsics.areEqual(this.getDescriptor(), other.getDescriptor());
            }
         }
      }

      /**
       * Computes 31 × name hash + descriptor hash from the same two parts equals compares, so
       * equal signatures hash alike.
       */
      @Override
      public int hashCode() {
         return this.getName().hashCode() * 31 + this.getDescriptor().hashCode();
      }
   }

   public static final class Field extends JvmMemberSignature {
      private final String name;
      private final String desc;

      public Field(String name, String desc) {
         super((DefaultConstructorMarker)null);
         this.name = name;
         this.desc = desc;
      }

      @Override
      public String asString() {
         return this.getName() + ':' + this.getDescriptor();
      }

      @Override
      public String getDescriptor() {
         return this.desc;
      }

      @Override
      public String getName() {
         return this.name;
      }

      /**
       * component1 and component2 give the name and then the descriptor, the order Kotlin
       * destructuring uses.
       */
      public final String component1() {
         return this.getName();
      }

      public final String component2() {
         return this.getDescriptor();
      }

      @Override
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (!(o instanceof JvmMemberSignature.Field)) {
            return false;
         } else {
            JvmMemberSignature.Field other = (JvmMemberSignature.Field)o;
            if (!Intrinsics.areEqual(this.getName(), other.getName())) {
               return false;
            } else {
               return Intrinsics.areEqual(this.getDescriptor(), other.getDescriptor());
            }
         }
      }

      @Override
      public int hashCode() {
         return this.getName().hashCode() * 31 + this.getDescriptor().hashCode();
      }
   }

   public JvmMemberSignature(DefaultConstructorMarker marker) {
      this();
   }
}
