/*
 * Tweet list row that hands binding to a presenter and an event handler, and can realign the start
 * edge of two child views. bindItem only acts when the four-argument constructor supplied a
 * presenter, adapter and handler. The one-argument constructor leaves them null, so binding
 * through that instance does nothing. The adapter position is stored through setPosition and read
 * back by getPosition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ConstrainedViewHolder
        extends TweetRow implements PositionAware
{
	private TranslatableTweetPresenter viewBinder;
	private TweetListAdapter adapter;
	private TweetEventHandler eventHandler;
	/**
	 * The position of the item in the adapter.
	 */
	private int position;

	public ConstrainedViewHolder(View itemView)
	{
		super(itemView);
	}

	public ConstrainedViewHolder(View itemView,
			TranslatableTweetPresenter viewBinder,
			TweetListAdapter adapter,
			TweetEventHandler eventHandler)
	{
		super(itemView);
		this.viewBinder = viewBinder;
		this.adapter = adapter;
		this.eventHandler = eventHandler;
	}

	/**
	 * The view's parent must be a ConstraintLayout. A view that is missing or has no parent is
	 * skipped.
	 */
	private void adjustStartMargin(int resId)
	{
		View v = getHeldView().findViewById(resId);
		if (null != v && null != v.getParent())
		{
			ConstraintLayout parent = (ConstraintLayout) v.getParent();
			ConstraintSet cs = new ConstraintSet();
			// Cloning copies the parent's current constraints, so only this view's anchors change
			// when applyTo writes the set back.
			cs.clone(parent);
			cs.clear(v.getId(), 7);
			cs.connect(v.getId(), 6, parent.getId(), 6);
			cs.applyTo(parent);

			// new start margin for this item
			final int margin = ColorResolver2.resolveDimension(v.getContext(), R.attr.contentMarginStart, R.dimen.content_margin_start);
			ViewGroup.MarginLayoutParams p = (ConstraintLayout.LayoutParams) v.getLayoutParams();
			p.setMarginStart(margin);
			v.setLayoutParams(p);
		}
	}

	/**
	 * Binds the tweet to the presenter and notifies the event handler.
	 *
	 * @param item
	 * 		The data to bind to the view.
	 */
	public void bindItem(Tweet2 item)
	{
		// The presenter binds first. The translation goes to the handler only for translatable
		// tweets, and that happens before the presenter is handed over.
		if (null != eventHandler &&
				null != adapter &&
				null != viewBinder)
		{

			viewBinder.bindTweet(item);
			if (TweetChecks.isTranslatable(item))
			{
				eventHandler.bindTranslation(adapter, item.data.translation);
			}
			eventHandler.bindPresenter(adapter, viewBinder);
		}
	}

	public int getPosition()
	{
		return position;
	}

	@Override
	public void setPosition(final int position)
	{
		this.position = position;
	}

	public void applyMarginsIfEnabled()
	{
		if (new TopicContextControlsHelper().isAlignmentEnabled())
		{
			adjustStartMargin(R.id.indicator_dots);
			adjustStartMargin(R.id.context_metadata);
		}
	}
}
