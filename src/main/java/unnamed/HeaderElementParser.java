package unnamed;

import com.twitter.network.apache.ParseException;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Default implementation of a parser for header elements.
 * This class is immutable and therefore thread-safe.
 */
public class HeaderElementParser implements HeaderParser {

    /**
     * Kept only for existing callers; it is a separate instance from DEFAULT and behaves the same.
     */
    @Deprecated
    public final static HeaderElementParser LEGACY_DEFAULT = new HeaderElementParser();

    /**
     * A default instance of this class, for use as default or fallback.
     * Note that {@link HeaderElementParser} is not a singleton, there is
     * no restriction against creating additional instances.
     * This instance is provided for convenience.
     */
    public final static HeaderElementParser DEFAULT = new HeaderElementParser();

    /**
     * A name ends at '=', ';' or ','. Which of these stopped it decides whether a value,
     * parameters or the next element follows.
     */
    private static final BitSet NAME_DELIMITERS = HeaderTokenizer.initBitSet('=', ';', ',');
    /**
     * A value ends only at ';' or ',', so an '=' inside a value is kept as part of it.
     */
    private static final BitSet VALUE_DELIMITERS = HeaderTokenizer.initBitSet(';',','); 

    private final HeaderTokenizer helper;
    
    public HeaderElementParser() {
        super();
        this.helper = HeaderTokenizer.INSTANCE;
    }
    
    /**
     * Copies the whole string into a new buffer with a cursor spanning its full length. A null
     * parser falls back to DEFAULT.
     */
    public static final ParsedHeaderElement[] parseElements(
            final String value, final HeaderParser parser) throws ParseException {

            ArgumentChecks.notNull(value, "Value");

            final HeaderCharBuffer buffer = new HeaderCharBuffer(value.length());
            buffer.append(value);
            final ParseCursor cursor = new ParseCursor(0, value.length());

            return (parser != null ? parser : DEFAULT)
                .parseHeaderElements(buffer, cursor);
    }


    @Override
    public ParsedHeaderElement[] parseHeaderElements(
            final HeaderCharBuffer buffer, final ParseCursor cursor) {

        ArgumentChecks.notNull(buffer, "Char array buffer");
        ArgumentChecks.notNull(cursor, "Parser cursor");

        // An element with an empty name and no value, such as the gap between two adjacent commas,
        // is dropped rather than returned.
        final List elements = new ArrayList();
        while (!cursor.atEnd()) {
            final ParsedHeaderElement element = parseHeaderElement(buffer, cursor);
            if (!(element.getName().length() == 0 && element.getValue() == null)) {
                elements.add(element);
            }
        }
        return (ParsedHeaderElement[]) elements.toArray(
               new ParsedHeaderElement[elements.size()]);
    }


    /**
     * Creates an instance of {@link ParsedHeaderElement}.
     * Called from {@link #parseHeaderElement}.
     *
     * @param name          the name
     * @param value         the optional value, or <code>null</code>
     * @param parameters    the optional parameters, or <code>null</code>
     *
     * @return  a header element representing the argument
     */
    protected ParsedHeaderElement createHeaderElement(
            final String name,
            final String value,
            final NameValuePair[] parameters) {

        return new HeaderElement2(name, value, parameters);
    }


    /**
     * Creates a {@link NameValuePair} instance.
     * Called from {@link #parseNameValuePair}.
     * <p>
     * This implementation simply returns
     * <code>new {@link SimpleNameValuePair}(name,value)</code>.
     *
     * @param name      the name of the pair
     * @param value     the value of the pair, or <code>null</code> if none
     *
     * @return  a name-value pair representing the argument
     */
    protected NameValuePair createNameValuePair(final String name,
                                                final String value) {
        return new SimpleNameValuePair(name, value);
    }


    public ParsedHeaderElement parseHeaderElement(
            final HeaderCharBuffer buffer,
            final ParseCursor cursor) {

        ArgumentChecks.notNull(buffer, "Char array buffer");
        ArgumentChecks.notNull(cursor, "Parser cursor");

        final NameValuePair nvp = parseNameValuePair(buffer, cursor);
        NameValuePair[] params = null;
        if (!cursor.atEnd()) {
            // parseNameValuePair leaves the cursor just past the delimiter it stopped at. A ','
            // there ends this element, so parameters are read only after a ';'. At end of input
            // params stays null, not an empty array.
            final char ch = buffer.charAt(cursor.getPos() - 1);
            if (ch != ',') {
                params = parseParameters(buffer, cursor);
            }
        }
        return createHeaderElement(nvp.getName(),
                                   nvp.getValue(),
                                   params);
    }

    /**
     * Reads "name" or "name=value" and consumes the delimiter that ended it. Callers rely on this
     * and inspect getPos() - 1.
     */
    public NameValuePair parseNameValuePair(
            final HeaderCharBuffer buffer,
            final ParseCursor cursor) {

        ArgumentChecks.notNull(buffer, "Char array buffer");
        ArgumentChecks.notNull(cursor, "Parser cursor");

        final String name = helper.parseToken(buffer, cursor, NAME_DELIMITERS);
        if (cursor.atEnd()) {
            return new SimpleNameValuePair(name, null);
        }
        final char separator = buffer.charAt(cursor.getPos());
        // The separator is consumed whatever it is, so the next token starts after it.
        cursor.updatePos(cursor.getPos() + 1);
        if (separator != '=') {
            return createNameValuePair(name, null);
        }
        final String value = helper.parseValue(buffer, cursor, VALUE_DELIMITERS);
        // Skips the ';' or ',' that ended the value. At end of input there is nothing to skip.
        if (!cursor.atEnd()) {
            cursor.updatePos(cursor.getPos() + 1);
        }
        return createNameValuePair(name, value);
    }

    /**
     * Reads ';'-separated pairs until the ',' that closes the element, or until the input ends.
     */
    public NameValuePair[] parseParameters(
            final HeaderCharBuffer buffer,
            final ParseCursor cursor) {
        
        ArgumentChecks.notNull(buffer, "Char array buffer");
        ArgumentChecks.notNull(cursor, "Parser cursor");

        helper.skipWhiteSpace(buffer, cursor);

        final List params = new ArrayList();
        while (!cursor.atEnd()) {
            final NameValuePair param = parseNameValuePair(buffer, cursor);
            params.add(param);
            // A ',' ends this element's parameters and leaves the cursor on the next element. A
            // ';' continues the list.
            final char ch = buffer.charAt(cursor.getPos() - 1);
            if (ch == ',') {
                break;
            }
        }
        return (NameValuePair[]) params.toArray(
                new NameValuePair[params.size()]);
    }

}
