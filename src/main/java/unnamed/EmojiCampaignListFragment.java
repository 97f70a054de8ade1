/*
 * Shows a list of emoji campaigns fed by CampaignRepository, with a header of counts, a refresh
 * button and two filter switches. Campaign data reaches bindItems on the main thread, both from
 * the subscription opened in the constructor and from each refresh. A refresh first clears the
 * image caches and a schema table on BackgroundExecutor, then asks the repository again. bindItems
 * turns each CampaignEmoji into a CampaignItem, fills the header and installs an adapter, and the
 * switches later rebuild that adapter from the stored items. The adapter binds each row's text,
 * dates, image and status icon, and loads an optional animation through the shared
 * LottieCompositionCache.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.twitter.database.schema.GlobalSchema;
import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.ui.components.text.legacy.TypefacesTextView;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import javax.inject.Provider;

public class EmojiCampaignListFragment extends SearchActivity2 {

    /**
     * Row adapter over CampaignItem; rows are recycled, so everything a row shows, including its
     * pending animation load, is reset on every bind.
     */
    private static class CampaignItemAdapter extends ArrayAdapter<CampaignItem> {
        private final LottieCompositionCache lottieProvider;

        /**
         * Runs as the load callback and plays in the view captured when the row was bound.
         */
        private static void playAnimation(final LottieAnimationView animationView, LottieResult result) {
            animationView.setComposition(result.composition);
            animationView.playAnimation();
        }

        public View getView(int position, View view, ViewGroup parent) {
            // Inflates only when the list offers no recycled row; a recycled row keeps its old
            // content until the lines below overwrite it.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(Layouts.emoji_campaign_item, parent, false);
            }
            CampaignItem item = getItem(position);
            ((TypefacesTextView) view.findViewById(AndroidIds.title)).setText(item.title);
            // Both dates use the same formatting flags and come from the item's millisecond
            // timestamps.
            String dateStart = DateUtils.formatDateTime(getContext(), item.startMillis, 17);
            String dateEnd = DateUtils.formatDateTime(getContext(), item.endMillis, 17);
            ((TypefacesTextView) view.findViewById(AndroidIds.start_date)).setText(dateStart);
            ((TypefacesTextView) view.findViewById(AndroidIds.end_date)).setText(dateEnd);
            ((FrescoMediaImageView) view.findViewById(AndroidIds.campaign_image)).setImageRequest(ImageRequest.fromUrl(item.imageUrl));
            boolean active = item.active;
            ImageView statusImageView = (ImageView) view.findViewById(AndroidIds.active_indicator);
            // Icon and tint both switch on the active flag, so a recycled row never keeps the
            // previous item's status.
            statusImageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), active ? ActionStringIds.ic_active : Drawables.ic_inactive));
            statusImageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), active ? Colors.active : ColorIds2.inactive));
            final LottieAnimationView lottieView = (LottieAnimationView) view.findViewById(AndroidIds.animation_view);
            // The row's earlier binding may have left an animation playing and a load pending in
            // the view tag; both are stopped and the tag cleared before this item is bound.
            lottieView.cancelAnimation();
            Future lottieRequest = (Future) lottieView.getTag();
            if (lottieRequest != null) {
                lottieRequest.cancel(true);
                lottieView.setTag(null);
            }
            if (item.animationUrl != null) {
                lottieView.setVisibility(0);
                // The new load is kept in the tag so the next rebind of this row can cancel it.
                PendingResult lottieRequest2 = this.lottieProvider.load(new LocalFileRequest.Builder(item.animationUrl).build());
                lottieRequest2.addCallback((Callback4<LottieResult>) result -> playAnimation(lottieView, result));
                lottieView.setTag(lottieRequest2);
            } else {
                lottieView.setVisibility(8);
            }
            return view;
        }

        /**
         * Resource id 0 is passed because getView always inflates its own layout instead of
         * relying on the ArrayAdapter default.
         */
        CampaignItemAdapter(Context context, List<CampaignItem> items, LottieCompositionCache lottieComposition) {
            super(context, 0, items);
            this.lottieProvider = lottieComposition;
        }
    }
    /**
     * Flattened form of one CampaignEmoji for the adapter; animationUrl is null when the emoji has
     * no animation assets.
     */
    static class CampaignItem {
        public boolean active;
        public String imageUrl;
        public long startMillis;
        public long endMillis;
        public String title;
        public String animationUrl;

        CampaignItem(String title, String imageUrl, boolean active, long startMillis, long endMillis, String animationUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.active = active;
            this.startMillis = startMillis;
            this.endMillis = endMillis;
            this.animationUrl = animationUrl;
        }
    }
    private final CampaignRepository campaignRepository;
    /**
     * Replaced with a fresh list on every bindItems and read by buildAdapter; null until the first
     * bind.
     */
    private List<CampaignItem> items;
    /**
     * Created on the first bind and reused afterwards, so the header is added to the list only
     * once.
     */
    private View headerView = null;
    /**
     * Looked up again on every bind.
     */
    private ListView listView;
    private final Prefs settings;
    private final ImageStore imageStore;
    private final LottieCompositionCache lottieCache;
    /**
     * Used only to inflate the header, apart from the inflater handed to the superclass.
     */
    private final LayoutInflater inflater;

    public EmojiCampaignListFragment(Intent intent, ViewLifecycle2 viewLifecycle,
                                     Resources resources, RequestFactory requestFactory,
                                     Provider<ContentHost> contentHostProvider, ResultSink resultSink, androidx.fragment.app.FragmentActivity fragmentActivity,
                                     ActivityHost activityHost, TweetComposeListener tcl, LayoutInflater inflater,
                                     EventSource<MenuEvent> optionsMenuDispatcher, UserIdentifier userIdentifier,
                                     Graph graph, ScrollController scrollController, ProgressController progressController,
                                     MenuHost menuHost, MenuController menuController, SearchBoxHost searchBoxHost,
                                     Navigator<?> navigator, SearchRequestListener searchRequestListener,
                                     LayoutInflater inflater2, ImageDependencies imageDeps,
                                     CampaignRepository campaignRepository, Prefs settings) {
        super(intent, viewLifecycle, resources, requestFactory, contentHostProvider, resultSink, fragmentActivity, activityHost, tcl, inflater, optionsMenuDispatcher, userIdentifier, graph, scrollController, progressController, menuHost, menuController, searchBoxHost, navigator, searchRequestListener);
        this.campaignRepository = campaignRepository;
        this.settings = settings;
        this.imageStore = imageDeps.getImageStore();
        this.lottieCache = imageDeps.getLottieCache();
        this.inflater = inflater2;

        EmojiCampaignListFragment self = this;
        // Results are observed on the main thread because bindItems touches views; the
        // subscription is opened here, during construction.
        campaignRepository.getCampaigns().observeOn(Schedulers2.mainThread()).subscribe(items -> self.bindItems(items));
    }
    /**
     * Wrapper used as the method reference for buildAdapter's animation filter; a null item counts
     * as having no animation.
     */
    public static boolean hasAnimation(CampaignItem item) {
        return hasAnimationUrl(item);
    }
    /**
     * A null item counts as not selected; otherwise the item's active flag decides.
     */
    public static boolean isSelectedItem(CampaignItem item) {
        return isSelected(item);
    }
    /**
     * Filters apply one after the other, each copying its result, so with both switches on only
     * items passing both remain; with both off the adapter is built on the items list itself.
     */
    private CampaignItemAdapter buildAdapter(boolean onlyActive, boolean onlyAnimated) {
        List<CampaignItem> filteredItems = items;
        if (onlyActive) {
            filteredItems = ActionList.copyOf(IterablesUtil.filter(filteredItems, SingletonPredicate2.INSTANCE));
        }
        if (onlyAnimated) {
            filteredItems = ActionList.copyOf(IterablesUtil.filter(filteredItems, EmojiCampaignListFragment::hasAnimation));
        }
        return new CampaignItemAdapter(context, filteredItems, lottieCache);
    }
    /**
     * Runs from reload on BackgroundExecutor; the file cache is always cleared, the disk and
     * bitmap caches only when the image store provides them, and then the TimelineItemEditor table
     * is cleared through the settings schema.
     */
    private void clearCaches() {
        imageStore.getFileCache().clear();
        DiskCache bitmapStore = imageStore.getDiskCache();
        if (bitmapStore != null) {
            bitmapStore.clear();
        }
        KeyValueCache<String, Bitmap> bitmapCache = imageStore.getBitmapCache();
        if (bitmapCache != null) {
            bitmapCache.clear();
        }
        GlobalSchema cache = (GlobalSchema) settings.getSchema();
        SchemaWriter.of(cache).clear(TimelineItemSpec.TimelineItemEditor.class);
    }
    /**
     * Caches are cleared before the refresh request is made, and the refreshed list is observed on
     * the main thread, so bindItems runs there even though reload starts in the background.
     */
    private void reload() {
        clearCaches();
        EmojiCampaignListFragment self = this;
        campaignRepository.refreshCampaigns().observeOn(Schedulers2.mainThread()).subscribe(items -> self.bindItems(items));
    }
    /**
     * Returns the URL of the first animation asset, or null when the list is null or empty; assets
     * [x, y] give x's url.
     */
    private String getFirstUrl(CampaignEmoji item) {
        AnimationAsset asset = null;
        List<AnimationAsset> assets = item.animations;
        if (assets != null && !assets.isEmpty()) {
            asset = assets.get(0);
        }
        return asset != null ? asset.url : null;
    }
    private static boolean isSelected(CampaignItem item) {
        return item != null && item.active;
    }
    private static boolean hasAnimationUrl(CampaignItem item) {
        return item != null && item.animationUrl != null;
    }
    private void onRefreshClick(View view) {
        EmojiCampaignListFragment self = this;
        // Hands the reload to BackgroundExecutor instead of running it inside the click handler.
        BackgroundExecutor.execute(() -> self.reload());
    }
    /**
     * Reads both switches rather than only the one that changed, so the two filters always combine
     * and only items passing both stay listed.
     */
    private void onSwitchChanged(Switch activeSwitch, Switch animatedSwitch, CompoundButton buttonView, boolean isChecked) {
        listView.setAdapter(buildAdapter(activeSwitch.isChecked(), animatedSwitch.isChecked()));
    }
    private void bindItems(List<CampaignEmoji> items) {
        long activeCampaigns = 0;
        long activeItems = 0;
        // Image URLs stand for campaigns: a campaign is counted, and its image prefetched at 200
        // by 200, only the first time its URL appears, using that first item's active flag.
        Set<String> campaignUrlSet = ConcurrentSets.newSet();
        for (CampaignEmoji item : items) {
            if (item.isActive()) {
                activeItems++;
            }
            // Example: A(url u, active), B(url u, inactive), C(url v, inactive), D(no url, active)
            // give "4 Emoji (2 Active)" and "2 Campaigns (1 Active)"; items without a URL count
            // only as emoji.
            if (item.imageUrl != null && !campaignUrlSet.contains(item.imageUrl)) {
                if (item.isActive()) {
                    activeCampaigns++;
                }
                campaignUrlSet.add(item.imageUrl);
                ImageRequest imageRequest = new ImageRequest.Builder(item.imageUrl).size(Size3.of(200, 200)).build();
                imageStore.prefetch(imageRequest);
            }
        }
        listView = (ListView) findViewById2(AndroidIds.campaign_list);
        if (headerView == null) {
            headerView = inflater.inflate(Layouts.emoji_campaign_header, null);
            listView.addHeaderView(headerView);
        }
        EmojiCampaignListFragment self = this;
        ((TypefacesTextView) headerView.findViewById(AndroidIds.refresh_button)).setOnClickListener(view -> self.onRefreshClick(view));
        TextView summaryView1 = (TypefacesTextView) headerView.findViewById(AndroidIds.emoji_count);
        // Locale.ENGLISH keeps the number formatting the same whatever the device locale.
        summaryView1.setText(String.format(Locale.ENGLISH, "%d Emoji (%d Active)", items.size(), activeItems));
        TextView summaryView2 = (TypefacesTextView) headerView.findViewById(AndroidIds.campaign_count);
        summaryView2.setText(String.format(Locale.ENGLISH, "%d Campaigns (%d Active)", campaignUrlSet.size(), activeCampaigns));
        TextView refreshView = (TypefacesTextView) headerView.findViewById(AndroidIds.last_refresh);
        // The repository reports seconds, while the formatter is given milliseconds.
        long millis = TimeUnit.SECONDS.toMillis(campaignRepository.getLastRefreshSeconds());
        refreshView.setText("Last Refresh: " + RelativeTimeFormatter.formatRelativeSince(getAppResources(), millis));
        // Rebuilt from scratch so that items dropped by a refresh disappear from the list.
        this.items = new ArrayList();
        for (CampaignEmoji reactionCampaign : items) {
            this.items.add( new CampaignItem(reactionCampaign.title, reactionCampaign.imageUrl, reactionCampaign.isActive(), reactionCampaign.startMillis, reactionCampaign.endMillis, getFirstUrl(reactionCampaign)));
        }
        Switch activeSwitch = (Switch) headerView.findViewById(AndroidIds.active_switch);
        Switch animatedSwitch = (Switch) headerView.findViewById(AndroidIds.animated_switch);
        // An empty list gets no adapter at all, leaving only the header.
        if (this.items.isEmpty()) {
            listView.setAdapter(null);
        } else {
            // Each bind starts unfiltered, whatever the switches currently show.
            listView.setAdapter(buildAdapter(false, false));
        }
        // One listener serves both switches; it is attached only after this.items is filled, since
        // the rebuild it triggers filters that list.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> self.onSwitchChanged(activeSwitch, animatedSwitch, buttonView, isChecked);
        activeSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        animatedSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
