/*
 * Text that carries a TextStyle. A new empty instance uses TextStyle.DEFAULT, while one built from
 * a StyledSource passes the source to TextBase and takes the source's style.
 */
package unnamed;

public final class StyledText extends TextBase implements Styled {

    @NonNullType
    public TextStyle style;

    public StyledText() {
        this.style = TextStyle.DEFAULT;
    }

    public StyledText(@NonNullType StyledSource source) {
        super(source);
        this.style = source.style;
    }

    @NonNullType
    @Override
    public final TextStyle getStyle() {
        return style;
    }

    @NonNullType
    @Override
    public final CharSequence getText() {
        return text;
    }
}
