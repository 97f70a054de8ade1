/*
 * Shows one RecyclerView row per topic from a TopicSelectorState and lets the user follow or
 * unfollow topics by tapping rows. The row list is built once in the constructor from getTopics.
 * The followed state, by contrast, is read from the selector at every bind and click, so the
 * selector stays the source of truth. Each toggle is also reported through the OcfEventReporter as
 * an onboarding client event.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.onboarding.ocf.analytics.OcfEventReporter;
import com.twitter.onboarding.ocf.topicselector.TopicSelectorState;

import java.util.Iterator;
import java.util.List;

public class TopicSelectorAdapter extends RecyclerView.Adapter<TopicViewHolder> {
   private final TopicSelectorState selector;
   private final Mapper2<ViewGroup, TopicViewHolder> viewHolderFactory;
   private final List<TopicsRowType> topics;
   private final TopicSelectorArgs viewData;
   private final OcfEventReporter eventReporter;

   public TopicSelectorAdapter(TopicSelectorState topicSelectorState, Mapper2<ViewGroup, TopicViewHolder> viewHolderFactory, TopicSelectorArgs viewData, OcfEventReporter eventReporter) {
      this.topics = this.buildItems(topicSelectorState.getTopics());
      this.viewHolderFactory = viewHolderFactory;
      this.viewData = viewData;
      this.selector = topicSelectorState;
      this.eventReporter = eventReporter;
   }

   /**
    * Wraps each topic in a TopicsRowType through its builder, keeping input order; an empty topic
    * list gives an adapter with zero rows.
    */
   private List<TopicsRowType> buildItems(List<Topic> items) {
      ActionList adapterItems = ActionList.create();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Topic topic = (Topic)iterator.next();
         TopicsRowType item = (TopicsRowType)(new TopicsRowType.Builder()).setTopic(topic).build();
         adapterItems.add(item);
      }

      return (List)adapterItems.build();
   }

   // Toggles the follow state of the clicked topic and refreshes its row.
   private void onTopicClicked(TopicsRowType item, int position, TopicViewHolder viewHolder, View view) {
      // Decides from the current state, so each tap flips it: a followed topic is unfollowed and
      // reported as "unfollow", and any other topic is followed and reported as "follow".
      if(this.selector.isFollowed(item.topic.id)) {
         this.selector.unfollow(item.topic.id);
         this.reportTopicEvent(item.topic.id, position, "unfollow");
      } else {
         this.selector.follow(item.topic.id);
         this.reportTopicEvent(item.topic.id, position, "follow");
      }

      // Queries the selector again instead of assuming the flip, so the row shows whatever state
      // the selector actually holds.
      viewHolder.updateSelection(this.viewData.primaryStyle, this.viewData.secondaryStyle, this.selector.isFollowed(item.topic.id));
   }

   private void reportTopicEvent(String topic, int position, String type) {
      ClientEventLog logBuilder = new ClientEventLog("onboarding", "topics_selector", (String)null, "topic", type);
      // The position passed here is the one captured when the row was bound.
      String element = TopicSelectorState.createEventItem(topic, position, -1, "cart");
      this.eventReporter.report(logBuilder, element);
   }

   @Override
   public void onBindViewHolder(TopicViewHolder viewHolder, int position) {
      TopicsRowType item = (TopicsRowType)this.topics.get(position);
      // A null row gets no fresh binding, so its holder keeps whatever it showed before.
      if(item != null) {
         boolean isSelected = this.selector.isFollowed(item.topic.id);
         // The listener captures this bind's item, position and holder, which onTopicClicked then
         // uses on tap.
         View.OnClickListener onClick = view -> this.onTopicClicked(item, position, viewHolder, view);
         viewHolder.bind(item, isSelected, onClick, this.viewData.primaryStyle, this.viewData.secondaryStyle);
      }

   }

   @Override
   public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Row creation is left entirely to the injected factory, and viewType is ignored.
      return (TopicViewHolder)this.viewHolderFactory.apply(parent);
   }

   @Override
   public int getItemCount() {
      return this.topics.size();
   }
}
