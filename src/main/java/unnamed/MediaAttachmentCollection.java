package unnamed;

import android.net.Uri;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Encapsulates a set of {@link MediaAttachment3}s while controlling the semantics of
 * uniqueness.
 */
public class MediaAttachmentCollection {
  /**
   * The result of comparing two MediaAttachmentCollections.
   */
  public static class Diff {
    public final List<MediaAttachment3> removed;
    public final List<MediaAttachment3> added;
    public final List<MediaAttachment3> updated;
    public final List<MediaAttachment3> unchanged;

    Diff(List<MediaAttachment3> removed,
        List<MediaAttachment3> added,
        List<MediaAttachment3> updated,
        List<MediaAttachment3> unchanged) {
      this.removed = removed;
      this.added = added;
      this.updated = updated;
      this.unchanged = unchanged;
    }
  }

  /** The maximum number of attachments */
  private final int capacity;
  /** Maps media URIs to their corresponding attachments */
  private final LinkedHashMap<Uri, MediaAttachment3> attachments;

  /**
   * Capacity is only the map's initial size here; tryAdd enforces the limit. LinkedHashMap keeps
   * insertion order, which first() and diff rely on.
   */
  public MediaAttachmentCollection(int capacity) {
    this.capacity = capacity;
    attachments = new LinkedHashMap<>(capacity);

  }

  /**
   * Copies the map entries, but the attachment objects are shared.
   */
  public MediaAttachmentCollection(MediaAttachmentCollection that) {
    capacity = that.capacity;
    attachments = new LinkedHashMap<>(that.attachments);
  }

  /**
   * Add the {@link MediaAttachment3}, replacing other attachments where they cannot be shown
   * together with it. This method may modify the contents of the collection even if it
   * returns <code>false</code>.
   *
   * @return <code>true</code> if the <code>MediaAttachment3</code> was added, otherwise
   * <code>false</code>.
   */
  public boolean tryAdd(MediaAttachment3 attachment) {
    Uri source = attachment.getUri();
    FileType type = attachment.getFileType();
    // A GIF only counts as animated while AnimatedGifSupport is enabled.
    boolean animatedGif = AnimatedGifSupport.isEnabled() &&
        type
            == FileType.ANIMATED_GIF;
    // A source requiring a single attachment replaces everything, unless the attachment is an
    // enabled animated GIF.
    if (attachment.getMediaSource().requiresSingleAttachment() && !animatedGif) {
      attachments.clear();
      attachments.put(source, attachment);
      return true;
    }

    // Images join other images only when capacity is not 1. An enabled animated GIF also takes
    // this path.
    if ((type == FileType.IMAGE && capacity != 1) || animatedGif) {
      // For images, remove any non-image attachments if they exist
      for (MediaAttachment3 otherAttachment : attachments.values()) {
        // For an animated GIF this check is always false, so existing attachments are kept
        // whatever their type.
        if (otherAttachment.getFileType() != FileType.IMAGE && !animatedGif) {
          attachments.clear();
          break;
        }
      }
      // The same URI always replaces in place, even when full. Example: with capacity 4 and 4
      // images, a new URI returns false, while an existing URI is replaced. The loop above may
      // already have cleared the collection.
      if (attachments.size() < capacity || attachments.containsKey(source)) {
        attachments.put(source, attachment);
        return true;
      } else {
        return false;
      }
    }
    // In all other cases only this attachment is kept
    attachments.clear();
    attachments.put(source, attachment);
    return true;
  }

  public void clear() {
    attachments.clear();
  }

  public boolean contains(Uri source) {
    return attachments.containsKey(source);
  }

  public int size() {
    return attachments.size();
  }

  public MediaAttachment3 get(Uri source) {
    return attachments.get(source);
  }

  public Collection<MediaAttachment3> values() {
    return attachments.values();
  }

  /**
   * Compute the diff between this collection and a new set.
   */
  public Diff diff(MediaAttachmentCollection newAttachments) {
    // Matches by URI and uses equals to split updated from unchanged. Removed holds the old
    // attachments; the other lists hold the new ones, in insertion order.
    int newAttachmentCount = newAttachments.size();
    ActionList<MediaAttachment3> added = ActionList.withCapacity(newAttachmentCount);
    ActionList<MediaAttachment3> updated = ActionList.withCapacity(newAttachmentCount);
    ActionList<MediaAttachment3> unchanged = ActionList.withCapacity(newAttachmentCount);
    for (MediaAttachment3 newAttachment : newAttachments.attachments.values()) {
      Uri source = newAttachment.getUri();
      MediaAttachment3 oldAttachment = attachments.get(source);
      if (oldAttachment == null) {
        added.add(newAttachment);
      } else if (newAttachment.equals(oldAttachment)) {
        unchanged.add(newAttachment);
      } else {
        updated.add(newAttachment);
      }
    }
    ActionList<MediaAttachment3> removed = ActionList.withCapacity(attachments.size());
    for (MediaAttachment3 oldAttachment : attachments.values()) {
      if (!newAttachments.contains(oldAttachment.getUri())) {
        removed.add(oldAttachment);
      }
    }
    return new Diff(removed.build(),
        added.build(),
        updated.build(),
        unchanged.build());
  }

  public MediaAttachment3 first() {
    return MapChecks.firstOrNull(attachments.values());
  }

  public void remove(Uri uri) {
    attachments.remove(uri);
  }

  /**
   * Keeps only states 0 and 1, the same states the fragment accepts in onInput.
   */
  public void removeInvalid() {
    Iterator<Map.Entry<Uri, MediaAttachment3>> iterator = attachments.entrySet().iterator();
    while (iterator.hasNext()) {
      int state = iterator.next().getValue().state;
      if (state != 0
          && state != 1) {
        iterator.remove();
      }
    }
  }

  /**
   * Bypasses tryAdd's capacity and type rules. An existing URI keeps its position in the order.
   */
  public void put(MediaAttachment3 mediaAttachment) {
    Uri source = mediaAttachment.getUri();
    attachments.put(source, mediaAttachment);
  }
}
