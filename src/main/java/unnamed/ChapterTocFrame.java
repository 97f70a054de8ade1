/*
 * Holds an ID3 chapter table-of-contents frame, tagged "CTOC", and moves it across an Android
 * Parcel. The frame carries an element ID, root and ordered flags, child element IDs and nested
 * sub-frames. The Parcel constructor must read in the exact order writeToParcel writes: element
 * ID, two flag bytes, string array, sub-frame count, then each sub-frame.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Chapter table of contents ID3 frame.
 */
public final class ChapterTocFrame extends Id3Frame {

  /**
   * Parcel rebuilds frames through this creator, which calls the package-private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new Parcelable.Creator<ChapterTocFrame>() {
    @Override
    public ChapterTocFrame createFromParcel(Parcel in) {
      return new ChapterTocFrame(in);
    }

    @Override
    public ChapterTocFrame[] newArray(int size) {
      return new ChapterTocFrame[size];
    }
  };

  public final String elementId;
  public final boolean isRoot;
  public final boolean isOrdered;
  public final String[] childElementIds;
  private final Id3Frame[] children;

  ChapterTocFrame(Parcel in) {
    super("CTOC");
    this.elementId = Util.castNonNull(in.readString());
    // Booleans travel as single bytes, and any nonzero byte reads as true, matching the 1 or 0
    // that writeToParcel writes.
    this.isRoot = in.readByte() != 0;
    this.isOrdered = in.readByte() != 0;
    this.childElementIds = Util.castNonNull(in.createStringArray());
    // The count written ahead of the sub-frames sizes the array. Each sub-frame is read with
    // Id3Frame's class loader so its concrete frame class can be resolved.
    int subFrameCount = in.readInt();
    children = new Id3Frame[subFrameCount];
    for (int i = 0; i < subFrameCount; i++) {
      children[i] = in.readParcelable(Id3Frame.class.getClassLoader());
    }
  }

  public ChapterTocFrame(
      String elementId, boolean isRoot, boolean isOrdered, String[] childElementIds, Id3Frame[] children) {
    super("CTOC");
    this.elementId = elementId;
    this.isRoot = isRoot;
    this.isOrdered = isOrdered;
    this.childElementIds = childElementIds;
    this.children = children;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ChapterTocFrame other = (ChapterTocFrame) obj;
    // The arrays are compared element by element, so two frames holding equal contents in
    // different array instances are equal.
    return isRoot == other.isRoot
        && isOrdered == other.isOrdered
        && Util.areEqual(elementId, other.elementId)
        && Arrays.equals(childElementIds, other.childElementIds)
        && Arrays.equals(children, other.children);
  }

  @Override
  public int hashCode() {
    // The hash mixes only the two flags and the element ID. Frames that are equal under equals
    // still hash alike, because equals also compares those fields.
    int hashCode = 17;
    hashCode = 31 * hashCode + (isRoot ? 1 : 0);
    hashCode = 31 * hashCode + (isOrdered ? 1 : 0);
    hashCode = 31 * hashCode + (elementId != null ? elementId.hashCode() : 0);
    return hashCode;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(elementId);
    dest.writeByte((byte) (isRoot ? 1 : 0));
    dest.writeByte((byte) (isOrdered ? 1 : 0));
    dest.writeStringArray(childElementIds);
    // The length goes first so the reader knows how many sub-frames follow.
    dest.writeInt(children.length);
    for (Id3Frame frame : children) {
      dest.writeParcelable(frame, 0);
    }
  }
}
