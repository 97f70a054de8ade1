/*
 * Parses the content of a timeline item into a deferred builder and later turns that builder into
 * a concrete BaseTimelineEntry. The static table links each content key and type name to a parser
 * made by wrapParser. That parser reads the JSON into a model class and passes the result to a
 * factory constructor; the factory instance is the JsonTimelineEntry.ItemContent that parsing
 * returns. Entry-level values such as entry id, sort index, position, promoted flag and module
 * state arrive only later through create, which joins them with the stored model and with fields
 * of the item's JsonTimelineItem. If the model read yields null, no factory is built and the
 * parser returns null.
 */
package com.twitter.model.json.timeline.urt;

import unnamed.AnnotatedEntry;
import unnamed.CommunityContent;
import unnamed.ParserMap;
import unnamed.PagedCarouselItem;
import unnamed.Tile;
import unnamed.CarouselPlaceholder;
import unnamed.UserContent;
import unnamed.PageTabAdapter;
import unnamed.LabelContent;
import unnamed.BaseParser;
import unnamed.MessagePromptEntry;
import unnamed.HeaderFeedItem;
import unnamed.ExtendedTimelineRequest;
import unnamed.ScoreEvent2;
import unnamed.MomentAnnotationContent;
import unnamed.VerticalGridItemContent;
import unnamed.CommunityTimelineItem;
import unnamed.PagedCarouselTimelineEntry;
import unnamed.TopicLandingHeaderEntry;
import unnamed.IconLabel;
import unnamed.SpellingEntry;
import unnamed.TweetEntry;
import unnamed.PromotedTimelineItem;
import unnamed.VerticalGridItemEntry;
import unnamed.ReplyConnection;
import unnamed.MomentAnnotationEntry;
import unnamed.Payload;
import unnamed.ScoreEventSummaryEntry;
import unnamed.BaseTimelineEntry;
import unnamed.ModuleState;
import unnamed.MomentContent;
import unnamed.TopicFollowPromptContent;
import unnamed.ArticleTimelineEntry;
import unnamed.RelatedSearchContent;
import unnamed.DataFormat;
import unnamed.SportsEventScheduleEntry;
import unnamed.TombstoneEntry;
import unnamed.EventSummaryContent;
import unnamed.MomentEntry;
import unnamed.TileEntry;
import unnamed.CardContent;
import unnamed.RelatedSearchEntry;
import unnamed.Mapper4;
import unnamed.NamedValue4;
import unnamed.TimelineRequest;
import unnamed.EventSummaryEntry;
import unnamed.RtbImageAdContent;
import unnamed.ThreadReaderHeader;
import unnamed.CardEntry;
import unnamed.PromptEntry;
import unnamed.ScopedRequestItem;
import unnamed.ArticleContent;
import unnamed.IconLabelEntry;
import unnamed.TopicLandingHeaderContent;
import unnamed.TaggedItem2;
import unnamed.ConfigItem;
import unnamed.TweetTombstone;
import unnamed.CardRequest;
import unnamed.InterestTopicRequest;
import unnamed.ResultBuilder;
import unnamed.VersionTag;
import unnamed.NewsEntry;
import unnamed.PlaceEntry;
import unnamed.RtbImageAdEntry;
import unnamed.NotificationContent;
import unnamed.JsonMapper2;
import unnamed.AdItem;
import unnamed.TweetComposerContent;
import unnamed.JsonParser2;
import unnamed.TransferableItem;
import unnamed.PlaceContent;

public class TimelineEntryContentMapper extends BaseParser<JsonTimelineEntry.ItemContent> {
    /**
     * Each register call pairs a short key and a type name with a wrapped parser. The key
     * "timelineCursor" is registered twice, once with "TimelineCursor" and once with
     * "TimelineTimelineCursor", and both build a CursorFactory from a TransferableItem. A new
     * content kind needs one register call here plus a factory class below; wrapParser's signature
     * makes the compiler check that the model class matches the factory constructor's parameter.
     */
    private static final ParserMap<JsonTimelineEntry.ItemContent> entryContentTypes =
            new ParserMap.Builder<JsonTimelineEntry.ItemContent>()
                    .register("tweet", "TimelineTweet", wrapParser(TweetTombstone.class, TweetFactory::new))
                    .register("user", "TimelineUser", wrapParser(UserContent.class, UserFactory::new))
                    .register("trend", "TimelineTrend", wrapParser(ResultBuilder.class, TrendFactory::new))
                    .register("moment", "TimelineMoment", wrapParser(MomentContent.class, MomentFactory::new))
                    .register("label", "TimelineLabel", wrapParser(LabelContent.class, LabelFactory::new))
                    .register("spelling", "TimelineSpelling", wrapParser(TaggedItem2.class, SpellingFactory::new))
                    .register("relatedSearch", "TimelineRelatedSearch", wrapParser(RelatedSearchContent.class, RelatedSearchFactory::new))
                    .register("card", "TimelineCard", wrapParser(CardContent.class, CardFactory::new))
                    .register("message", "TimelineMessagePrompt", wrapParser(CarouselPlaceholder.class, MessageFactory::new))
                    .register("tombstone", "TimelineTombstone", wrapParser(ReplyConnection.class, TombstoneFactory::new))
                    .register("news", "TimelineNews", wrapParser(ConfigItem.class, NewsFactory::new))
                    .register("tweetComposer", "TimelineTweetComposer", wrapParser(TweetComposerContent.class, TweetComposerFactory::new))
                    .register("notification", "TimelineNotification", wrapParser(NotificationContent.class, NotificationFactory::new))
                    .register("sportsEventCard", "TimelineSportsEventSchedule", wrapParser(Payload.class, SportsEventCardFactory::new))
                    .register("rtbImageAd", "TimelineRtbImageAd", wrapParser(RtbImageAdContent.class, RtbImageAdFactory::new))
                    .register("tile", "TimelineTile", wrapParser(Tile.class, TileFactory::new))
                    .register("momentAnnotation", "TimelineMomentAnnotation", wrapParser(MomentAnnotationContent.class, MomentAnnotationFactory::new))
                    .register("eventSummary", "TimelineEventSummary", wrapParser(EventSummaryContent.class, EventSummaryFactory::new))
                    .register("place", "TimelinePlace", wrapParser(PlaceContent.class, PlaceFactory::new))
                    .register("timelineCursor", "TimelineCursor", wrapParser(TransferableItem.class, CursorFactory::new))
                    .register("timelineCursor", "TimelineTimelineCursor", wrapParser(TransferableItem.class, CursorFactory::new))
                    .register("scoreEventSummaryItem", "ScoreEventSummaryItem",
                            wrapParser(ScoreEvent2.class, ScoreEventSummaryFactory::new))
                    .register("topic", "TimelineTopic", wrapParser(VersionTag.class, TopicFactory::new))
                    .register("verticalGridItem", "TimelineVerticalGridItem",
                            wrapParser(VerticalGridItemContent.class, VerticalGridItemFactory::new))
                    .register("twitterList", "TimelineTwitterList", wrapParser(NamedValue4.class, TwitterListFactory::new))
                    .register("topicFollowPrompt", "TimelineTopicFollowPrompt",
                            wrapParser(TopicFollowPromptContent.class, TopicFollowPromptFactory::new))
                    .register("topicLandingHeader", "TopicLandingHeader", wrapParser(TopicLandingHeaderContent.class,
                            TopicLandingHeaderFactory::new))
                    .register("prompt", "TimelinePrompt", wrapParser(DataFormat.class, PromptFactory::new))
                    .register("community", "TimelineCommunity", wrapParser(CommunityContent.class, CommunityFactory::new))
                    .register("pagedCarouselItem", "PagedCarouselItem",
                            wrapParser(PagedCarouselItem.class, CarouselItemFactory::new))
                    .register("article", "TimelineArticle", wrapParser(ArticleContent.class, ArticleFactory::new))
                    .register("timelineThreadHeaderItem", "TimelineThreadHeaderItem",
                                  wrapParser(ThreadReaderHeader.class, ThreadHeaderFactory::new))
                    .register("iconLabel", "TimelineIconLabel", wrapParser(IconLabel.class, IconLabelFactory::new))
                    .build();

    /**
     * Passes the content table to the BaseParser superclass; all instances share the one static
     * table.
     */
    public TimelineEntryContentMapper() {
        super(entryContentTypes);
    }

    // Parses the model and hands it to the factory; a missing model yields null.
    private static Object applyIfPresent(
            Class<?> cls,
            Mapper4<Object, Object> factory,
            JsonParser2 parser)
    {
        // Typed as Object so one helper serves every model class; the link between cls and factory
        // is kept by the generic signature of wrapParser, not here.
        Object model = JsonMapper2.parseObject(parser, cls);
        return model != null ? factory.apply(model) : null;
    }

    /**
     * Builds the parser stored for one content kind. For "tweet", modelClass is
     * TweetTombstone.class and the factory is TweetFactory::new, so a parsed TweetTombstone
     * becomes a TweetFactory that is returned as ItemContent.
     */
    private static <M, T> Mapper4<JsonParser2, T> wrapParser(
            Class<M> modelClass,
            Mapper4<M, T> factory)
    {
        // The factory is cast to a raw Mapper4 so it fits the Object-typed helper, and the Object
        // result is cast back to T; both casts are unchecked, and the matching types come from the
        // call site.
        return parser -> (T) applyIfPresent(modelClass, (Mapper4) factory, parser);
    }

    /**
     * Holds the ArticleContent read for the "article" kind until the entry is created.
     */
    private static class ArticleFactory implements JsonTimelineEntry.ItemContent {
        /**
         * Set once by the constructor; every create call on this instance hands the same model
         * object to the entry it builds.
         */
        private final ArticleContent model;

        ArticleFactory(ArticleContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Uses the seven-argument form, with promoted before model and no module state, so
            // moduleState is ignored for articles.
            return new ArticleTimelineEntry(
                    entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted, model);
        }
    }

    /**
     * Holds the PagedCarouselItem read for the "pagedCarouselItem" kind.
     */
    private static class CarouselItemFactory implements JsonTimelineEntry.ItemContent {
        private final PagedCarouselItem model;

        CarouselItemFactory(PagedCarouselItem model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a PagedCarouselTimelineEntry in the same seven-argument order as articles;
            // module state is dropped.
            return new PagedCarouselTimelineEntry(
                    entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted, model);
        }
    }

    /**
     * Holds the CommunityContent read for the "community" kind.
     */
    private static class CommunityFactory implements JsonTimelineEntry.ItemContent {
        private final CommunityContent model;

        CommunityFactory(CommunityContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a CommunityTimelineItem from the item's client event info and feedback info
            // plus the stored model; moduleState is not passed on.
            return new CommunityTimelineItem(
                    entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted, model);
        }
    }

    /**
     * Holds the DataFormat model read for the "prompt" kind.
     */
    private static class PromptFactory implements JsonTimelineEntry.ItemContent {
        private final DataFormat model;

        PromptFactory(DataFormat model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a PromptEntry with promoted ahead of model and no module state, so a prompt
            // keeps no link to the module it sits in.
            return new PromptEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted, model);
        }
    }

    /**
     * Holds the TopicLandingHeaderContent read for the "topicLandingHeader" kind.
     */
    private static class TopicLandingHeaderFactory implements JsonTimelineEntry.ItemContent {
        private final TopicLandingHeaderContent model;

        TopicLandingHeaderFactory(TopicLandingHeaderContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Another seven-argument build: the TopicLandingHeaderEntry gets position, promoted
            // and model, and moduleState is ignored.
            return new TopicLandingHeaderEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                   position, promoted, model);
        }
    }

    /**
     * Holds the TopicFollowPromptContent read for the "topicFollowPrompt" kind.
     */
    private static class TopicFollowPromptFactory implements JsonTimelineEntry.ItemContent {
        private final TopicFollowPromptContent model;

        TopicFollowPromptFactory(TopicFollowPromptContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds an InterestTopicRequest; unlike the seven-argument builders above, it appends
            // moduleState after the model, keeping the order position, promoted, model,
            // moduleState.
            return new InterestTopicRequest(entryId, sortIndex, json.clientEventInfo,
                    json.feedbackInfo, position, promoted, model, moduleState);
        }
    }

    /**
     * Holds the NamedValue4 model read for the "twitterList" kind.
     */
    private static class TwitterListFactory implements JsonTimelineEntry.ItemContent {
        private final NamedValue4 model;

        TwitterListFactory(NamedValue4 model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a CardRequest in the order position, promoted, model, moduleState, the same
            // order as the topic follow prompt.
            return new CardRequest(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted,
                                          model, moduleState);
        }
    }

    /**
     * Holds the VerticalGridItemContent read for the "verticalGridItem" kind.
     */
    private static class VerticalGridItemFactory implements JsonTimelineEntry.ItemContent {
        private final VerticalGridItemContent model;

        VerticalGridItemFactory(VerticalGridItemContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Passes promoted before model and then moduleState when building the
            // VerticalGridItemEntry.
            return new VerticalGridItemEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                       promoted, model, moduleState);
        }
    }

    /**
     * Holds the VersionTag model read for the "topic" kind.
     */
    private static class TopicFactory implements JsonTimelineEntry.ItemContent {
        private final VersionTag model;

        TopicFactory(VersionTag model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces an AdItem from the topic model, with promoted before model and module state
            // last.
            return new AdItem(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                     promoted, model, moduleState);
        }
    }

    /**
     * Holds the ScoreEvent2 model read for the "scoreEventSummaryItem" kind.
     */
    private static class ScoreEventSummaryFactory implements JsonTimelineEntry.ItemContent {
        private final ScoreEvent2 model;

        ScoreEventSummaryFactory(ScoreEvent2 model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a ScoreEventSummaryEntry with the order position, promoted, model,
            // moduleState.
            return new ScoreEventSummaryEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                        promoted, model, moduleState);
        }
    }

    /**
     * Holds the TransferableItem read for either cursor type name registered under
     * "timelineCursor".
     */
    private static class CursorFactory implements JsonTimelineEntry.ItemContent {
        private final TransferableItem model;

        CursorFactory(TransferableItem model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a TimelineRequest from the cursor model; both cursor type names reach this
            // same method, so they yield the same entry class.
            return new TimelineRequest(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                          position, promoted, model, moduleState);
        }
    }

    /**
     * Holds the PlaceContent read for the "place" kind.
     */
    private static class PlaceFactory implements JsonTimelineEntry.ItemContent {
        private final PlaceContent model;

        PlaceFactory(PlaceContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a PlaceEntry in the order promoted, model, moduleState after position.
            return new PlaceEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted,
                    model, moduleState);
        }
    }

    /**
     * Holds the EventSummaryContent read for the "eventSummary" kind.
     */
    private static class EventSummaryFactory implements JsonTimelineEntry.ItemContent {
        private final EventSummaryContent model;

        EventSummaryFactory(EventSummaryContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // From here on most builders swap the order: model comes before promoted, then
            // moduleState. Swapping them back in a copied call would not compile, since one is a
            // model and the other a boolean.
            return new EventSummaryEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                        model, promoted, moduleState);
        }
    }

    /**
     * Holds the MomentAnnotationContent read for the "momentAnnotation" kind.
     */
    private static class MomentAnnotationFactory implements JsonTimelineEntry.ItemContent {
        private final MomentAnnotationContent model;

        MomentAnnotationFactory(MomentAnnotationContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a MomentAnnotationEntry with model ahead of promoted, as for event summaries.
            return new MomentAnnotationEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                          model, promoted, moduleState);
        }
    }

    /**
     * Holds the Tile model read for the "tile" kind.
     */
    private static class TileFactory implements JsonTimelineEntry.ItemContent {
        private final Tile model;

        TileFactory(Tile model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a TileEntry in the order position, model, promoted, moduleState.
            return new TileEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                     model, promoted, moduleState);
        }
    }

    /**
     * Holds the RtbImageAdContent read for the "rtbImageAd" kind.
     */
    private static class RtbImageAdFactory implements JsonTimelineEntry.ItemContent {
        private final RtbImageAdContent model;

        RtbImageAdFactory(RtbImageAdContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds an RtbImageAdEntry. The promoted flag comes from the caller of create, not
            // from the ad model, so the model alone does not decide it.
            return new RtbImageAdEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                         model, promoted, moduleState);
        }
    }

    /**
     * Holds the Payload model read for the "sportsEventCard" kind, registered with the type name
     * "TimelineSportsEventSchedule".
     */
    private static class SportsEventCardFactory implements JsonTimelineEntry.ItemContent {
        private final Payload model;

        SportsEventCardFactory(Payload model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a SportsEventScheduleEntry with model before promoted and module state
            // last.
            return new SportsEventScheduleEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                         model, promoted, moduleState);
        }
    }

    /**
     * Holds the NotificationContent read for the "notification" kind.
     */
    private static class NotificationFactory implements JsonTimelineEntry.ItemContent {
        private final NotificationContent model;

        NotificationFactory(NotificationContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Besides the usual values, this builder also passes json.displayContext, placed
            // between promoted and moduleState; only the notification and tweet builders read that
            // field.
            return new PageTabAdapter(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                           model, promoted, json.displayContext, moduleState);
        }
    }

    /**
     * Holds the TweetComposerContent read for the "tweetComposer" kind.
     */
    private static class TweetComposerFactory implements JsonTimelineEntry.ItemContent {
        private final TweetComposerContent model;

        TweetComposerFactory(TweetComposerContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds an ExtendedTimelineRequest with model before promoted and moduleState last.
            return new ExtendedTimelineRequest(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                                        position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the ConfigItem model read for the "news" kind.
     */
    private static class NewsFactory implements JsonTimelineEntry.ItemContent {
        private final ConfigItem model;

        NewsFactory(ConfigItem model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a NewsEntry in the order position, model, promoted, moduleState.
            return new NewsEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                         position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the ReplyConnection model read for the "tombstone" kind.
     */
    private static class TombstoneFactory implements JsonTimelineEntry.ItemContent {
        private final ReplyConnection model;

        TombstoneFactory(ReplyConnection model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a TombstoneEntry from the stored model, the caller's position and promoted
            // flag, and the module state.
            return new TombstoneEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                            position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the CarouselPlaceholder model read for the "message" kind, registered with the type
     * name "TimelineMessagePrompt".
     */
    private static class MessageFactory implements JsonTimelineEntry.ItemContent {
        private final CarouselPlaceholder model;

        MessageFactory(CarouselPlaceholder model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a MessagePromptEntry with model ahead of promoted.
            return new MessagePromptEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                                    position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the CardContent read for the "card" kind.
     */
    private static class CardFactory implements JsonTimelineEntry.ItemContent {
        private final CardContent model;

        CardFactory(CardContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a CardEntry in the order position, model, promoted, moduleState.
            return new CardEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                                 position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the RelatedSearchContent read for the "relatedSearch" kind.
     */
    private static class RelatedSearchFactory implements JsonTimelineEntry.ItemContent {
        private final RelatedSearchContent model;

        RelatedSearchFactory(RelatedSearchContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a RelatedSearchEntry with the item's client event and feedback info
            // followed by position, model, promoted and module state.
            return new RelatedSearchEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                                      position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the TaggedItem2 model read for the "spelling" kind.
     */
    private static class SpellingFactory implements JsonTimelineEntry.ItemContent {
        private final TaggedItem2 model;

        SpellingFactory(TaggedItem2 model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a SpellingEntry with model before promoted.
            return new SpellingEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                                 position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the LabelContent read for the "label" kind.
     */
    private static class LabelFactory implements JsonTimelineEntry.ItemContent {
        private final LabelContent model;

        LabelFactory(LabelContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a PromotedTimelineItem from the label model. Whether it counts as promoted
            // still comes from the promoted argument, not from the class used.
            return new PromotedTimelineItem(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                                 position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the MomentContent read for the "moment" kind.
     */
    private static class MomentFactory implements JsonTimelineEntry.ItemContent {
        private final MomentContent model;

        MomentFactory(MomentContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds a MomentEntry in the order position, model, promoted, moduleState.
            return new MomentEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo,
                                                 position, model, promoted, moduleState);
        }
    }

    /**
     * Holds the ResultBuilder model read for the "trend" kind.
     */
    private static class TrendFactory implements JsonTimelineEntry.ItemContent {
        private final ResultBuilder model;

        TrendFactory(ResultBuilder model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces a ScopedRequestItem from the trend model, with model ahead of promoted.
            return new ScopedRequestItem(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, model,
                                     promoted, moduleState);
        }
    }

    /**
     * Holds the UserContent read for the "user" kind.
     */
    private static class UserFactory implements JsonTimelineEntry.ItemContent {
        private final UserContent model;

        UserFactory(UserContent model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Builds an AnnotatedEntry from the user model in the order position, model, promoted,
            // moduleState.
            return new AnnotatedEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, model,
                                    promoted, moduleState);
        }
    }

    /**
     * Holds the TweetTombstone read for the "tweet" kind.
     */
    private static class TweetFactory implements JsonTimelineEntry.ItemContent {
        private final TweetTombstone model;

        TweetFactory(TweetTombstone model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Like the notification builder, this one forwards json.displayContext between
            // promoted and moduleState, so a tweet entry carries the item's display context.
            return new TweetEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position,
                                 model, promoted, json.displayContext, moduleState);
        }
    }

    /**
     * Holds the ThreadReaderHeader read for the "timelineThreadHeaderItem" kind.
     */
    private static class ThreadHeaderFactory implements JsonTimelineEntry.ItemContent {
        private final ThreadReaderHeader model;

        ThreadHeaderFactory(ThreadReaderHeader model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState) {
            // Builds a HeaderFeedItem in the seven-argument form with no module state, the same
            // form as articles.
            return new HeaderFeedItem(
                        entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted, model);
        }
    }

    /**
     * Holds the IconLabel model read for the "iconLabel" kind.
     */
    private static class IconLabelFactory implements JsonTimelineEntry.ItemContent {
        private final IconLabel model;

        IconLabelFactory(IconLabel model) {
            this.model = model;
        }

        @Override
        public BaseTimelineEntry create(
                JsonTimelineItem json,
                String entryId,
                long sortIndex,
                long position,
                boolean promoted,
                ModuleState moduleState)
        {
            // Produces an IconLabelEntry with promoted before model; moduleState is ignored.
            return new IconLabelEntry(entryId, sortIndex, json.clientEventInfo, json.feedbackInfo, position, promoted, model);
        }
    }
}
