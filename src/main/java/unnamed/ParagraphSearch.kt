/*
 * Binary searches that find the paragraph holding a character index, a line index or a vertical
 * position. Each search treats a paragraph as the half-open range from its start to its end.
 */
package unnamed

/**
 * [paragraphInfoList] is sorted by [ParagraphInfo.startIndex]
 */
internal fun findParagraphForIndex(paragraphInfoList: List<ParagraphInfo>, index: Int): Int {
    // Returns the index of the match, or -(insertion point) - 1 when no range holds index. For
    // example, ranges [0,5) and [5,12) with index 5 give 1.
    return paragraphInfoList.binarySearch { paragraphInfo ->
        when {
            paragraphInfo.startIndex > index -> 1
            paragraphInfo.endIndex <= index -> -1
            else -> 0
        }
    }
}

/**
 * [paragraphInfoList] is sorted by [ParagraphInfo.startLineIndex]
 */
internal fun findParagraphForLine(paragraphInfoList: List<ParagraphInfo>, lineIndex: Int): Int {
    return paragraphInfoList.binarySearch { paragraphInfo ->
        when {
            paragraphInfo.startLineIndex > lineIndex -> 1
            paragraphInfo.endLineIndex <= lineIndex -> -1
            else -> 0
        }
    }
}

/**
 * [paragraphInfoList] is sorted by [ParagraphInfo.top]
 */
internal fun findParagraphForY(paragraphInfoList: List<ParagraphInfo>, y: Float): Int {
    return paragraphInfoList.binarySearch { paragraphInfo ->
        when {
            paragraphInfo.top > y -> 1
            paragraphInfo.bottom <= y -> -1
            else -> 0
        }
    }
}
