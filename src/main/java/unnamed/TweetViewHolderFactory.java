/*
 * Registers for TopicItem.Entry items and builds each new TopicViewHolder from the parent's
 * context and the parent itself.
 */
package unnamed;

import android.view.ViewGroup;

public class TweetViewHolderFactory extends BaseItemBinder2<TopicItem.Entry, TopicViewHolder> {

    public TweetViewHolderFactory() {
        super(TopicItem.Entry.class);
    }

    @Override
    public TopicViewHolder createViewHolder(ViewGroup parent)
    {
        return new TopicViewHolder(parent.getContext(), parent);
    }
}
