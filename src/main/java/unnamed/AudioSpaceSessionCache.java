/*
 * Keeps each handle's broadcasts in a BehaviorSubject so subscribers see every update. Live-status
 * and broadcast-id queries are answered from the first entry of that list. onPageLoaded merges a
 * new page into the stored list and emits the result. getSessionSubject creates each handle's
 * subject on first use, and getFirstSession reads the head of its current value.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-handle list of broadcasts, newest start time first, published through a BehaviorSubject.
 */
public class AudioSpaceSessionCache implements UserBroadcastsPresenter.Delegate, ProfileSheetView.UserLiveDelegate{

  /**
   * One subject per handle, created on first lookup and never removed.
   */
  private final Map<String, BehaviorSubject<List<Broadcast>>> sessionsByKey = new HashMap<>();

  /**
   * Negating the comparison puts later start times first: start times 5 and 9 sort as 9, 5.
   */
  private static int compareByTimestampDesc(Broadcast lhv, Broadcast rhv) {
    return -Long.compare(lhv.getStartTime(), rhv.getStartTime());
  }

  private final KeyValueStore2 eventSink;

  public AudioSpaceSessionCache(KeyValueStore2 eventSink) {
    this.eventSink = eventSink;
  }


  @Override
  public boolean isUserLive(String handle) {
    Broadcast firstUserBroadcast = getFirstSession(handle);
    return firstUserBroadcast != null && firstUserBroadcast.isRunning();
  }

  @Override
  public void onPageLoaded(String handle, List<Broadcast> results) {
    // Broadcasts are matched by video URL. An old entry whose URL appears in the new page is
    // dropped and replaced by the new copy, so after the merge each URL appears once, provided the
    // page itself holds no URL twice.
    Set<String> receivedUrls = new HashSet<>();
    for (Broadcast b : results) {
      receivedUrls.add(b.getVideoUrl());
    }
    BehaviorSubject<List<Broadcast>> sessionCache = getSessionSubject(handle);
    List<Broadcast> currentValue = sessionCache.getValue();
    List<Broadcast> nextValue = new LinkedList<Broadcast>();

    for (Broadcast b : currentValue) {
      if (!receivedUrls.contains(b.getVideoUrl())) {
        nextValue.add(b);
      }
    }
    nextValue.addAll(results);
    Collections.sort(nextValue, (b1, b2) -> compareByTimestampDesc(b1, b2));
    // A new list is emitted instead of the current value being changed. Only the page just
    // received is passed to the event sink, not the merged list.
    sessionCache.onNext(nextValue);

    eventSink.saveAll(results);
  }


  @Override
  public String getBroadcastId(String handle) {
    Broadcast firstSession = getFirstSession(handle);
    if (firstSession == null) {
      return null;
    }
    return firstSession.getVideoUrl();
  }

  /**
   * Returns null when the handle has no broadcasts; for an unknown handle it also creates and
   * stores an empty subject.
   */
  public Broadcast getFirstSession(String handle) {
    List<Broadcast> sessions = getSessionSubject(handle).getValue();
    if (sessions.isEmpty()) {
      return null;
    }
    return sessions.get(0);
  }

  public BehaviorSubject<List<Broadcast>> getSessionSubject(String handle) {

    BehaviorSubject<List<Broadcast>> subject = sessionsByKey.get(handle);
    if (subject == null) {
      subject = BehaviorSubject.createDefault(new LinkedList<Broadcast>());
      sessionsByKey.put(handle, subject);
    }
    return subject;
  }


}
