/*
 * Immutable row model for one user report on a community post: the reporter's name, handle, avatar
 * URL, the rule cited and when it was created. It gives value semantics over all five fields.
 */
package unnamed;

import java.util.Date;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityTweetReportUserItem {

    @NonNull
    public final String name;

    @NonNull
    public final String twitterHandle;

    @NonNull
    public final String profileImageUrl;

    @NonNull
    public final String rule;

    @NonNull
    public final Date createdAt;

    /**
     * Only rule and createdAt are null-checked here, so a null name, handle or URL is stored
     * without error.
     */
    public CommunityTweetReportUserItem(@NonNull String name, @NonNull String twitterHandle, @NonNull String profileImageUrl, @NonNull String rule, @NonNull Date createdAt) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.name = name;
        this.twitterHandle = twitterHandle;
        this.profileImageUrl = profileImageUrl;
        this.rule = rule;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CommunityTweetReportUserItem)) return false;

        // Compares all five fields in declaration order and fails on the first mismatch.
        CommunityTweetReportUserItem that = (CommunityTweetReportUserItem) obj;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.twitterHandle, that.twitterHandle)) return false;
        if (!Intrinsics.areEqual(this.profileImageUrl, that.profileImageUrl)) return false;
        if (!Intrinsics.areEqual(this.rule, that.rule)) return false;
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds name, twitterHandle, profileImageUrl and rule in that order through
        // HashHelper.append with multiplier 31, seeded from name's hash times 31, and then adds
        // createdAt's hash. It covers the same fields as equals.
        return this.createdAt.hashCode() + HashHelper.append(this.rule, HashHelper.append(this.profileImageUrl, HashHelper.append(this.twitterHandle, this.name.hashCode() * 31, 31), 31), 31);
    }

    @Override
    @NonNull
    public final String toString() {
        return "CommunityTweetReportUserItem(name=" + this.name + ", twitterHandle=" + this.twitterHandle + ", profileImageUrl=" + this.profileImageUrl + ", rule=" + this.rule + ", createdAt=" + this.createdAt + ")";
    }
}
