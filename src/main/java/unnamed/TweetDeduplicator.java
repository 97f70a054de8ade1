/*
 * Removes timeline entries whose tweets the seen filter already holds, and trims conversation
 * modules other than VerticalConversation the same way through nested deduplicators that share the
 * excluded ids. dedup walks the entries, drops those that shouldRemove rejects, and then compares
 * ad types before and after removal. If removal lost any ad type, it either puts the first
 * original entry back in front or discards the dedup and keeps the original list. When disabled,
 * the result is a plain copy of the input.
 */
package unnamed;

import android.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TweetDeduplicator {
  private static final List<String> groupHeaderTypes = CollectionUtils2.listOf(
      "QuotedTweetGroupHeader", "ReplyGroupHeader");
  /**
   * Pairs each removed tweet's status id with the reason "remove"; this list is filled by
   * collectRemovals.
   */
  private final List<Pair<String, String>> removalReasons = ListFactory.create();
  private final Scheduler adPolicy;
  private final boolean enabled;
  private final RequestLayer seenFilter;
  private final Collection<? extends Entity> tweets;
  /**
   * Stays empty until dedup runs, so getDedupedTweets returns an empty list before then.
   */
  private List<Entity> dedupedTweets = CollectionUtils2.emptyList();
  /**
   * Ids that are never removed even when the seen filter holds them; withExcludedIds replaces this
   * set, and nested deduplicators receive it.
   */
  private Set<String> excludedIds;

  /**
   * Dedup is enabled only for timeline id 17 with the feature switch on; for any other id, dedup
   * returns a plain copy.
   */
  public TweetDeduplicator(int timelineId, RequestLayer seenFilter, Scheduler adPolicy, Collection<? extends Entity> tweets) {
    this(isEnabledForTimeline(timelineId), seenFilter, adPolicy, tweets);
  }

  private TweetDeduplicator(boolean enabled, RequestLayer seenFilter, Scheduler adPolicy, Collection<? extends Entity> tweets) {
    this.enabled = enabled;
    this.seenFilter = seenFilter;
    this.adPolicy = adPolicy;
    this.tweets = CollectionCopies.copyOf(tweets);
    this.excludedIds = CollectionUtils.newSet();
  }

  /**
   * Records ids for a removed entry: one id for a single tweet item, one per tweet for a
   * conversation module, and none for other entities.
   */
  private void collectRemovals(Entity tweet) {
    if (tweet instanceof ConvoModuleItem) {
      ConvoModuleItem tweetItem = (ConvoModuleItem) tweet;
      removalReasons.add(Pair.create(tweetItem.tweet.getStatusId(), "remove"));
    } else if (tweet instanceof ConvoModuleChecks) {
      for (ApiTweet t : ((ConvoModuleChecks) tweet).getTweets()) {
        removalReasons.add(Pair.create(t.getStatusId(), "remove"));
      }
    }
  }

  private List<Entity> copyTweets() {
    return CollectionUtils2.copyList(tweets);
  }

  /**
   * VerticalConversation modules pass through unchanged. Other modules are deduplicated by a
   * nested instance over their modules. The trimmed module is kept if nothing was removed or if at
   * least 3 items remain; for example, 5 items cut to 3 survive, but 5 cut to 2 returns null.
   * dedup reaches this method once through shouldRemove and again to build the kept module.
   */
  private ConvoModuleChecks dedupeConversation(ConvoModuleChecks vertical) {
    if (!isNotVerticalConversation(vertical)) {
      return vertical;
    }
    TweetDeduplicator deduplicator = new TweetDeduplicator(enabled, seenFilter, adPolicy, vertical.modules)
        .withExcludedIds(this.excludedIds)
        .dedup();
    int originalCount = vertical.modules.size();
    int dedupedCount = deduplicator.getDedupedTweets().size();
    return dedupedCount >= originalCount || dedupedCount >= 3 ?
        new ConvoModuleChecks.Builder(vertical).setModules(deduplicator.getDedupedTweets()).build() : null;
  }

  private static boolean isEnabledForTimeline(int timelineId) {
    return timelineId == 17
        && FeatureSwitches.getInstance().isEnabled("home_timeline_dup_tweet_against_impression_cache_enabled", false);
  }

  /**
   * Returns false when the entity has no owner metadata.
   */
  private static boolean hasExcludedType(Entity entity, List<String> excludedTypes) {
    ItemMetadata metadata = entity.owner;
    return metadata != null && excludedTypes.contains(metadata.type);
  }

  /**
   * Logs stageName only when the ad types include the P0 ad, so each call logs at most once.
   */
  private static void logDedupStage(Set<Scheduler.AdType> adTypes, String stageName) {
    CollectionUtils stages = CollectionUtils.newMutableSet();
    if (adTypes.contains(Scheduler.AdType.AD_AT_P0)) {
      stages.add(stageName);
    }
    for (String st : (Set<String>) stages.build()) {
      new DedupLogger(st).log();
    }
  }

  private boolean isNotVerticalConversation(ConvoModuleChecks vertical) {
    return !vertical.type.equals("VerticalConversation");
  }

  /**
   * Returns true only when the keep switch is on and the P0 ad is the only ad type that was lost.
   */
  private static boolean isP0AdKeepEnabled(Set<Scheduler.AdType> adTypes) {
    return FeatureSwitches.getInstance().isEnabled("home_timeline_dup_tweet_keep_p0_dup_to_prevent_p0_ad", false)
        && adTypes.size() == 1
        && adTypes.contains(Scheduler.AdType.AD_AT_P0);
  }

  /**
   * A tweet is removed only if it is not a group header, has no parent, is not excluded, and the
   * seen filter contains its id; for example, a seen tweet that has a parent stays.
   */
  private boolean shouldRemoveTweet(ConvoModuleItem tweet) {
    String id = tweet.tweet.getStatusId();
    boolean hasExcludedType = hasExcludedType(tweet, groupHeaderTypes);
    boolean hasParent = tweet.getParent() != null;
    return !hasExcludedType && !hasParent && !excludedIds.contains(id) && seenFilter.contains(id);
  }

  /**
   * Returns true when the prevention switch is on and the remaining ad types are exactly the P0
   * ad.
   */
  private static boolean isP0OnlyAdSet(Set<Scheduler.AdType> adTypes) {
    return FeatureSwitches.getInstance().isEnabled("home_timeline_first_position_ad_prevention_enabled", false)
        && Collections.singleton(Scheduler.AdType.AD_AT_P0).equals(adTypes);
  }

  public List<Entity> getDedupedTweets() {
    return dedupedTweets;
  }

  public TweetDeduplicator dedup() {
    Assertions.checkThread();
    // Ad types are captured before any removal, so the loss check below has something to compare
    // against.
    Set<Scheduler.AdType> originalAdTypes = adPolicy.adTypesOf(tweets);
    logDedupStage(originalAdTypes, "before_dedup_at_p0");
    // The before-stage log still runs when disabled; the result is then an unfiltered copy.
    if (!enabled) {
      dedupedTweets = copyTweets();
      return this;
    }
    CollectionUtils2 dedupedBuilder = CollectionUtils2.newList();
    for (Entity entity : tweets) {
      // Removed entries are recorded and logged, then left out of the result.
      if (shouldRemove(entity)) {
        collectRemovals(entity);
        new DedupLogger(entity, DedupLogger.reason("remove")).log();
        continue;
      }
      // shouldRemove has already confirmed that this module survives, so dedupeConversation is
      // called again to get its trimmed copy.
      if (entity instanceof ConvoModuleChecks) {
        ConvoModuleChecks vc = (ConvoModuleChecks) ObjectUtils.requireNonNull(entity);
        ConvoModuleChecks dedupedVertical = dedupeConversation(vc);
        dedupedBuilder.add(dedupedVertical);
      } else {
        dedupedBuilder.add(entity);
      }
    }
    dedupedTweets = (List<Entity>) dedupedBuilder.build();
    Set<Scheduler.AdType> dedupedAdTypes = adPolicy.adTypesOf(dedupedTweets);
    // When only the P0 ad type remains, FirstPositionFilter rewrites the list, and the ad types
    // are recomputed from its output.
    if (isP0OnlyAdSet(dedupedAdTypes)) {
      dedupedTweets = FirstPositionFilter.filter(dedupedTweets);
      dedupedAdTypes = adPolicy.adTypesOf(dedupedTweets);
    }
    // Holds the ad types present before dedup but gone after it.
    Set<Scheduler.AdType> removedAdTypes = MapChecks.difference(originalAdTypes, dedupedAdTypes);
    logDedupStage(removedAdTypes, "dedup_canceled_ad_in_p0");
    // Any lost ad type undoes dedup. With the keep switch on and only P0 lost, the entry
    // Scheduler.firstOf picks from the original list is put in front of the deduped list;
    // otherwise the original list is restored in full.
    if (!removedAdTypes.isEmpty()) {
      if (isP0AdKeepEnabled(removedAdTypes)) {
        Entity keptTweet = Scheduler.firstOf(tweets);
        dedupedTweets = (List<Entity>) CollectionUtils2.newListWithCapacity(dedupedTweets.size() + 1)
            .add(keptTweet)
            .addAll(dedupedTweets)
            .build();
        new DedupLogger(keptTweet, DedupLogger.reason("dedup_partially_canceled_for_p0")).log();
      } else {
        dedupedTweets = copyTweets();
      }
    }
    return this;
  }

  /**
   * Replaces the excluded ids and returns this for chaining; it must be called before dedup to
   * take effect.
   */
  public TweetDeduplicator withExcludedIds(Collection<String> excluded) {
    this.excludedIds = CollectionUtils.copyOfSet(excluded);
    return this;
  }

  /**
   * Returns false whenever dedup is disabled and for entities that are neither tweet items nor
   * conversation modules. A conversation module is removed when its trimmed form would be dropped.
   */
  public boolean shouldRemove(Entity entity) {
    if (!enabled) {
      return false;
    }
    if (entity instanceof ConvoModuleItem) {
      ConvoModuleItem tweetItem = (ConvoModuleItem) ObjectUtils.requireNonNull(entity);
      return shouldRemoveTweet(tweetItem);
    }
    if (entity instanceof ConvoModuleChecks) {
      ConvoModuleChecks vc = (ConvoModuleChecks) ObjectUtils.requireNonNull(entity);
      return dedupeConversation(vc) == null;
    }
    return false;
  }
}
