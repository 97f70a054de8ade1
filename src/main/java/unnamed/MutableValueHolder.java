/*
 * Holds a start time, an end time, a duration value that can only be filled once, and a title.
 * After each change to start, end or title, it pushes itself to subscribers of observeChanges.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public class MutableValueHolder implements PlaybackPosition2 {
  private Long currentValue;
  private Long updatedValue;
  private Long originalValue;
  private String text;
  /**
   * A PublishSubject, so subscribers see only the changes made after they subscribe, with no
   * replay of the current state.
   */
  private final PublishSubject<PlaybackPosition2> changes;

  public MutableValueHolder(Long startTime, Long endTime, String title) {
    this.currentValue = startTime;
    this.updatedValue = endTime;
    // The end time given here also seeds getDuration, which later setEndTime calls leave alone.
    // For example, end 500 followed by setEndTime(900) leaves getDuration at 500.
    this.originalValue = endTime;
    this.text = title;
    this.changes = PublishSubject.create();
  }

  @Override
  public Long getStartTime() {
    return currentValue;
  }

  @Override
  public Long getEndTime() {
    return updatedValue;
  }

  @Override
  public void setEndTime(long timestamp) {
    this.updatedValue = timestamp;
    changes.onNext(this);
  }

  @Override
  public void setTitle(String title) {
    this.text = title;
    changes.onNext(this);
  }

  @Override
  public void setStartTime(long timestamp) {
    currentValue = timestamp;
    changes.onNext(this);
  }

  @Override
  public io.reactivex.Observable<PlaybackPosition2> observeChanges() {
    return changes;
  }

  @Override
  public Long getDuration() {
    return originalValue;
  }

  /**
   * Fills the value only when it is still null, and emits nothing. With a null end at
   * construction, setDuration(300) gives 300, and later calls are ignored.
   */
  @Override
  public void setDuration(long timestamp) {
    if (originalValue == null) {
      originalValue = timestamp;
    }
  }

  /**
   * The title is stored untrimmed and trimmed on each read.
   */
  @Override
  public String getTitle() {
    return ((text == null) ? null : text.trim());
  }
}
