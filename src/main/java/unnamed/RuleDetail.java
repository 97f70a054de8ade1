/*
 * Immutable value type for a rule's header, summary, link and example text; equals, hashCode and
 * toString all cover the four fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RuleDetail {
    @NonNull
    public final String exampleTweetText;

    @NonNull
    public final String header;

    @NonNull
    public final String ruleLink;

    @NonNull
    public final RuleSummary ruleSummary;

    /**
     * Parameters come in the order header, summary, link, example text; they are stored without
     * null checks, so a null field would make hashCode throw.
     */
    public RuleDetail(@NonNull String str, @NonNull RuleSummary ruleSummary, @NonNull String str2, @NonNull String str3) {
        this.header = str;
        this.ruleSummary = ruleSummary;
        this.ruleLink = str2;
        this.exampleTweetText = str3;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuleDetail)) {
            return false;
        }
        RuleDetail ruleDetail = (RuleDetail) obj;
        if (!Intrinsics.areEqual(this.header, ruleDetail.header) || !Intrinsics.areEqual(this.ruleSummary, ruleDetail.ruleSummary) || !Intrinsics.areEqual(this.ruleLink, ruleDetail.ruleLink) || !Intrinsics.areEqual(this.exampleTweetText, ruleDetail.exampleTweetText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the header's hash by 31 and adds ruleSummary's hash, multiplies that by 31,
        // passes the running value with ruleLink and 31 to HashHelpers.addStringHash, and adds the
        // example text's hash last.
        return this.exampleTweetText.hashCode() + HashHelpers.addStringHash(this.ruleLink, (this.ruleSummary.hashCode() + (this.header.hashCode() * 31)) * 31, 31);
    }

    @Override
    @NonNull
    public final String toString() {
        // Output looks like RuleDetail(header=..., ruleSummary=..., ruleLink=...,
        // exampleTweetText=...), using each field's own string form.
        StringBuilder sb = new StringBuilder("RuleDetail(header=");
        sb.append(this.header);
        sb.append(", ruleSummary=");
        sb.append(this.ruleSummary);
        sb.append(", ruleLink=");
        sb.append(this.ruleLink);
        sb.append(", exampleTweetText=");
        return StringBuilderTextHelpers.appendTextAndFinish(sb, this.exampleTweetText, ")");
    }
}
