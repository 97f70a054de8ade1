/*
 * A SpanEntity that is Comparable by span start and serializable, with a builder that validates
 * the span and a serializer that delegates every field to the shared entity reader and writer.
 * toBuilder and SortedEntryBuilder.createInstance convert between an entry and its builder.
 */
package unnamed;

import java.io.IOException;

/**
 * Ordered by span start through START_ORDER, so compareTo accepts any SpanEntity.
 */
public class SortedEntry extends SpanEntity implements Comparable<SpanEntity> {
   public static final Serializer2<SortedEntry> SERIALIZER = new SortedEntry.SortedEntrySerializer();
   /**
    * Assigned in the static block from SERIALIZER, which is declared earlier and so is already
    * initialized when the block runs.
    */
   public static final Serializer2<ImmutableList2<SortedEntry>> LIST_SERIALIZER;

   SortedEntry(SortedEntry.SortedEntryBuilder builder) {
      super(builder);
   }

   @Override
   public int compareTo(SpanEntity another) {
      return START_ORDER.compare(this, another);
   }

   @Override
   public SortedEntry.SortedEntryBuilder toBuilder() {
      return new SortedEntryBuilder(this);
   }

   static {
      LIST_SERIALIZER = CollectionSerializers.immutableListSerializer(SERIALIZER);
   }

   public static final class SortedEntryBuilder extends Builder<SortedEntry, SortedEntry.SortedEntryBuilder> {
      public SortedEntryBuilder() {
      }

      public SortedEntryBuilder(SortedEntry entity) {
         super(entity);
      }

      @Override
      public boolean isValidBase() {
         // A span is valid when start is non-negative and not past end. Start 3 with end 3 passes;
         // start -1, or start 5 with end 2, fails.
         return this.getStart() > -1 && this.getStart() <= this.getEnd();
      }

      @Override
      protected SortedEntry createInstance() {
         return new SortedEntry(this);
      }
   }

   public static class SortedEntrySerializer extends EntitySerializer<SortedEntry, SortedEntry.SortedEntryBuilder> {
      public SortedEntrySerializer() {
         super(2);
      }

      @Override
      protected SortedEntry.SortedEntryBuilder createBuilder() {
         return new SortedEntry.SortedEntryBuilder();
      }

      @Override
      protected void deserializeFields(Input input, SortedEntry.SortedEntryBuilder builder, int revision) throws IOException, ClassNotFoundException {
         // SortedEntry adds no fields, so reading and writing are left entirely to the entity base
         // methods.
         super.readEntity(input, builder, revision);
      }

      @Override
      protected void serializeFields(Output output, SortedEntry entity) throws IOException {
         super.writeEntity(output, entity);
      }
   }
}
