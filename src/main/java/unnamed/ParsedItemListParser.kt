/*
 * Reads JSON into a Slice of DmSearchResponse items using SliceParser.
 */
package unnamed

class ParsedItemListParser : qmr<Slice<out DmSearchResponse>>() {
    override fun parse(jp: JsonParser2): Slice<DmSearchResponse> = SliceParser(DmSearchResponse::class.java).parse(jp)
}
