/*
 * Computes a start and end pair for fetching part of a total, capped by a caller's limit or by the
 * 45000 maximum page size.
 */
package unnamed;

public class PageRanges {
   public static int getMaxPageSize() {
      return 45000;
   }

   public static int getMinPageSize() {
      return 1000;
   }

   public static int getDefaultPageSize() {
      return 30000;
   }

   public static PageRanges.Range2 rangeOf(int total) {
      return rangeOfLimited(total, -1);
   }

   public static PageRanges.Range2 rangeOfLimited(int total, int limit) {
      // Only -1 means no limit: a total of 50000 fetches 45000, while a limit of 100 fetches
      // min(50000, 100) = 100.
      int numberToFetch = limit == -1 ? Math.min(total, getMaxPageSize()) : Math.min(total, limit);
      int offset = RandomUtils.clampInt(0, total - numberToFetch, total);
      // Capping at total keeps the end within range whatever offset clampInt returns.
      return new PageRanges.Range2(offset, Math.min(offset + numberToFetch, total));
   }

   public static class Range2 {
      private final int start;
      private final int end;

      public Range2(int start, int end) {
         this.start = start;
         this.end = end;
      }

      public int getEnd() {
         return this.end;
      }

      public int getStart() {
         return this.start;
      }
   }
}
