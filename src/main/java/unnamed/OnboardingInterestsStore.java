/*
 * Holds the state of a topic-picking flow and publishes it through two BehaviorSubjects: one
 * carries the list of topic groups, the other the set of selected ids. init seeds the groups, the
 * selected ids, the api header and the pending-group title once; later init calls are ignored.
 * addTopic records a topic, marks its id as selected and puts it in a pending group, which
 * buildTopicList places first in the published list while it has selections. submissionObservable
 * maps every published list through the api into a SubmitRequest, so each list change yields a new
 * request.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import io.reactivex.subjects.BehaviorSubject;

public class OnboardingInterestsStore {

    /**
     * Groups from init, plus any visible-count growth from replaceTopic; the pending group is
     * never stored here, only prepended when the list is published.
     */
    private final List<SerializableItems> topics = CollectionUtils.newList();
    private final Set<String> topicIds = ConcurrentSets.emptySet();
    /**
     * Holds only topics added through addTopic; isUnknownId looks ids up here, not in topicIds.
     */
    private final Map<String, Topic> topicMap = CollectionFactory.newMap();
    private final ConversationItemsBuilder api;

    /**
     * Collects ids picked through addTopic; its title comes from the pendingGroupTitle passed to
     * init.
     */
    private final PendingSelection pendingEdit = new PendingSelection();
    /**
     * Null until init runs; isOnboarding dereferences it, so that method needs init to have been
     * called first.
     */
    private OnboardingData selectedTopics;
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so late observers still
     * get the current list and id set.
     */
    private final BehaviorSubject<List<SerializableItems>> topicsSubject = BehaviorSubject.create();
    private final BehaviorSubject<Set<String>> topicIdsSubject = BehaviorSubject.create();
    private String source;

    public OnboardingInterestsStore(final ConversationItemsBuilder api) {
        this.api = api;
    }

    public static boolean isSelected(final OnboardingInterestsStore store, final Topic topic) {
        return store.containsTopic(topic);
    }

    public static boolean isUnknownId(final OnboardingInterestsStore store, final String id) {
        return store.isNotSelected(id);
    }

    /**
     * Example: with two stored groups and pending ids a and b, this publishes three elements, with
     * the pending group first; with no pending ids the stored list itself is returned.
     */
    private List<SerializableItems> buildTopicList() {
        if (pendingEdit.hasSelections()) {
            return ActionList.newBuilder()
                    .add(pendingEdit.build())
                    .addAll(topics)
                    .build();
        }

        return topics;
    }

    private boolean containsTopic(final Topic topic) {
        return topicIds.contains(topic.id);
    }

    private boolean isNotSelected(final String id) {
        return !topicMap.containsKey(id);
    }

    /**
     * Runs on every emission of the topic list; an exception from buildItems ends the submission
     * stream with an error for its subscribers.
     */
    private SubmitRequest submit(final List<SerializableItems> items) throws Exception {
        return new SubmitRequest(api.buildItems(items));
    }

    /**
     * An id already in topicMap is ignored entirely, so neither subject emits for it a second
     * time.
     */
    public void addTopic(final Topic topic) {
        if (!topicMap.containsKey(topic.id)) {
            topicMap.put(topic.id, topic);
            topicIds.add(topic.id);

            pendingEdit.select(topic.id);
            topicsSubject.onNext(buildTopicList());
            topicIdsSubject.onNext(topicIds);
        }
    }

    /**
     * Changes only the id set: the Topic stays in topicMap and in the pending group, and the
     * topic-list subject does not emit.
     */
    public void removeTopic(final String topicId) {
        topicIds.remove(topicId);
        topicIdsSubject.onNext(topicIds);
    }

    public String getSource() {
        return source;
    }

    public List<Topic> getTopics() {
        return MapChecks.transform(topicMap.values(), new TopicMapper(this));
    }

    public List<String> getTopicIds() {
        return MapChecks.transform(topicIds, new TopicIdMapper(this));
    }

    public boolean isOnboarding() {
        return selectedTopics.onboarding;
    }

    /**
     * Guarded by selectedTopics, so only the first call has any effect. The pending-group title is
     * set before the list is published, because publishing builds the pending group whenever it
     * holds selections.
     */
    public void init(final OnboardingData topics) {
        if (selectedTopics == null) {
            api.setHeader(new TopicItem.Header(BoundedRange.withDefaults(topics.getTitle()), BoundedRange.withDefaults(topics.getSubtitle()), topics.description, topics.footer));
            selectedTopics = topics;
            pendingEdit.setId(topics.pendingGroupTitle);

            // Clearing before addAll replaces any existing groups instead of appending to them.
            this.topics.clear();
            this.topics.addAll(topics.topicGroups);
            topicsSubject.onNext(buildTopicList());

            // Seeded ids do not go into topicMap, so isUnknownId keeps reporting them as unknown
            // until addTopic is called for them.
            topicIds.addAll(topics.selectedIds);
            topicIdsSubject.onNext(topicIds);
        }
    }

    public io.reactivex.Observable<Set<String>> topicIdsObservable() {
        return topicIdsSubject;
    }

    public io.reactivex.Observable<SubmitRequest> submissionObservable() {
        // A subscriber that arrives after init gets the replayed list at once and so receives a
        // request straight away.
        return topicsSubject.map(this::submit);
    }

    public void setSource(final String source) {
        this.source = source;
    }

    /**
     * Logs one fixed click event with these five labels through the shared Analytics instance.
     */
    private static void trackOnboardingClick() {
        final ClientEventLog log = new ClientEventLog("onboarding", "interests", "", "more", "click");
        Analytics.getInstance().log(log);
    }

    /**
     * Grows the edited group's visible count by one page; for example, visibleCount 6 with
     * pageSize 3 becomes 9. The item is found in topics by equals, and its metadata must be
     * non-null.
     */
    public void replaceTopic(final TopicItem.Edit edit) {
        trackOnboardingClick();
        final SerializableItems item = edit.item;
        final Metadata metadata = Preconditions2.checkNotNull(item.metadata);
        final int index = topics.indexOf(item);

        final SerializableItems edited = SerializableItems.ItemsBuilder.from(item)
                .setMetadata(Metadata.Builder.from(metadata)
                        .setVisibleCount(metadata.visibleCount + metadata.pageSize)
                        .build())
                .build();

        topics.set(index, edited);

        // Publishing the edited list also produces a new SubmitRequest through
        // submissionObservable.
        topicsSubject.onNext(buildTopicList());
    }

    /**
     * Unlike addTopic, this touches neither topicMap nor the pending group, and it emits even when
     * the id is already in the set.
     */
    public void addTopicId(final String id) {
        topicIds.add(id);
        topicIdsSubject.onNext(topicIds);
    }

    public static class SubmitRequest {
        public final List<TopicItem> items;

        public SubmitRequest(final List<TopicItem> items) {
            this.items = items;
        }
    }

    /**
     * An ordered list of selections with no duplicate ids, kept in the order they were first
     * selected.
     */
    static class PendingSelection {
        private final List<Selection> selections = CollectionUtils.newList();
        private String id;

        /**
         * The linear scan skips an id that is already present, so selecting x twice leaves one
         * entry; each new selection uses the id as both its id and its name.
         */
        public void select(final String id) {
            for (final Selection query : selections) {
                if (query.id.equals(id)) {
                    return;
                }
            }

            selections.add(new Selection.Builder().setId(id).setName(id).build());
        }

        /**
         * The id set through setId becomes the group's title after passing
         * Preconditions2.checkNotBlank.
         */
        public SerializableItems build() {
            return new SerializableItems.ItemsBuilder()
                    .setTitle(Preconditions2.checkNotBlank(id))
                    .setItems(selections)
                    .build();
        }

        public boolean hasSelections() {
            return !selections.isEmpty();
        }

        public void setId(final String id) {
            this.id = id;
        }
    }
}
