/*
 * Feeds a RecyclerView with broadcast rows taken from a presenter and picks a view holder kind for
 * each item type. The presenter owns the items; the adapter registers as its listener and redraws
 * the whole list on each change. Map holders are kept in a list so the host can start, pause,
 * resume and release their playables together. releaseAll empties that list, so later lifecycle
 * calls reach only map holders created afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import tv.periscope.android.ui.broadcast.StatsGraphViewHolder;

public class BroadcastStatsAdapter extends RecyclerView.Adapter<BroadcastViewHolder>
        implements ItemListNotifier.Listener {
    private final Context context;
    private final ImageUrlLoader viewerHelper;

    private StreamTimestamps mapData;
    private TimeZone timeZone;
    private long mapTimeMillis;

    /**
     * Only map holders are added here, each one as onCreateViewHolder creates it.
     */
    private final List<BroadcastViewHolder.Holder> holders;
    private final ParticipantManager mediaLoader;
    private final BroadcastEventListener eventListener;
    private ParticipantListPresenter dataSource;

    BroadcastStatsAdapter(Context context,
                          ParticipantListPresenter dataSource,
                          BroadcastEventListener eventListener,
                          ParticipantManager mediaLoader,
                          ImageUrlLoader viewerHelper) {
        this.context = context;
        this.dataSource = dataSource;
        // Registering here makes each presenter change reach onChanged and refresh the list.
        this.dataSource.setListener(this);
        this.eventListener = eventListener;
        this.mediaLoader = mediaLoader;
        this.viewerHelper = viewerHelper;
        holders = new ArrayList<>(1);
    }

    @Override
    public int getItemCount() {
        return dataSource.getItemCount();
    }

    public BroadcastItem getItem(int position) {
        return dataSource.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal; onCreateViewHolder turns it back with
        // values()[viewType], so both sides rely on the same constant order.
        return getItem(position).getType().ordinal();
    }

    public void releaseAll() {
        for (BroadcastViewHolder.Holder holder : holders) {
            // The playable is released and then dropped. The list is cleared afterwards, so pause,
            // resume and start never touch a released holder.
            holder.playable.release();
            holder.playable = null;
        }
        holders.clear();
    }

    public void pauseAll() {
        for (BroadcastViewHolder.Holder holder : holders) {
            // Assumes each tracked holder still has a playable; holders only leave the list
            // through releaseAll.
            holder.playable.pause();
        }
    }

    public void resumeAll() {
        for (BroadcastViewHolder.Holder holder : holders) {
            holder.playable.resume();
        }
    }

    @Override
    public void onBindViewHolder(BroadcastViewHolder viewHolder, int position) {
        viewHolder.bind(getItem(position));
    }

    @Override
    public BroadcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BroadcastViewHolder wrapper;
        BroadcastItem.ItemType type = BroadcastItem.ItemType.values()[viewType];

        switch (type) {
            case Map: {
                BroadcastViewHolder.Holder holder =
                        BroadcastViewHolder.Holder.create(context, parent, eventListener);
                wrapper = holder;
                // The map is bound and shown only when both the map data and a time zone are set;
                // otherwise it keeps the visibility from its layout.
                if (mapData != null && timeZone != null) {
                    ((BroadcastViewHolder.Holder) wrapper).mapView
                            .bind(mapData, timeZone, mapTimeMillis);
                    holder.mapView.setVisibility(View.VISIBLE);
                }
                // Tracked so that startAll, pauseAll, resumeAll and releaseAll reach this holder's
                // playable.
                holders.add(holder);
                break;
            }
            case Action:
                wrapper = BroadcastViewHolder.Action.create(context, parent, eventListener);
                break;
            case Header:
                wrapper = BroadcastViewHolder.Header.create(context, parent, eventListener);
                break;
            case Viewer:
                wrapper = BroadcastViewHolder.Viewer.create(context,
                        parent, eventListener, viewerHelper);
                break;
            case More:
                wrapper = BroadcastViewHolder.More.create(context, parent, eventListener);
                break;
            case LiveAndReplayStats:
                wrapper = BroadcastViewHolder.LiveAndReplayStats.create(context, parent, eventListener);
                break;
            case MoreLiveAndReplayStats:
                wrapper = BroadcastViewHolder.MoreLiveAndReplayStats.create(context, parent, eventListener);
                break;
            case SuperHeartStats:
                wrapper = BroadcastViewHolder.SuperHeartStats.create(context, parent, eventListener);
                break;
            case ClickableHeader:
                wrapper = BroadcastViewHolder.ClickableHeader.create(context, parent, eventListener);
                break;
            case LiveStats:
                wrapper = BroadcastViewHolder.LiveStats.create(context, parent, eventListener);
                break;
            case TotalViewerCount:
                wrapper = BroadcastViewHolder.TotalViewerCount.create(context, parent, eventListener);
                break;
            case StatsGraph:
                wrapper = StatsGraphViewHolder.create(context, parent, eventListener);
                break;
            case ModerationStats:
                wrapper = BroadcastViewHolder.ModerationStats.create(context, parent, eventListener);
                break;
            default:
                // Reached only for an item type with no case above.
                throw new UnsupportedOperationException("Unsupported view type");
        }
        return wrapper;
    }

    @Override
    public void onChanged() {
        // Any change reloads every row; no finer-grained notifications are sent.
        notifyDataSetChanged();
    }

    public void startAll() {
        for (BroadcastViewHolder.Holder holder : holders) {
            holder.playable.start();
        }
    }

    public void setDataSource(ParticipantListPresenter dataSource) {
        // Detaches from the old presenter first so its later changes no longer refresh this
        // adapter. The caller must still notify if the item set differs.
        this.dataSource.removeListener(this);
        this.dataSource = dataSource;
        dataSource.setListener(this);
    }

}
