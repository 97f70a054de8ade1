/*
 * Drives a tray of super-heart gift items. loadGifts fetches the gifts, applyGifts resolves their
 * styles and builds the items, and saveItems stores them and refreshes balance-dependent state.
 * The coin balance kept in shared preferences is observed, so each balance change re-marks which
 * items are affordable and updates the view. bindUser starts the avatar load, and the loaded
 * bitmap is forwarded to the view. All subscriptions share one CompositeDisposable that destroy
 * clears, and every call into the view is skipped while no view is attached.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Pair;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.android.api.PsUser;
import tv.periscope.android.api.service.payman.PaymanService;
import tv.periscope.android.api.service.payman.pojo.Gift;
import tv.periscope.android.api.service.payman.pojo.SuperHeartStyle;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;
import io.reactivex.disposables.CompositeDisposable;

public class GiftTrayPresenter implements ListItemSource, ImageUrlLoader.Callback, ScrollStateTracker.Listener
{
    private final int avatarSize;
    private final CoinBalanceStore coinBalance;
    private final Context context;
    private final CompositeDisposable disposables;
    private final SuperHeartDrawableProvider giftService;
    private final GiftCatalog giftStore;
    private final SuperHeartItemFactory itemFactory;
    private final SuperHeartItemStore itemStore;
    /**
     * Assigned from outside. Null means no view is attached, and each use is guarded by a null
     * check.
     */
    protected GiftTrayView listener;
    private final ChatMessageSender messageSender;
    /**
     * onPromptShown acts only while this is true. It then clears this flag and sets promptShown.
     */
    private boolean pendingPrompt;
    private boolean promptShown;
    private final String promptText;
    private final Message promptMessage;
    private final ImageUrlLoader profileImageLoader;
    private final ItemCallback styleStore;
    /**
     * Passed to buildSuperHeartItems whenever a new item list is built.
     */
    private int superHeartCount;
    private final CountsRepository superHeartStore;
    private PsUser user;
    
    public GiftTrayPresenter(final Context context, final SuperHeartItemStore itemStore, final ImageUrlLoader profileImageLoader, final SharedPreferences sharedPreferences, final PaymanService paymanService, final SuperHeartItemFactory itemFactory, final ChatMessageSender messageSender, final SuperHeartDrawableProvider giftService) {
        this.context = context;
        this.profileImageLoader = profileImageLoader;
        this.itemStore = itemStore;
        this.itemFactory = itemFactory;
        this.messageSender = messageSender;
        this.coinBalance = new SharedPreferencesCoinBalance(sharedPreferences);
        this.styleStore = new PreferencesStyleStore(sharedPreferences);
        this.giftService = giftService;
        // One coin balance instance is shared by the presenter, the gift repository and the
        // super-heart repository.
        this.giftStore = new GiftsCatalogRepository(paymanService, this.coinBalance);
        this.superHeartStore = new PaymanBalanceRepository(paymanService, this.coinBalance, new SuperHeartPreferences(sharedPreferences));
        this.disposables = new CompositeDisposable();
        this.promptMessage = Message.builder().type(MessageType.LocalPromptGenericMessage).body(context.getResources().getString(GiftTrayStrings.promptMessage)).build();
        this.promptText = context.getResources().getString(GiftTrayStrings.promptText);
        this.avatarSize = context.getResources().getDimensionPixelSize(GiftTrayDimens.avatarSize);
        // Each emission triggers refreshBalance. The emitted value is ignored, and the balance is
        // read again from the store.
        this.disposables.add(this.coinBalance.observeBalance().subscribeWith(new ClickObserver<Long>() {
            @Override
            public void onNext(final Long n) {
                GiftTrayPresenter.this.refreshBalance();
            }
        }));
    }
    
    /**
     * Linear scan that returns the first selected item. It returns null if no item is selected or
     * the store is empty.
     */
    private SuperHeartItem findSelectedItem() {
        for (int i = 0; i < this.itemStore.size(); ++i) {
            final SuperHeartItem item = this.itemStore.get(i);
            if (item.selected) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Collects each gift's style in list order, then asks giftService for those styles in one
     * call.
     */
    private Observable<List<SuperHeartStyle>> loadStyles(final List<Gift> list) throws Exception {
        final List<String> styles = new ArrayList<>(list.size());
        for (final Gift gift : list) {
            styles.add(gift.style);
        }
        return this.giftService.fetchStyles(styles);
    }
    
    private void applyGifts(final List<Gift> gifts) {
        // Wrapping the list in Observable.just runs loadStyles, which may throw, inside the
        // stream. Its failure therefore reaches the observer instead of the caller.
        this.disposables.add(Observable.just(gifts).flatMap(list -> this.loadStyles(list)).subscribeWith(new ClickObserver<List<SuperHeartStyle>>() {
            @Override
            public void onNext(final List<SuperHeartStyle> styles) {
                // Items are built from the gifts, the resolved styles and the current
                // superHeartCount. selectFirstItem is then applied with the style store before the
                // items are saved.
                final List<SuperHeartItem> buildSuperHeartItems = SuperHeartGifts.buildSuperHeartItems(gifts, styles, GiftTrayPresenter.this.superHeartCount);
                SuperHeartGifts.selectFirstItem(buildSuperHeartItems, GiftTrayPresenter.this.styleStore);
                GiftTrayPresenter.this.saveItems(buildSuperHeartItems);
            }
        }));
    }
    
    private void updateItemStates(final long n) {
        for (int i = 0; i < this.itemStore.size(); ++i) {
            final SuperHeartItem item = this.itemStore.get(i);
            // An item is affordable when the balance is at least its cost. For example, a balance
            // of 50 makes a 50-cost item affordable but not a 51-cost one.
            item.affordable = (n >= item.cost);
        }
    }
    
    private void loadSuperHeartCount() {
        // When the subscription completes, the attached view, if any, receives onSeek with the
        // current coin balance.
        this.disposables.add(this.superHeartStore.a().subscribeWith(new ClickObserver<Pair<Long, Long>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                final GiftTrayView listener = GiftTrayPresenter.this.listener;
                if (listener != null) {
                    listener.onSeek(GiftTrayPresenter.this.coinBalance.getBalance());
                }
            }
        }));
    }
    
    /**
     * Affordability is recomputed only when some item is selected. If a view is attached, it gets
     * the balance through onTick and is asked to refresh its items either way.
     */
    private void refreshBalance() {
        final long balance = this.coinBalance.getBalance();
        if (this.findSelectedItem() != null) {
            this.updateItemStates(balance);
        }
        final GiftTrayView listener = this.listener;
        if (listener != null) {
            listener.onTick(balance);
            this.listener.refreshItems();
        }
    }
    
    /**
     * The items are stored before refreshBalance, so affordability is computed against the new
     * list.
     */
    private void saveItems(final List<SuperHeartItem> list) {
        this.itemStore.setItems(list);
        this.refreshBalance();
    }
    
    public void destroy() {
        // clear disposes the current subscriptions but leaves the container usable, so later loads
        // can still add subscriptions.
        this.disposables.clear();
    }
    
    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        final GiftTrayView listener = this.listener;
        if (listener != null) {
            listener.onFrameReady(bitmap);
        }
    }
    
    @Override
    public void onError(final Exception ex) {
    }
    
    @Override
    public void onLoadStarted() {
    }
    
    /**
     * Only a pending prompt is acted on. The prompt message is sent if a sender exists, then the
     * flags flip, so repeat calls do nothing until pendingPrompt is true again.
     */
    @Override
    public void onPromptShown() {
        if (!this.pendingPrompt) {
            return;
        }
        final ChatMessageSender messageSender = this.messageSender;
        if (messageSender != null) {
            messageSender.send(this.promptMessage);
        }
        this.promptShown = true;
        this.pendingPrompt = false;
    }
    
    /**
     * A null user fails with NullPointerException. The presenter is the image callback, so the
     * avatar arrives in onBitmapLoaded. The super-heart count is loaded only if a view is attached
     * at bind time.
     */
    public void bindUser(final PsUser user) {
        this.user = user;
        this.profileImageLoader.loadImage(this.context, user.getProfileUrlMedium(), this.avatarSize, this.avatarSize, this);
        final GiftTrayView listener = this.listener;
        if (listener != null) {
            listener.onTick(this.coinBalance.getBalance());
            this.loadSuperHeartCount();
        }
    }
    
    public void loadGifts() {
        this.disposables.add(this.giftStore.a().subscribeWith(new ClickObserver<List<Gift>>() {
            @Override
            public void onNext(final List<Gift> list) {
                // An empty gift list is ignored and leaves any existing items in place.
                if (list.size() > 0) {
                    GiftTrayPresenter.this.applyGifts(list);
                }
            }
        }));
    }
}
