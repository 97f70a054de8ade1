package unnamed;

/**
 * The holder of one view under the name that most view holders implement; it is
 * {@link HeldViewHolder}.
 */
public interface HeldViewHolder2 extends HeldViewHolder {
}
