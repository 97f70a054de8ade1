/*
 * Binds the channel-management screen's views to a view-state stream. Each FAB click becomes a
 * LoadResult.Empty intent. render toggles the empty view, sets up the RecyclerView once, and hands
 * the state's list items to the item adapter. applyEffect opens list creation or the signed-out
 * screen, logs events, and reports errors while passing a readable message to the toaster.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.twitter.ui.widget.FloatingActionButton

import io.reactivex.Observable
import javax.inject.Provider

/**
 * The adapters come from providers and are fetched only when render needs them.
 */
class ChannelListViewDelegate(
    rootView: View,
    private val activity: Activity,
    private val toaster: LayoutCalculator,
    private val itemTouchHelper: ChannelsItemTouchHelper,
    private val lazyAdapter: Provider<ReorderableViewAdapter>,
    private val lazyItemProvider: Provider<TimelineItemAdapter2>
) : ViewDelegate<ChannelsManagementViewState, LoadResult, SearchEffect> {
    interface Factory {
        fun create(rootView: View): ChannelListViewDelegate
    }

    private val context: Context = rootView.context

    // Views
    private val emptyView: TextView? = rootView.findViewById(ChannelsIds.emptyView)
    private val recyclerView: RecyclerView? = rootView.findViewById(ChannelsIds.recyclerView)
    private val floatingActionButton: FloatingActionButton = rootView.findViewById<View>(ChannelsIds.plusFab)
        as FloatingActionButton

    init {
        // Set the FAB graphic.
        floatingActionButton.setImageResource(
            DrawableFactory.resolveResourceId(context, TabAttrIds.fabIcon, ActionStringIds.fabIconFallback)
        )
    }

    /**
     * Each read builds a new mapped stream over the FAB clicks.
     */
    override val intents: Observable<LoadResult>
        get() = floatingActionButton.clicks().map { toCreateChannelAction(it) }

    override fun applyEffect(effect: SearchEffect) {
        when (effect) {
            is SearchEffect.NavigateTo -> {
                // Handle navigation events.
                when (effect.target) {
                    // The click is logged before the list editor opens in CREATE mode.
                    NavigationTarget.CREATE_NEW_CHANNEL -> {
                        Analytics.log(ClientEventLog(SpheresEventNames.createListButton))
                        val createIntent = ListEditArgs.Builder()
                            .setMode(ListEditArgs.Mode.CREATE)
                            .build()
                            .createIntent(activity)
                        activity.startActivity(createIntent)
                    }

                    // Other targets are ignored.
                    NavigationTarget.SIGNED_OUT_SCREEN -> SignedOutScreen.start(activity)
                    else -> {
                    }
                }
            }

            is SearchEffect.Scribe -> {
                Analytics.log(effect.log)
            }

            is SearchEffect.LogError -> {
                ErrorReporter.report(effect.throwable)
                // This falls back to the generic error string when the throwable has no localized
                // message.
                toaster.measureText(
                    context.getString(
                        ChannelStrings.errorWithMessage,
                        effect.throwable.localizedMessage ?: context.getString(ChannelStrings.genericError)
                    ),
                    1
                )
            }
        }
    }

    override fun render(state: ChannelsManagementViewState) {
        // Show the empty view until the state is loaded.
        emptyView?.visibility = if (state.loadState == ChannelsManagementViewState.LoadState.LOADED) View.GONE else View.VISIBLE

        // A null layout manager marks the first render, so the manager, adapter and drag-and-drop
        // helper are installed only once.
        if (recyclerView?.layoutManager == null) {
            recyclerView?.layoutManager = LinearLayoutManager(context)
            // Set the adapter after the layout manager.
            recyclerView?.adapter = lazyAdapter.get()
            itemTouchHelper.attachToRecyclerView(recyclerView) // Attach drag and drop
        }

        // Apply the results directly to the item adapter and close the replaced items
        lazyItemProvider.get().swapItems(Event(state.listItems))?.close()
    }

    /**
     * The click value is ignored, and every click maps to the same empty result.
     */
    private fun toCreateChannelAction(unitValue: Unit): LoadResult {
        return LoadResult.Empty
    }
}
