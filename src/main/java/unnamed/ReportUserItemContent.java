/*
 * Compose item function that draws one community report row at a given index. It skips
 * recomposition when neither input changed, and otherwise formats the creation time as relative
 * text and wires a click to the report callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportUserItemContent extends Lambda implements FourArgFunction {
    public final ItemList $items;
    public final Function1 $onReport;

    public ReportUserItemContent(ItemList itemList, Function1 function1) {
        super(4);
        this.$items = itemList;
        this.$onReport = function1;
    }

    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope $this$items = (ItemScope) obj;
        // i is the row index into $items, and i2 carries the change flags passed in by the caller.
        int i = ((Number) obj2).intValue();
        ComposeContext composer = (ComposeContext) obj3;
        int i2 = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When no flag under mask 14 is set, the item scope's change state is computed now and
        // recorded as 4 if changed or 2 if not.
        if ((i2 & 14) == 0) {
            i2 |= composer.changed($this$items) ? 4 : 2;
        }
        // Same for the index under mask 112: 32 if it changed, 16 if not.
        if ((i2 & 112) == 0) {
            i2 |= composer.changedInt(i) ? 32 : 16;
        }
        // Recomposition is skipped only when the masked flags equal 146 and the composer allows
        // skipping. Otherwise the row is drawn again.
        if ((i2 & 731) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposerTrace.Marker marker = ComposerTrace.DEFAULT;
            CommunityTweetReportUserItem reportUserItem = (CommunityTweetReportUserItem) this.$items.get(i);
            // Resources come from the composition's local context so the relative time is
            // formatted for the current locale.
            Resources resources = ((Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            String e = RelativeTimeFormatter.getRelativeTimeString(reportUserItem.createdAt.getTime(), resources);
            Intrinsics.checkNotNullExpressionValue(e, "getRelativeTimeString(Lo\u2026urces, it.createdAt.time)");
            // The click handler captures this row's item, so a tap passes exactly that report to
            // $onReport.
            ReportUserItemView.render(reportUserItem.name, reportUserItem.twitterHandle, reportUserItem.profileImageUrl, reportUserItem.rule, e, androidx.compose.foundation.e.c(androidx.compose.ui.e.Companion, false, null, null, new ReportClickHandler(this.$onReport, reportUserItem), 7), composer, 0, 0);
        }
        return Unit.a;
    }
}
