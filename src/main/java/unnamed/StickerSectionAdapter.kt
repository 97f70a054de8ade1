/*
 * Backs a list of sticker rows with data from stickerRepository. From construction, every emission
 * of getFromSearch rebuilds the rows from the controller's current items. load starts a query or
 * suggestion request, records its start time, and reports progress states through
 * showProgressBarObserver and timings through scribeReporter. setSectionExpanded collapses a
 * section by moving its trailing stickers into cachedSections, and expands it by moving them back.
 * Every subscription is kept in disposables, which are disposed once releaseCompletable completes.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

internal class StickerSectionAdapter(
    private val stickerRepository: StickerSearchRepository,
    private val errorReporter: FleetsErrorReporter,
    private val showProgressBarObserver: BehaviorSubject<SearchState2>,
    private val scribeReporter: ScribeReporter,
    private val clock: SystemClock2,
    releaseCompletable: CompletableAction,
    private val mainScheduler: Scheduler,
) : BaseListAdapter<FleetSticker>() {
  /**
   * This is the list handed to submitItems; updateItems and setSectionExpanded change it in place.
   */
  private val items = ArrayList<FleetSticker>()
  private val disposables = CompositeDisposable()
  private var loadStartTime: Long = 0
  /**
   * Every title stored here is collapsed on each reset in updateItems.
   */
  private val sectionItems = HashMap<String, List<FleetSticker>>()

  /**
   * Holds the stickers hidden by collapsing, keyed by section title; it is emptied when the
   * section is expanded again.
   */
  private val cachedSections = LinkedHashMap<String, List<FleetSticker>>()

  init {
    // Initially create an empty list of items
    updateItems(ArrayList(), false)
    subscribeToChanges()

    // Clear out the composite disposables when the release completable runs.
    releaseCompletable.onCompleteRun { disposables.dispose() }
  }

  override fun getItemId(position: Int): Long {
    // Two items with equal ids get the same adapter id, which the stable ids rely on.
    return getItem(position).id.hashCode().toLong()
  }

  override fun hasStableIds(): Boolean {
    return true
  }

  private fun updateItems(data: List<FleetSticker>, resetScrollPosition: Boolean) {
    // The local list shadows the field and receives a fresh copy of each section or sticker item.
    // Items of any other type are dropped.
    val items = ArrayList<FleetSticker>()
    (this.items as MutableList).clear()
    for (item in data) {
      if (item is TraySectionItem) {
        val section = item
        items.add(TraySectionItem(section.title, resetScrollPosition))
        // Reset the section's items when data changes.
        if (resetScrollPosition) {
          sectionItems[section.title] = ArrayList()
        }
      } else if (item is StickerItem) {
        items.add(StickerItem(item.id, item.stickerCore))
      } else if (item is StickerItem2) {
        items.add(StickerItem2(item.id, item.stickerCore))
      }
    }
    this.items.addAll(items)
    // On a reset, each recorded section is collapsed before the list is submitted.
    if (resetScrollPosition) {
      for ((key) in sectionItems) {
        setSectionExpanded(false, key)
      }
    }
    submitItems(CollectionEvent(this.items))
  }

  private fun handleError(error: Throwable) {
    scribeReporter.logError(ScribeParams.create())
    reportLoadTime(true)
    errorReporter.reportStickerFetchFailure(error)

    showProgressBarObserver.onNext(SearchState2.Failure)
  }

  private fun handleResults(queryString: String) {
    val results = stickerRepository.stickerController.currentItems()

    // A null or empty result becomes NoResults carrying the query string.
    if (results == null || results.isEmpty()) {
      showProgressBarObserver.onNext(SearchState2.NoResults(queryString))
      scribeReporter.logNoResults(ScribeParams.create())
    } else {
      showProgressBarObserver.onNext(SearchState2.Initial)
    }

    reportLoadTime(false)
  }

  private fun reportLoadTime(hasZeroItems: Boolean) {
    // Elapsed time is now minus the start time set in load; for example, a start of 1000 and a now
    // of 1250 log 250.
    scribeReporter.logLoadTime(clock.now() - loadStartTime, hasZeroItems)
  }

  private fun subscribeToChanges() {
    disposables.add(
        stickerRepository
            .getFromSearch()
            .observeOn(Schedulers2.mainThread())
            .subscribe { resetScrollPosition ->
              val stickers = stickerRepository.stickerController.currentItems()
              updateItems(stickers, resetScrollPosition)
            })
  }

  fun setSectionExpanded(isExpanded: Boolean, sectionName: String) {
    var startIndex = 0
    var recentSectionIndex = 0
    var endIndex = 0
    for (item in items) {
      if (item is TraySectionItem) {
        val section = item
        // The title must be present in sectionIndexMap, or the cast fails. If the header sits at
        // position 4 and the map holds 1, then startIndex is 1*3+4+1 = 8.
        if (section.title == sectionName) {
          // We found the position of our section. Its cached stickers start after the shown ones.
          startIndex = (stickerRepository
              .sectionIndexMap[section.title] as Int)
              .times(3) + recentSectionIndex + 1
        } else if (startIndex != 0) {
          endIndex = recentSectionIndex
          break
        }
      }
      // This counts positions in items, so it equals the current item's index.
      recentSectionIndex++
    }

    // Did we find the section's end position?
    if (endIndex == 0) {
      endIndex = items.size
    }
    items.firstOrNull { it is TraySectionItem && it.title == sectionName }
        ?.let { (it as TraySectionItem).isExpanded = isExpanded }

    // The cache is emptied after reinserting, so expanding twice does not add the stickers twice.
    if (isExpanded && cachedSections.containsKey(sectionName)) {
      // Insert the items back into the list.
      items.addAll(
          endIndex,
          cachedSections.getValue(sectionName).toList(),
      )
      // Now remove them from the cached region.
      cachedSections[sectionName] = ArrayList()
    } else {
      // Make sure the section we are collapsing is rendered, meaning there are items that need to
      // be cached.
      if (endIndex > startIndex) {
        val itemsSubList = items.subList(startIndex, endIndex).toList()
        cachedSections[sectionName] = itemsSubList
        items.removeAll(itemsSubList)
      }
    }

    // Resubmission is kept in disposables so that release disposes it.
    disposables.add(
        Completable.u { submitItems(CollectionEvent(items)) }
            .I(mainScheduler)
            .E(),
    )
  }

  fun load(args: SearchRequest) {
    showProgressBarObserver.onNext(SearchState2.Loading)
    // The time is recorded before the request, so reportLoadTime measures this load.
    loadStartTime = clock.now()

    if (args is SearchRequest.Query) {
      disposables.add(
          stickerRepository
              .querySearch(args)
              .O(Schedulers2.mainThread())
              .Y(
                  { handleResults(args.queryString) },
                  this::handleError,
              ),
      )
    } else if (args is SearchRequest.Idle) {
      disposables.add(
          stickerRepository
              .querySuggestions(args)
              .O(Schedulers2.mainThread())
              .Y(
                  { response ->
                    if (response.items.isEmpty()) {
                      showProgressBarObserver.onNext(SearchState2.Failure)
                      reportLoadTime(true)
                    } else {
                      showProgressBarObserver.onNext(SearchState2.Initial)
                      reportLoadTime(false)
                    }
                  },
                  this::handleError,
              ),
      )
    }
  }
}
