/*
 * Immutable scheduled item holding timing values (start, delay, end, ttl, duration), an index, a
 * label, a list of resource keys and three optional icons, on top of ComposedItem. It is built
 * only through ScheduledEventBuilder: each setter stores one value and returns the builder,
 * createInstance passes the builder to the private constructor, and the builder's static getters
 * let that constructor read its private fields. Priority and attachments go to the base class
 * rather than to fields here.
 */
package unnamed;

import java.util.List;

public final class ScheduledEvent extends ComposedItem {
   private final long start;
   private final long delay;
   private final long end;
   private final long ttl;
   private final long duration;
   /**
    * index and label are public final fields, while the other values are read through getters.
    */
   public final int index;
   public final String label;
   private final List<ResourceKey> entries;
   private final Icon2 leftIcon;
   private final Icon2 rightIcon;
   private final Icon2 footerIcon;

   /**
    * Priority goes straight to the ComposedItem constructor and is not kept here; every other
    * value is read from the builder once, at construction.
    */
   private ScheduledEvent(ScheduledEvent.ScheduledEventBuilder builder) {
      super(builder, ScheduledEvent.ScheduledEventBuilder.getPriority(builder));
      this.start = ScheduledEvent.ScheduledEventBuilder.getStart(builder);
      this.delay = ScheduledEvent.ScheduledEventBuilder.getDelay(builder);
      this.end = ScheduledEvent.ScheduledEventBuilder.getEnd(builder);
      this.ttl = ScheduledEvent.ScheduledEventBuilder.getTtl(builder);
      this.duration = ScheduledEvent.ScheduledEventBuilder.getDuration(builder);
      this.index = ScheduledEvent.ScheduledEventBuilder.getIndex(builder);
      this.label = ScheduledEvent.ScheduledEventBuilder.getLabel(builder);
      // Entries pass through Preconditions2.orEmptyList instead of being stored as given; label
      // and the three icons are stored with no check and may be null.
      this.entries = Preconditions2.orEmptyList(ScheduledEvent.ScheduledEventBuilder.getEntries(builder));
      this.leftIcon = ScheduledEvent.ScheduledEventBuilder.getLeftIcon(builder);
      this.rightIcon = ScheduledEvent.ScheduledEventBuilder.getRightIcon(builder);
      this.footerIcon = ScheduledEvent.ScheduledEventBuilder.getFooterIcon(builder);
   }

   public long getStartOffset() {
      return this.end;
   }

   public long getEndOffset() {
      return this.start;
   }

   @Override
   public long getTtl() {
      return this.ttl;
   }

   @Override
   public long getDuration() {
      return this.duration;
   }

   public List<ResourceKey> getEntries2() {
      return this.entries;
   }

   public long getDelay() {
      return this.delay;
   }

   public Icon2 getLeftIcon() {
      return this.leftIcon;
   }

   public Icon2 getRightIcon() {
      return this.rightIcon;
   }

   public Icon2 getFooterIcon() {
      return this.footerIcon;
   }

   /**
    * Unset numeric fields keep Java defaults of 0, so an event built without setTtl or setDuration
    * reports 0 for both.
    */
   public static final class ScheduledEventBuilder extends ComposedItem.Builder<ScheduledEvent, ScheduledEvent.ScheduledEventBuilder> {
      private int priority;
      private long duration;
      private long start;
      private long delay;
      private long end;
      private long ttl;
      private int index;
      private String label;
      private List<ResourceKey> entries;
      private Icon2 leftIcon;
      private Icon2 rightIcon;
      private Icon2 footerIcon;

      public ScheduledEvent.ScheduledEventBuilder setEntries(List<ResourceKey> entries) {
         this.entries = entries;
         return this;
      }

      /**
       * Stored in the inherited attachments field, so the base class, not this builder's own
       * fields, carries them into the event.
       */
      public ScheduledEvent.ScheduledEventBuilder setAttachments(List<FetchRequest2> attachments) {
         super.attachments = attachments;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setLabel(String label) {
         this.label = label;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setEnd(long end) {
         this.end = end;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setDelay(long delay) {
         this.delay = delay;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setStart(long start) {
         this.start = start;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setPriority(int priority) {
         this.priority = priority;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setIndex(int index) {
         this.index = index;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setLeftIcon(Icon2 leftIcon) {
         this.leftIcon = leftIcon;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setTtl(long ttl) {
         this.ttl = ttl;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setRightIcon(Icon2 rightIcon) {
         this.rightIcon = rightIcon;
         return this;
      }

      public ScheduledEvent.ScheduledEventBuilder setDuration(long duration) {
         this.duration = duration;
         return this;
      }

      /**
       * Builds from the current builder state; no ordering or range checks on the timing values
       * are made here.
       */
      @Override
      protected ScheduledEvent createInstance() {
         return new ScheduledEvent(this);
      }

      public ScheduledEvent.ScheduledEventBuilder setFooterIcon(Icon2 footerIcon) {
         this.footerIcon = footerIcon;
         return this;
      }

      /**
       * These static getters exist so the private ScheduledEvent constructor can read this
       * builder's private fields; each returns the stored value unchanged.
       */
      static long getDuration(ScheduledEvent.ScheduledEventBuilder builder7) {
         return builder7.duration;
      }

      static Icon2 getFooterIcon(ScheduledEvent.ScheduledEventBuilder builder6) {
         return builder6.footerIcon;
      }

      static List getEntries(ScheduledEvent.ScheduledEventBuilder builder5) {
         return builder5.entries;
      }

      static String getLabel(ScheduledEvent.ScheduledEventBuilder builder4) {
         return builder4.label;
      }

      static long getEnd(ScheduledEvent.ScheduledEventBuilder builder3) {
         return builder3.end;
      }

      static long getDelay(ScheduledEvent.ScheduledEventBuilder builder2) {
         return builder2.delay;
      }

      static long getStart(ScheduledEvent.ScheduledEventBuilder builder) {
         return builder.start;
      }

      static int getPriority(ScheduledEvent.ScheduledEventBuilder builder9) {
         return builder9.priority;
      }

      static int getIndex(ScheduledEvent.ScheduledEventBuilder builder10) {
         return builder10.index;
      }

      static Icon2 getLeftIcon(ScheduledEvent.ScheduledEventBuilder builder11) {
         return builder11.leftIcon;
      }

      static long getTtl(ScheduledEvent.ScheduledEventBuilder builder12) {
         return builder12.ttl;
      }

      static Icon2 getRightIcon(ScheduledEvent.ScheduledEventBuilder builder13) {
         return builder13.rightIcon;
      }
   }
}
