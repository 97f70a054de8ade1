/*
 * Wraps a built Tweet status with its author, mentions, optional retweet, source info and optional
 * promoted card, and provides the Builder that assembles and validates these parts. Two ApiTweet
 * objects are equal when their statuses share the same effective id, and hashCode uses that same
 * id. The Builder keeps its Tweet.Builder in step with the user and retweet whichever order the
 * setters are called in. When validation fails, isValid reports the first failing condition.
 */
package unnamed;

import java.util.Collection;

public class ApiTweet implements Sortable, ModeratedTweet {

    static class BuildException extends Exception {
        BuildException(String message) {
            super(message);
        }
    }

    public final long sortIndex;
    public final TwitterUser user;
    public final Collection<TwitterUser> mentions;

    public ModeratedTweet retweet;

    private final Tweet status;

    private final SourceInfo sourceInfo;

    private final PromotedTweetInfo card;

    public long createdAtMillis;

    /**
     * Both user and the status builder go through Preconditions2.checkNotNull, and a null source
     * name is passed through orEmptyString before SourceInfo is built.
     */
    private ApiTweet(Builder builder) {
        sortIndex = builder.sortIndex;
        user = Preconditions2.checkNotNull(builder.user);
        mentions = builder.mentions;
        retweet = builder.retweet;
        status = Preconditions2.checkNotNull(builder.statusBuilder).build2();
        sourceInfo = new SourceInfo(Preconditions2.orEmptyString(builder.sourceName), builder.sourceKind);
        card = builder.card;
        // With no card, or a card that uses the tweet timestamp, the creation time comes from the
        // status; otherwise it is the clock time at construction.
        if (card == null || card.usesTweetTimestamp()) {
            createdAtMillis = status.createdAt;
        } else {
            createdAtMillis = Clock3.currentTimeMillis();
        }
    }

    static Tweet statusOf(ApiTweet tweet) {
        return tweet.status;
    }

    static SourceInfo sourceInfoOf(ApiTweet tweet) {
        return tweet.sourceInfo;
    }

    @Override
    public long getSortIndex() {
        // Reads the sort index from the status, not from the sortIndex field copied from the
        // builder.
        return getStatus().getSortIndex();
    }

    /**
     * Compares getEffectiveId(true) of both statuses, so separate wrappers with the same effective
     * id count as the same; null gives false.
     */
    public boolean isSameStatus(ApiTweet other) {
        return this == other
                || (other != null && status.getEffectiveId(true) == other.status.getEffectiveId(true));
    }

    public Tweet getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ApiTweet && isSameStatus((ApiTweet) other));
    }

    public PromotedTweetInfo getCard() {
        return card;
    }

    public String getStatusId() {
        return getStatus().idAsString();
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(status.getEffectiveId(true));
    }

    /**
     * Value pair of source name and kind; equals needs both to match.
     */
    public static class SourceInfo {
        public final String name;
        public final int kind;

        public SourceInfo(String name, int kind) {
            this.name = name;
            this.kind = kind;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof SourceInfo)) {
                return false;
            } else if (other == this) {
                return true;
            } else {
                final SourceInfo o = (SourceInfo) other;
                return o.name.equals(name) && o.kind == kind;
            }
        }

        @Override
        public int hashCode() {
            // For example, a name hash of 10 and kind 2 give 10 * 31 + 2 = 312.
            return name.hashCode() * 31 + kind;
        }
    }

    public static final class Builder extends ObjectBuilder<ApiTweet> implements ModeratedTweet.Builder {
        /**
         * -1 marks an unset index; createInstance builds a retweeted status only when this has
         * been set.
         */
        long sortIndex = -1;
        TwitterUser user;
        ModeratedTweet retweet;
        Collection<TwitterUser> mentions = ActionList.empty();
        String retweetId;
        String fallbackName;
        Tweet.Builder statusBuilder;
        String sourceName;
        PromotedTweetInfo card;
        int sourceKind;
        TwitterUser userOverride;

        public Builder() { }

        /**
         * Copies the wrapped status into a new Tweet.Builder; card, retweetId, fallbackName and
         * userOverride keep their defaults.
         */
        public Builder(ApiTweet tweet) {
            sortIndex = tweet.sortIndex;
            user = tweet.user;
            mentions = tweet.mentions;
            retweet = tweet.retweet;
            statusBuilder = new Tweet.Builder(ApiTweet.statusOf(tweet));
            sourceName = ApiTweet.sourceInfoOf(tweet).name;
            sourceKind = ApiTweet.sourceInfoOf(tweet).kind;
        }

        private static boolean differsFromUser(RetweetedStatus.Builder status, TwitterUser user) {
            return user.getId() != status.getUserId();
        }

        /**
         * If setUser ran earlier, the cached user is pushed into the new status builder here. A
         * Sortable retweet set earlier also passes on its sort index, so either call order gives
         * the same status.
         */
        public Builder setStatus(Tweet.Builder statusBuilder) {
            this.statusBuilder = statusBuilder;
            final TwitterUser user = this.user;
            if (user != null) {
                statusBuilder.setUser(new CachedUser.Builder(user).build2());
            }
            final ModeratedTweet retweet = this.retweet;
            if (retweet != null && retweet instanceof Sortable) {
                final Sortable base = (Sortable) ObjectUtils.cast(retweet);
                this.statusBuilder.setSortIndex(base.getSortIndex());
            }
            return this;
        }

        public Builder setSourceKind(int sourceKind) {
            this.sourceKind = sourceKind;
            return this;
        }

        public Builder setCard(PromotedTweetInfo card) {
            this.card = card;
            return this;
        }

        /**
         * The sortIndex argument reaches only the status builder, never this.sortIndex, and only
         * when a status builder is already set. A Sortable retweet's own index wins: setRetweet(r,
         * 5) with r indexed 9 sets 9.
         */
        public Builder setRetweet(ModeratedTweet retweet, long sortIndex) {
            this.retweet = retweet;
            if (statusBuilder != null && retweet != null) {
                long tentativeIndex = sortIndex;
                if (retweet instanceof Sortable) {
                    tentativeIndex = ((Sortable) ObjectUtils.cast(retweet)).getSortIndex();
                }
                statusBuilder.setSortIndex(tentativeIndex);
            }
            return this;
        }

        public Builder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setMentions(Collection<TwitterUser> mentions) {
            this.mentions = mentions;
            return this;
        }

        public Builder setRetweetId(String retweetId) {
            this.retweetId = retweetId;
            return this;
        }

        /**
         * Mirrors setStatus: the user is copied into an existing status builder; otherwise
         * setStatus applies it later.
         */
        public Builder setUser(TwitterUser user) {
            this.user = user;
            final Tweet.Builder builder = this.statusBuilder;
            if (builder != null && user != null) {
                builder.setUser(new CachedUser.Builder(user).build2());
            }
            return this;
        }

        public Builder setFallbackName(String fallbackName) {
            this.fallbackName = fallbackName;
            return this;
        }

        /**
         * A retweetId marks a retweet, so it is valid only when the status also carries a
         * retweeted status.
         */
        @Override
        public boolean isValidBase() {
            return statusBuilder != null && statusBuilder.isValidBase()
                    && user != null && (retweetId == null || statusBuilder.getRetweetedStatus() != null);
        }

        @Override
        protected boolean isValid() {
            if (super.isValid()) {
                return true;
            } else if (statusBuilder == null) {
                ErrorReporter.report(new BuildException("Tried to build a ApiTweet without a status."));
            } else if (!statusBuilder.isValidBase()) {
                ErrorReporter.report(
                        new BuildException(
                                "Tried to build a ApiTweet with an invalid status with tweet id: "
                                        + statusBuilder.getId()));
            } else if (user == null) {
                ErrorReporter.report(new BuildException("Tried to build a ApiTweet with an invalid user."));
            } else if (retweetId != null && statusBuilder.getRetweetedStatus() == null) {
                final ErrorReport errReport =
                        new ErrorReport(
                                new BuildException(
                                        "Tried to build a ApiTweet that indicated it was a Retweet but did not contain a retweeted status."));
                errReport.put("retweetedStatusId", retweetId);
                errReport.put("tweetStatusId", statusBuilder.getId());
                ErrorReporter.reportDetailed(errReport);
            }
            return false;
        }

        @Override
        protected ApiTweet createInstance() {
            // When a sort index is set, a userOverride exists and the status has no retweeted
            // status, one is built from the override's fields with the sort index as its id.
            if (sortIndex != -1 && userOverride != null && statusBuilder.getRetweetedStatus() == null) {
                statusBuilder.setRetweetedStatus(
                        new RetweetedStatus.Builder().setId(sortIndex).setUserId(userOverride.userId)
                                .setUsername(userOverride.username).setName(userOverride.name)
                                .setFriendship(userOverride.friendship)).build2();
            }
            return new ApiTweet(this);
        }

        public Builder copyFrom(Builder other) {
            return copyFromWithFlag(other, false);
        }

        /**
         * Mentions go into a new list, so the filtering below leaves other's collection unchanged.
         * With the flag set and a retweeted status present, mentions of the retweeted author are
         * dropped and the retweeted status is cleared.
         */
        public Builder copyFromWithFlag(Builder other, boolean clearRetweetedStatus) {
            user = other.user;
            mentions = ActionList.newArrayList(other.mentions);
            retweet = other.retweet;
            statusBuilder = new Tweet.Builder(other.statusBuilder);
            sourceName = other.sourceName;
            sourceKind = other.sourceKind;
            if (clearRetweetedStatus) {
                final RetweetedStatus.Builder retweetStatus = statusBuilder.retweetedStatus;
                if (retweetStatus != null) {
                    // differsFromUser returns true for mentions to keep, those whose id is not the
                    // retweeted status's user id.
                    MapChecks.filterInPlace(mentions, mention -> differsFromUser(retweetStatus, mention));
                    statusBuilder.setRetweetedStatus(null);
                }
            }
            return this;
        }

        public long getSortIndex() {
            return sortIndex;
        }

        public Tweet.Builder getStatusBuilder() {
            return statusBuilder;
        }

        public PromotedTweetInfo getCard() {
            return card;
        }

        public ModeratedTweet getRetweet() {
            return retweet;
        }

        public Collection<TwitterUser> getMentions() {
            return mentions;
        }

        public String getRetweetId() {
            // Returns retweetId only while a status builder exists without a retweeted status;
            // otherwise null.
            return statusBuilder == null || statusBuilder.getRetweetedStatus() != null
                    ? null : retweetId;
        }

        public TwitterUser getUser() {
            return user;
        }

        public String getScreenName() {
            // Returns the user's username; fallbackName is used only when no user is
            // set.
            return user != null ? user.username : fallbackName;
        }

        /**
         * Sets only the builder field; the status builder's sort index is not changed.
         */
        public Builder setSortIndex(long sortIndex) {
            this.sortIndex = sortIndex;
            return this;
        }
    }

}
