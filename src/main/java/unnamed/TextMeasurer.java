/*
 * Computes a weighted length for text against the limits in TextMeasureOptions. The text is
 * NFC-normalized and its emoji and URL spans are collected; one scan then adds the scaled emoji
 * weight per emoji, the default weight once per whole URL, or for other code points the first
 * matching range weight or the default. The result carries the count divided by the scale, its
 * per-mille of the limit, validity, and ranges for the whole text and for the prefix that fits.
 */
package unnamed;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;

public final class TextMeasurer {
    public static final TextMeasurement EMPTY_RESULT =
            new TextMeasurement(0, 0, false, TextRange.EMPTY, TextRange.EMPTY);

    public static final TextMeasureOptions DEFAULT_OPTIONS = TextMeasureOptions.getDefault();

    private static final EmojiSegmenter segmenter = new EmojiSegmenter();

    public static TextMeasurement measure(String text) {
        return measure(text, DEFAULT_OPTIONS);
    }

    public static TextMeasurement measure(String text, TextMeasureOptions options) {
        return measureText(text, options, true);
    }

    private static TextMeasurement measureText(String text, TextMeasureOptions options, boolean checkEmojis) {
        // Null, empty or whitespace-only input returns the shared EMPTY_RESULT.
        if (text == null || text.trim().length() == 0) {
            return EMPTY_RESULT;
        }

        String normalized = Normalizer.normalize(text, Normalizer.Form.NFC);
        int textLength = normalized.length();
        if (textLength == 0) {
            return EMPTY_RESULT;
        }

        int weight = options.getScale();
        int maxLength = options.getMaxWeightedLength();
        // Limit and emoji weight are multiplied by the scale, while default and range weights are
        // added as given; e.g. limit 280 with scale 100 allows 28000.
        int maxWeightedCharCount = maxLength * weight;
        int emojiWeight = options.getEmojiWeight() * weight;

        List<TextMeasureOptions.WeightedRange> ranges = options.getRanges();

        // Gather up emoji
        List<EmojiSegmenter.Entry> entries = segmenter.findEmojis(normalized);

        // Gather up urls
        Map<Integer, Integer> urls = new HashMap<>();
        if (options.isUrlParsingEnabled()) {
            Matcher urlMatcher = UrlPatterns.URL.matcher(normalized);
            while (urlMatcher.find()) {
                int start = urlMatcher.start();
                int end = urlMatcher.end();

                int urlLength = end - start;
                // Keyed by start offset so the scan can look up a URL directly at each position.
                urls.put(start, urlLength);
            }
        }

        int i = 0;
        int weightedCharCount = 0;
        boolean hasInvalidCharacter = false;
        // Length of the text that still fits within the limit
        int validLength = 0;

        scan:
        while (i < textLength) {
            int matchingEntryWeight = options.getDefaultWeight();

            if (checkEmojis) {
                // Only an entry starting exactly at i matches; it is removed so later scans walk a
                // shorter list.
                ListIterator<EmojiSegmenter.Entry> iter = entries.listIterator();
                while (iter.hasNext()) {
                    EmojiSegmenter.Entry entry = iter.next();

                    if (entry.start != i) {
                        continue;
                    }

                    int matchingEntryLength = entry.end - entry.start;

                    // Every emoji counts with the emoji weight
                    weightedCharCount += emojiWeight;
                    i += matchingEntryLength;
                    // validLength grows only while no invalid character has been seen and the
                    // running count is within the limit.
                    if (!hasInvalidCharacter && weightedCharCount <= maxWeightedCharCount) {
                        validLength += matchingEntryLength;
                    }

                    // Remove the matching entry from the iterator
                    iter.remove();
                    continue scan;
                }
            }

            if (i < textLength) {
                int codePointAt = normalized.codePointAt(i);

                int matchingUrlLength = -1;
                if (urls.containsKey(i)) {
                    // A URL counts once with the default weight and i jumps past its whole span,
                    // e.g. a 30-character URL adds one default weight.
                    matchingEntryWeight = options.getDefaultWeight();
                    matchingUrlLength = urls.get(i);
                }

                // Apply the range weight only if no url starts here
                if (matchingUrlLength == -1) {
                    for (TextMeasureOptions.WeightedRange range : ranges) {
                        if (range.getRange().contains(codePointAt)) {
                            matchingEntryWeight = range.getWeight();
                            break;
                        }
                    }
                }

                weightedCharCount += matchingEntryWeight;

                // Checks only the UTF-16 unit at i, and once set the flag stays set for the rest
                // of the scan.
                hasInvalidCharacter = hasInvalidCharacter
                        || TextValidator.isInvalidCharacter(normalized.substring(i, i + 1));

                int matchedLength = matchingUrlLength != -1
                        ? matchingUrlLength
                        : Character.charCount(codePointAt);
                i += matchedLength;

                if (!hasInvalidCharacter && weightedCharCount <= maxWeightedCharCount) {
                    validLength += matchedLength;
                }
            }
        }

        // Offset the ranges by the length change caused by normalization
        int diff = text.length() - normalized.length();

        // Integer division truncates: 28099 with scale 100 gives 280.
        int normalizedWeightedCharCount = weightedCharCount / weight;

        boolean valid = !hasInvalidCharacter
                && normalizedWeightedCharCount <= maxLength;

        // Per-mille uses integer math, e.g. 140 of 280 gives 500; for unchanged text abc, i ends
        // at 3 and diff is 0, so the first range is TextRange(0, 2).
        return new TextMeasurement(
                normalizedWeightedCharCount,
                normalizedWeightedCharCount * 1000 / maxLength,
                valid,
                new TextRange(0, i + diff - 1),
                new TextRange(0, validLength + diff - 1));
    }
}
