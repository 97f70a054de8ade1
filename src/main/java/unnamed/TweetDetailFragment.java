package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;

/**
 * Timeline fragment for the tweet detail screen.
 */
public class TweetDetailFragment extends BaseTimelineFragment implements MenuProvider
{
	/** Emits the value of {@code i().x5().e()} after a response handled by the view model. */
	private final Subject<Integer> scrollSubject = Subject.h();

	private final CompositeDisposable disposables = new CompositeDisposable();

	/** The DetailViewModel associated with this tweet timeline. */
	private final DetailViewModel detailViewModel;

	private final IdSetProvider conversationItems;

	private final ContainerConversationArgs tweetArgs;

	private final TweetActionSender tweetActionSender;
	private final Navigator tweetActionHandler;

	private ImpressionBatcher scrollHelper;

	/** Cached view whose height follows its visible area. */
	private View anchorView;

	/** Global layout listener that keeps the anchor height in sync. */
	private final ViewTreeObserver.OnGlobalLayoutListener anchorLayoutListener = this::updateAnchorHeight;
	private final LaunchEventTracker renderTracker;

	/** Whether the render event tracking has been scheduled. */
	private boolean isMeasuring;

	/** Whether a fetch of type 14 completed and the loading state is still to be reset. */
	private boolean isPendingScroll;

	public TweetDetailFragment(TimelineDependencies dependencies,
							   ContainerConversationArgs arguments,
							   TimelineIdentifier identifier,
							   TimelineArgs timelineArgs,
							   LaunchEventTracker renderTracker,
							   ItemActionListener<Tweet> actionListener,
							   LingerImpressionHelper<TimelineItem5> lingerImpressionHelper,
							   FollowManager followManager,
							   InlineDismissController inlineDismissController,
							   ItemCollectionProvider<TimelineItem5> itemCollectionProvider,
							   Context context,
							   MediaPrefetcher mediaPrefetcher,
							   TimelineItemScribeReporter scribeReporter,
							   TimelinePinnedHeaderAdapter pinnedHeaderAdapter,
							   DmSearchAdapterSpec<TimelineItem5> adapterFactory,
							   ResultsHolder<SearchResult> searchResultsHolder,
							   ViewportController viewportController,
							   ScribeAssociation scribeAssociation,
							   IdSetProvider conversationItems,
							   DetailViewModel detailViewModel,
							   ResultsHolder<MenuEvent> menuEventResultsHolder,
							   Navigator<?> tweetActionHandler,
							   TweetActionSender tweetActionSender)
	{

		super(dependencies,
				identifier,
				timelineArgs,
				actionListener,
				lingerImpressionHelper,
				followManager,
				inlineDismissController,
				itemCollectionProvider,
				context,
				mediaPrefetcher,
				scribeReporter,
				pinnedHeaderAdapter,
				adapterFactory,
				searchResultsHolder,
				viewportController,
				scribeAssociation);

		tweetArgs = arguments;
		this.detailViewModel = detailViewModel;
		this.tweetActionHandler = tweetActionHandler;
		this.renderTracker = renderTracker;
		// setupListeners creates scrollHelper. onLoadingEvent and Z2 dereference it, so this call
		// must come before any fetch event can arrive.
		setupListeners();
		detailViewModel.D(this);

		this.conversationItems = conversationItems;
		this.tweetActionSender = tweetActionSender;

		// Runs u() once on the first layout pass, then unregisters itself so later layouts skip
		// it.
		this.e().getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				getViewModelOf(TweetDetailFragment.this).u();
				e().getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

		// Only MenuCreate events reach handleActionEvent. Other menu events are filtered out.
		Subscriptions.subscribeWithCompletion(EventFilterKt.eventsOfType(menuEventResultsHolder, MenuEvent.MenuCreate.class), this::handleActionEvent);
	}

	private void updateMenu(Menu menu)
	{
		// h is called only when k accepts this fragment and menu.
		if(P0().k(this, menu))
		{
			P0().h(this);
		}
	}

	private void exitWithAnalytics()
	{
		// The metric is recorded even when c1() is false and the host stays open.
		Metrics.g()
				.b(ToastResources.resLowerT6, 1);
		if(c1())
		{
			f0.finish();
		}
	}

	private View getAnchorView()
	{
		// A null lookup is not cached, so the view is searched again on the next call.
		if(anchorView == null)
		{
			anchorView = i().C5().getView().findViewById(ResIds2.firstResId);
		}
		return anchorView;
	}

	private boolean hasConversationItems()
	{
		return !conversationItems.getIds().isEmpty();
	}

	private void handleActionEvent(MenuEvent.MenuCreate event)
	{
		updateMenu(event.getMenu());
	}

	/**
	 * Hands the loaded tweet, if any, to the navigator.
	 */
	private void onTweetLoaded(Tweet tweet) throws Exception
	{
		// A null tweet is ignored. Otherwise the sender is notified before the navigator gets the
		// args.
		if(tweet != null)
		{
			TweetContentViewArgs args = TweetContentViewArgs.fromTweet(tweet);
			tweetActionSender.d();
			tweetActionHandler.c(args);
		}
	}

	/**
	 * Updates the loading state when a fetch starts.
	 *
	 * @param fetchState the started fetch
	 */
	private void onStateChange(FetchResult2.FetchStarted fetchState)
	{
		switch(fetchState.getFetchType())
		{
			// Type 3 sets Z5(true). It is cleared again by L2, m3, or F1 once items exist.
			case 3:
				i().Z5(true);
				break;
			case 14:
				// A new type-14 fetch cancels any reset still pending from the previous one.
				isPendingScroll = false;
				i().a6(true);
				break;
		}
	}

	private void onLoadingEvent(FetchResult2.FetchComplete event)
	{
		switch(event.getFetchType())
		{
			case 3:
				detailViewModel.z();
				break;
			case 14:
				// The a6 reset waits for the next item list, in F1.
				isPendingScroll = true;
				break;
		}

		// Runs for every completed fetch type, not only 3 and 14.
		DetailViewModel.A(event.b(), scrollHelper, i0);
	}

	/**
	 * Retries when the snackbar action is clicked.
	 * @param v ignored view
	 */
	private void onRetryClick(View v)
	{
		// Retry always passes 3, whatever error put up the snackbar.
		openConversationAt(3);
	}

	/**
	 * Reports the render event on the next draw of the list.
	 */
	private void scheduleRenderTracking()
	{
		// This class never clears isMeasuring, so render tracking is scheduled at most once.
		isMeasuring = true;
		i().C5().y(new ViewTreeObserver.OnPreDrawListener()
		{
			@Override
			public boolean onPreDraw()
			{
				// Store the render event.
				renderTracker.a(LaunchEventTracker.LaunchEvent.TIMELINE_CACHE_LOAD_RENDER);

				// The listener removes itself after the first pre-draw. Returning true lets that
				// draw go ahead.
				i().C5().t(this);
				return true;
			}
		});
	}

	private static void setViewHeight(View v, int height)
	{
		ViewGroup.LayoutParams params = v.getLayoutParams();
		// This runs from a global layout listener. Requesting layout only on an actual change
		// stops each pass from triggering another.
		if(height != params.height)
		{
			params.height = height;
			v.requestLayout();
		}
	}

	private boolean shouldRequestMore(ItemList4<TimelineItem5> items)
	{
		// Requires the argument flag I(), a non-empty list, and no render tracking already
		// scheduled.
		return (((ContainerConversationArgs) ObjectUtils.a(o2())).I() && !items.isEmpty() && !isMeasuring);
	}

	/**
	 * Creates the scroll helper and registers the fetch and layout listeners.
	 */
	private void setupListeners()
	{
		this.scrollHelper = new ImpressionBatcher(I0(), D0(), TweetDetailFragment::nullTweet, l0);
		j0.K4(this::onStateChange);
		j0.M4(this::onLoadingEvent);
		i().e().getView()
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(anchorLayoutListener);
	}

	/**
	 * Called when the view tree observer fires the global layout listener.
	 */
	private void updateAnchorHeight()
	{
		View anchor = getAnchorView();

		// Skips until both views have a non-zero measured height, which is not the case before
		// their first layout.
		if(anchor != null && i().e().getView().getMeasuredHeight() != 0 && i().C5().getView().getMeasuredHeight() != 0)
		{
			// Get the anchor view's visible height.
			Rect rect = new Rect();
			// A detached grandparent or an anchor with no visible rect collapses the anchor to
			// height 0.
			boolean visible = anchor.getParent()
					.getParent() != null && anchor.getGlobalVisibleRect(rect);
			int visibleHeight = visible ? rect.height() : 0;
			setViewHeight(anchor, visibleHeight);
		}
	}

	/**
	 * Returns the detail view model of this fragment.
	 */
	public DetailViewModel getDetailViewModel()
	{
		return detailViewModel;
	}

	/**
	 * Called with the updated item list.
	 *
	 * @param itemList the current items
	 */
	@Override
	protected void F1(ItemList4<TimelineItem5> itemList)
	{
		super.F1(itemList);
		detailViewModel.G(itemList);

		if(isPendingScroll)
		{
			// The flag is cleared first, so a6(false) runs once per completed type-14 fetch.
			isPendingScroll = false;
			i().a6(false);
		}

		if(shouldRequestMore(itemList))
		{
			scheduleRenderTracking();
		}

		// Z5 is cleared here only when items exist and the conversation id set is empty.
		if(itemList.getSize() != 0 && !hasConversationItems())
		{
			i().Z5(false);
		}
	}

	@Override
	protected void L2(FetchResult2.FetchAborted event)
	{
		// Z5 is cleared for every aborted fetch type, before the type is dispatched.
		i().Z5(false);
		switch(event.getFetchType())
		{
			case 3:
				// Only type 3 shows the retry snackbar. Other types get the base handling.
				showSnackbar(wxu.k);
				break;
			default:
				super.L2(event);
		}
	}

	public Subject<Integer> getScrollSubject()
	{
		return scrollSubject;
	}

	/**
	 * Adds a binder that reports show-more items of types 7, 9 and 10 to the scroll helper.
	 *
	 * @param dispatcher this component's bound dispatcher
	 */
	@Override
	protected void P2(TileItemProvider<TimelineItem5> dispatcher)
	{
		super.P2(dispatcher);
		dispatcher.S(new k82<TimelineItem5>()
		{
			@Override
			public void g(BaseListAdapter<? extends TimelineItem5, HeldViewHolder2> binder, HeldViewHolder2 holder, TimelineItem5 object)
			{
				if(object instanceof ShowMoreItem)
				{
					ShowMoreItem item = (ShowMoreItem) ObjectUtils.a(object);
					// Only show-more items of types 7, 9 and 10 reach the scroll helper. Others
					// are ignored.
					switch(item.l.b)
					{
						case 9:
						case 10:
						case 7:
							getScrollHelperOf(TweetDetailFragment.this).b(i0, item.l);
							break;
					}
				}
			}
		});
	}

	/**
	 * Resets the anchor view height
	 */
	void resetAnchorHeight()
	{
		View anchor = getAnchorView();
		if(anchor != null)
		{
			setViewHeight(anchor, ViewUtils.o(f0));
		}
	}

	/**
	 * Shows an indefinite snackbar with the given message and a retry action.
	 *
	 * @param error the message string resource
	 */
	public void showSnackbar(int error)
	{
		smy.d(f0, this.e().getView(), f0.getString(error), -2)
				.e0(f0.getString(wxu.l), this::onRetryClick)
				.R();
	}

	@Override
	protected boolean V1()
	{
		return true;
	}

	@Override
	public int Z0(ToolbarHost host)
	{
		return 2;
	}

	@Override
	protected void Z2(UserIdentifier userIdentifier)
	{
		super.Z2(userIdentifier);
		// The scroll helper's c() runs after the base handling of the new user.
		this.scrollHelper.c();
	}

	/**
	 * Intentionally does nothing.
	 */
	@Override
	protected void b3()
	{
	}

	@Override
	public boolean e1()
	{
		// Mirrors z2. Returns false when the list holds exactly one item equal to
		// detailViewModel.i(); otherwise it defers to super.e1().
		return (!X0() || !(N0().d() == 1) || !(N0().getItem(0))
				.equals(detailViewModel.i())) && super.e1();
	}

	/**
	 * Opens the current tweet when the matching menu item is selected.
	 *
	 * @param item the selected menu item.
	 * @return {@code true} if the item was consumed.
	 */
	@Override
	public boolean g(MenuItem item)
	{
		if(item.getItemId() == hgu.d)
		{
			// take(1) handles only the first value. The subscription is held in disposables, which
			// B1 disposes.
			disposables.d(detailViewModel.w()
					.take(1)
					.map(TweetDetailFragment::extractTweet)
					.subscribe(this::onTweetLoaded));
			return true;
		}

		return super.g(item);
	}

	@Override
	protected boolean h1()
	{
		return true;
	}

	/**
	 * Adapter factory.
	 */
	@Override
	protected AdapterFactory2 E0()
	{
		return new AutoRefreshPolicy(this::k2, false, true, this);
	}

	@Override
	public ViewHost.ListOptions A0(ViewHost.ListOptions options)
	{
		options.r("tweet_detail");
		return options;
	}

	/**
	 * Skips the default behaviour for tweets marked with "skip_tweet_detail".
	 */
	@Override
	protected void A1()
	{
		Tweet hint = tweetArgs.getContextualTweet();
		// A missing contextual tweet keeps the default behaviour. Only the author id
		// "skip_tweet_detail" skips it.
		if(hint == null || !"skip_tweet_detail".equals(hint.getAuthorId()))
		{
			super.A1();
		}
	}

	@Override
	public void B1()
	{
		i().e().getView()
				.getViewTreeObserver()
				.removeOnGlobalLayoutListener(anchorLayoutListener);
		super.B1();
		disposables.dispose();
	}

	public void openConversationAt(int contentId)
	{
		j2(contentId);
	}

	@Override
	public void m3(int errorResId)
	{
		this.showSnackbar(errorResId);
		i().Z5(false);
	}

	@Override
	protected void w2(HttpResponse response, int lastId)
	{
		// Unhandled responses go to super. Handled ones emit the scroll value, or exit when
		// x5().g() is null.
		if(!detailViewModel.m(response, lastId))
		{
			super.w2(response, lastId);
		}
		else if(i().x5()
				.g() != null)
		{
			scrollSubject.onNext(i().x5()
					.e());
		}
		else
		{
			exitWithAnalytics();
		}
	}

	/**
	 * Inflates the options menu.
	 *
	 * @param host the menu host
	 * @param menu the options menu
	 */
	@Override
	public boolean x1(ToolbarHost host, Menu menu)
	{
		host.inflateMenu(itu.a, menu);
		return true;
	}

	@Override
	protected boolean z2()
	{
		// True for a single item equal to detailViewModel.i(); otherwise this defers to
		// super.z2().
		return (X0() && N0().d() == 1 && N0().getItem(0)
				.equals(detailViewModel.i())) || super.z2();
	}

	/**
	 * Returns the tweet held by the given item.
	 *
	 * @param item the item to extract the tweet from
	 * @return the item's tweet
	 * @throws Exception if an exception occurs
	 */
	private static Tweet extractTweet(TimelineItem3 item) throws Exception
	{
		return item.l;
	}

	/**
	 * Always supplies no tweet.
	 *
	 * @return {@code null}
	 */
	private static Tweet nullTweet()
	{
		return null;
	}

	static DetailViewModel getViewModelOf(TweetDetailFragment fragment)
	{
		return fragment.detailViewModel;
	}

	static LaunchEventTracker getRenderTrackerOf(TweetDetailFragment fragment)
	{
		return fragment.renderTracker;
	}

	static ImpressionBatcher getScrollHelperOf(TweetDetailFragment fragment)
	{
		return fragment.scrollHelper;
	}

}
