/*
 * Locale-aware text helpers: direction marks around strings, counts capped with a plus sign,
 * compact counts with localized suffixes, and distances in miles and feet for Locale.US or
 * kilometers and meters otherwise. Number formatting uses one cached NumberFormat for the current
 * locale. That instance is shared and reconfigured (grouping, rounding, fraction digits), so the
 * two methods that configure and use it are synchronized on the class. formatCount and
 * formatDistance reach it only through formatCompact.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public class TextFormatter3 {
   /**
    * Holds one locale and its format at a time; a different locale replaces both.
    */
   private static final LocaleNumberFormatCache cache = new LocaleNumberFormatCache();

   /**
    * Null or empty text is returned unchanged. Otherwise U+200E is appended only if the text does
    * not already end with it, so repeated calls add one mark at most.
    */
   public static String appendLtrMark(String text) {
      if(StringUtilsKt.isNullOrEmpty(text)) {
         return text;
      }
      return !text.endsWith(String.valueOf('\u200e')) ? text + "\u200e" : text;
   }

   /**
    * For example, count 1200 with max 999 gives a direction mark plus "999+", and count 5 gives
    * "5". The mark keeps the plus sign after the number in right-to-left layouts.
    */
   public static synchronized String formatCappedCount(long count, long max) {
      NumberFormat format = cache.getFormat(LocaleUtils.getCurrentLocale());
      format.setGroupingUsed(true);
      return count > max?prependDirectionMark(format.format(max) + "+").toString():format.format(count);
   }

   public static String formatCount(Resources resources, long count) {
      return formatCompact(resources, count, resources.getBoolean(FormatBools.abbreviate_counts));
   }

   /**
    * Always resets rounding to DOWN, fraction digits to 0 and grouping to on, because the shared
    * instance may carry other settings. Counts below 10000, or any count when abbreviate is false,
    * print in full with grouping. Otherwise the billion, million and thousand divisors from
    * resources are tried in that order, and the first one giving a scaled value of at least 1
    * wins. For example, with a thousand divisor of 1000 and a one-character suffix, 12345 scales
    * to 12.345, below 100, and prints 12.3 plus the suffix; 123456 scales to 123.456 and prints
    * 123 plus the suffix.
    */
   public static synchronized String formatCompact(Resources resources, long count, boolean abbreviate) {
      NumberFormat format = cache.getFormat(LocaleUtils.getCurrentLocale());
      format.setRoundingMode(RoundingMode.DOWN);
      format.setMaximumFractionDigits(0);
      format.setGroupingUsed(true);
      if(abbreviate && count >= 10000L) {
         int[] divisors = new int[]{resources.getInteger(FormatIntegers.abbreviation_divisor_billion), resources.getInteger(FormatIntegers.abbreviation_divisor_million), resources.getInteger(FormatIntegers.abbreviation_divisor_thousand)};
         String[] suffixes = new String[]{resources.getString(FormatStrings.abbreviation_suffix_billion), resources.getString(FormatStrings.abbreviation_suffix_million), resources.getString(FormatStrings.abbreviation_suffix_thousand)};

         for(int index = 0; index < 3; index++) {
            int divisor = divisors[index];
            String suffix = suffixes[index];
            double scaled = (double)count / divisor;
            if(scaled >= 1.0D) {
               // keep one decimal while the abbreviated value is short enough
               if(scaled < Math.pow(10.0D, 3 - suffix.length())) {
                  format.setMaximumFractionDigits(1);
               }

               // Grouping is off for abbreviated output, so a value such as 1234.5 million prints
               // without separators.
               format.setGroupingUsed(false);
               return format.format(scaled) + suffix;
            }
         }
      }
      return format.format(count);
   }

   /**
    * Imperial units apply only when the current locale equals Locale.US exactly; every other
    * locale gets metric. Meters become feet at 3.28 per meter, and above 528 feet (a tenth of a
    * mile) the value switches to miles. For example, 200 m is 656 ft and prints "0.1" plus the
    * miles unit. In metric, 1500 m prints "1.5" plus the kilometers unit, and 25000 m becomes 25
    * and goes through formatCount.
    */
   public static String formatDistance(Resources resources, float meters) {
      Locale locale = LocaleUtils.getCurrentLocale();
      Locale usLocale = Locale.US;
      String result;
      if(locale.equals(usLocale)) {
         float feet = (float)(meters * 3.28);
         float value;
         String unit;
         if(feet > 528.0F) {
            value = feet / 5280.0F;
            unit = resources.getString(FormatStrings.unit_miles);
         } else {
            value = RandomUtils.roundToStep(feet, 10);
            unit = resources.getString(FormatStrings.unit_feet);
         }

         // Values below 10 keep one decimal. Larger values are cut to an int and passed to
         // formatCount, which may abbreviate them.
         result = value < 10.0F ? String.format(usLocale, "%.1f", Float.valueOf(value)) + " " + unit
                 : formatCount(resources, (int)value) + " " + unit;
      } else {
         float value;
         String unit;
         if(meters >= 1000.0F) {
            value = meters / 1000.0F;
            unit = resources.getString(FormatStrings.unit_kilometers);
         } else {
            value = RandomUtils.roundToStep(meters, 10);
            unit = resources.getString(FormatStrings.unit_meters);
         }

         result = value < 10.0F ? String.format(locale, "%.1f", Float.valueOf(value)) + " " + unit
                 : formatCount(resources, (int)value) + " " + unit;
      }

      return result;
   }

   /**
    * Chooses U+200F in right-to-left layouts and U+200E otherwise, and returns a CharSequence
    * built with TextUtils.concat.
    */
   public static CharSequence prependDirectionMark(CharSequence text) {
      return TextUtils.concat(String.valueOf(LocaleUtils.isRightToLeft() ? '\u200f' : '\u200e'), text);
   }

   /**
    * Null or empty text is returned unchanged. U+200E is prepended only if the text does not
    * already start with it.
    */
   public static String prependLtrMark(String text) {
      if(StringUtilsKt.isNullOrEmpty(text)) {
         return text;
      }
      return !text.startsWith(String.valueOf('\u200e')) ? "\u200e" + text : text;
   }

   /**
    * Adds U+200E at both ends, and each end is skipped if a mark is already there.
    */
   public static String wrapWithLtrMarks(String text) {
      if(StringUtilsKt.isNullOrEmpty(text)) {
         return text;
      }
      return prependLtrMark(appendLtrMark(text));
   }

   /**
    * Not synchronized itself; every use in this class happens inside formatCappedCount or
    * formatCompact, which hold the class lock.
    */
   private static class LocaleNumberFormatCache {
      private Locale locale;
      private NumberFormat format;

      public final NumberFormat getFormat(Locale requested) {
         // A locale change creates a fresh NumberFormat, so settings made on the previous instance
         // are lost; each caller therefore sets the options it needs on every call.
         if(requested.equals(this.locale)) {
            NumberFormat cached = this.format;
            if(cached != null) {
               return cached;
            }
         }

         this.locale = requested;
         return this.format = NumberFormat.getNumberInstance(requested);
      }
   }
}
