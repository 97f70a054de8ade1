/*
 * Joins a list of grouped trends into one clickable line. Each trend name becomes its own
 * clickable span, names are separated by ", ", and the result is inserted into a template string.
 * The BiMapper entry point map casts its two arguments to the list and the boost flag. Each span
 * receives this builder, its trend, the flag and two theme colors.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the hero text for grouped trends.
 */
public final class TrendsHeroTextBuilder implements BiMapper {

    /**
     * The timelineUrlLauncher.
     */
    @NonNull
    public final TimelineUrlLauncher timelineUrlLauncher;

    /**
     * The context to retrieve the strings.
     */
    @NonNull
    public final Context context;

    public TrendsHeroTextBuilder(@NonNull TimelineUrlLauncher timelineUrlLauncher, @NonNull Context context) {
        Intrinsics.checkNotNullParameter(timelineUrlLauncher, "timelineUrlLauncher");
        Intrinsics.checkNotNullParameter(context, "context");
        this.timelineUrlLauncher = timelineUrlLauncher;
        this.context = context;
    }

    @Override
    public final Object map(Object o1, Object o2) {
        return buildGroupedTrendsText((List) o1, (Boolean) o2);
    }

    /**
     * Creates a [[CharSequence]] for the grouped trend.
     */
    @NonNull
    public final CharSequence buildGroupedTrendsText(@NonNull List<? extends GroupedTrend> groupedTrends, boolean isServerBoosted) {
        Intrinsics.checkNotNullParameter(groupedTrends, "groupedTrends");
        // An empty list returns an empty string without loading the template or resolving colors.
        if (groupedTrends.isEmpty()) {
            return "";
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        ArrayDeque<Truss.Span> spanStack = new ArrayDeque<>();
        Context context = this.context;
        String str = context.getString(2131954043);
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.grouped_trends_hero)");
        int currentIndex = 0;
        Iterator<? extends GroupedTrend> iterator = groupedTrends.iterator();
        while (iterator.hasNext()) {
            GroupedTrend trendGroupedItem = iterator.next();
            // Both colors are resolved again on every iteration, although their inputs don't
            // depend on the trend.
            int linkColor = AttrColors.resolve(context, 2130969087);
            int linkActiveCustomColor = AttrColors.resolve(context, 2130969092);
            GroupedTrendClickableSpan itemClickableSpan = new GroupedTrendClickableSpan(isServerBoosted, this, trendGroupedItem, linkColor, linkActiveCustomColor);
            String itemTrendName = trendGroupedItem.name;
            // The separator follows every name except the last, so trends A, B and C become "A, B,
            // C" with no trailing comma. Because the separator is appended inside that trend's
            // span, it is clickable too.
            String nextTermToken = currentIndex == groupedTrends.size() - 1 ? "" : ", ";
            spanStack.addLast(new Truss.Span(stringBuilder.length(), itemClickableSpan));
            stringBuilder.append(itemTrendName + nextTermToken);
            // Each span is pushed and popped in the same iteration, so it covers exactly the text
            // just appended, from its start offset to the current length.
            Truss.Span top = spanStack.removeLast();
            Object span = top.span;
            int end = stringBuilder.length();
            stringBuilder.setSpan(span, top.start, end, 17);
            currentIndex++;
        }
        CharSequence[] charSequenceArr = new CharSequence[1];
        while (!spanStack.isEmpty()) {
            Truss.Span top2 = spanStack.removeLast();
            Object span2 = top2.span;
            stringBuilder.setSpan(span2, top2.start, stringBuilder.length(), 17);
        }
        charSequenceArr[0] = stringBuilder;
        // expandTemplate replaces the template's ^1 placeholder with the styled builder and keeps
        // its spans.
        CharSequence joinedTrendsClickableText = TextUtils.expandTemplate(str, charSequenceArr);
        Intrinsics.checkNotNullExpressionValue(joinedTrendsClickableText, "{\n            val truss … truss.build())\n        }");
        return joinedTrendsClickableText;
    }
}
