/*
 * Value pairing a label with a boolean flag, built through Builder and encoded by SERIALIZER.
 * SERIALIZER writes the label, then the flag, and reads them back in that order. Equality and
 * hashing use both fields.
 */
package unnamed;

import java.io.IOException;

public class LabeledFlag2 {
   public static final BuilderSerializer<LabeledFlag2, LabeledFlag2.Builder> SERIALIZER = new LabeledFlag2.Serializer();
   public final String label;
   public final boolean flagged;

   public LabeledFlag2(LabeledFlag2.Builder builder) {
      this.label = builder.label;
      this.flagged = builder.flagged;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      boolean equal;
      if(this == o) {
         equal = result;
      } else {
         // Requires the exact same class, so an instance of a subclass never equals a
         // LabeledFlag2.
         if(o != null && this.getClass() == o.getClass()) {
            LabeledFlag2 other = (LabeledFlag2)o;
            if(this.flagged != other.flagged || !ObjectUtils.equal(this.label, other.label)) {
               result = false;
            }
            equal = result;
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      int flagHash = 0;
      String labelValue = this.label;
      int labelHash;
      if(labelValue != null) {
         labelHash = labelValue.hashCode();
      } else {
         labelHash = 0;
      }

      if(this.flagged) {
         flagHash = 1;
      }

      // Example: a null label counts as 0, so a null label with flagged true gives 0 * 31 + 1 = 1.
      return labelHash * 31 + flagHash;
   }

   private static class Serializer extends BuilderSerializer<LabeledFlag2, LabeledFlag2.Builder> {
      @Override
      protected LabeledFlag2.Builder createBuilder() {
         return new LabeledFlag2.Builder();
      }

      @Override
      protected void deserializeInto(Input input, LabeledFlag2.Builder builder, int version) throws IOException {
         builder.setLabel(input.readString()).setFlagged(input.readBoolean());
      }

      @Override
      protected void serialize(Output output, LabeledFlag2 flag) throws IOException {
         output.writeString(flag.label).writeBoolean(flag.flagged);
      }
   }

   /**
    * Setters return the builder so calls can chain, as deserializeInto does.
    */
   public static final class Builder extends ObjectBuilder<LabeledFlag2> {
      String label;
      boolean flagged;

      @Override
      protected LabeledFlag2 createInstance() {
         return new LabeledFlag2(this);
      }

      public LabeledFlag2.Builder setLabel(String label) {
         this.label = label;
         return this;
      }

      public LabeledFlag2.Builder setFlagged(boolean flagged) {
         this.flagged = flagged;
         return this;
      }
   }
}
