/*
 * Read-only view of length elements of a parent immutable list, starting at offset. Reads and
 * nested sublists are bounds-checked against length and then shifted by offset into the parent,
 * and the backing array is the parent's.
 */
package unnamed;

final class SubList extends ImmutableListBase {
  final transient int offset;
  final transient int length;
  final ImmutableListBase parentList;

  SubList(ImmutableListBase parentList, int offset, int length) {
    this.parentList = parentList;
    this.offset = offset;
    this.length = length;
  }

  @Override
  final int computeEndIndex() {
    // The end index is the start index plus length. For example, a parent start of 0, offset 2 and
    // length 3 give start 2 and end 5.
    return parentList.computeStartIndex() + offset + length;
  }

  @Override
  final int computeStartIndex() {
    return parentList.computeStartIndex() + offset;
  }

  @Override
  public final Object get(int index) {
    Checks.checkElementIndex(index, length, "index");
    // With offset 2, get(1) reads parent index 3, and get(3) fails the check when length is 3.
    return this.parentList.get(index + offset);
  }

  @Override
  final Object[] internalArray() {
    return this.parentList.internalArray();
  }

  @Override
  public final ImmutableListBase subList(int fromIndex, int toIndex) {
    Checks.checkPositionIndexes(fromIndex, toIndex, length);
    // The sublist is built from the parent directly, so views never stack. With offset 2,
    // subList(0, 2) becomes parent.subList(2, 4).
    return parentList.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final int size() {
    return length;
  }
}
