/*
 * Builds the share sheet's list of entries from user and DM-group suggestions and the view-data
 * actions, with an audio space entry placed first when the content sharing flag is on and the user
 * is a speaker. queryShareData starts a user trace, builds the stream and subscribes a
 * DataObserver to it only so that the first emission stops the trace. It then returns the same
 * observable for the caller to subscribe to. The private helpers turn suggestions and speaker
 * state into item view data.
 */
package com.twitter.menu.share.full.providers

import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable
import unnamed.ConstantFunction
import unnamed.ContentSharingFeatureFlag
import unnamed.DMGroupSuggestion
import unnamed.DataSource
import unnamed.ExternalAppItems
import unnamed.InboxItem2
import unnamed.MapValue
import unnamed.RoomSpeakerStatus
import unnamed.SpeakerState2
import unnamed.Suggestion
import unnamed.ThrowingConsumer2
import unnamed.TraceFactory
import unnamed.TracedSpan
import unnamed.TwitterUser
import unnamed.UserSuggestion
import unnamed.ViewDataProvider

class ShareSheetDialogViewModel(
  private val userIdentifier: UserIdentifier,
  private val viewDataProvider: ViewDataProvider,
  private val dataSource: DataSource<ConstantFunction, List<Suggestion>>,
  private val roomSpeakerStatus: RoomSpeakerStatus,
  private val contentSharingFeatureFlag: ContentSharingFeatureFlag,
  private val tracer: TraceFactory
) : MapValue {
  fun queryShareData(): io.reactivex.Observable<List<ExternalAppItems>> {
    val performanceTrace = tracer.createUserTrace("share-sheet-data-query")
    performanceTrace?.start()
    val observable = userIdentifier
      .let { userIdentifier ->
        dataSource.querySingle(ConstantFunction)
          .K { suggestions -> userIdentifier.toShareItems(suggestions) }
          .v0(viewDataProvider.getActions()) { suggestions, viewData ->
            suggestions + viewData
          }
      }
      .D { list ->
        (if (!contentSharingFeatureFlag.isEnabled()) {
          io.reactivex.Observable.just(list)
        } else {
          // With the flag on, each speaker-state emission yields the speaker items followed by the
          // same list, so an empty state leaves the list unchanged.
          observeSpeakerItems().map { items -> items + list }
        })
      }
      .distinctUntilChanged()

    // The same composite is handed to DataObserver, which disposes it on the first item. If that
    // item arrives during subscribe, the composite is already disposed when add runs, and RxJava's
    // CompositeDisposable then disposes the added subscription at once.
    CompositeDisposable().apply {
      add(
        observable.subscribe(
          DataObserver(this, performanceTrace)
        )
      )
    }

    return observable
  }

  /**
   * The receiver's id is the current user, so that user is left out of group names. Any suggestion
   * type other than user or DM group throws IllegalArgumentException and fails the whole query.
   */
  private fun UserIdentifier.toShareItems(suggestions: List<Suggestion>): List<ExternalAppItems> {
    return suggestions
      .map { suggestion ->
        when (suggestion) {
          is UserSuggestion -> createUserEntry(suggestion.user)
          is DMGroupSuggestion -> createInboxEntry(id, suggestion.inboxItem)
          else -> throw IllegalArgumentException("Suggestion type invalid: $suggestion")
        }
      }
  }

  private fun observeSpeakerItems(): io.reactivex.Observable<List<ExternalAppItems>> =
    roomSpeakerStatus.isSpeaker()
      .map { state ->
        when (state) {
          // Empty gives no entry, so no audio space item is shown.
          SpeakerState2.Empty -> emptyList()
          is SpeakerState2.IsSpeaker -> listOf(ExternalAppItems.AudioSpaceViewData(state.roomTitle))
        }
      }

  /**
   * A user-provided title wins. Otherwise the other members' names are joined with the default ",
   * " separator: members 1 "Ann" and 2 "Bo" with current user 1 give "Bo".
   */
  private fun createInboxEntry(
    currentUserId: Long,
    inboxItem: InboxItem2
  ): ExternalAppItems.ListItemViewData = inboxItem
    .let { item ->
      item.userProvidedTitle
        ?: item
          .users
          .filter { it.userId != currentUserId }
          .joinToString(transform = UsernameFormatter)
    }
    .let { userNames -> ExternalAppItems.ListItemViewData.GroupItem(inboxItem, userNames) }

  private fun createUserEntry(user: TwitterUser): ExternalAppItems.ListItemViewData =
    ExternalAppItems.ListItemViewData.UserItem(user)

  private object UsernameFormatter : (TwitterUser) -> CharSequence {
    // The display name is used first, and the username only when the name is null. If both are
    // null, the !! throws.
    override fun invoke(user: TwitterUser): CharSequence = user.name ?: user.username!!
  }

  // Stops the trace and disposes the subscription on the first emission.
  private class DataObserver<T>(
    private val disposables: CompositeDisposable,
    private val span: TracedSpan?
  ) : ThrowingConsumer2<T> {
    /**
     * The items themselves are unused; only the first emission matters here, and the cast is
     * unchecked.
     */
    override fun accept(items: T) {
      (items as List<ExternalAppItems>).let {
        span?.stop()
        disposables.dispose()
      }
    }
  }

  companion object
}
