package unnamed;

/**
 * An entity that stands for a range of a text (a link, a mention, a hashtag, a media url...):
 * rich text maps each one to the range it covers, and span factories style that range by it.
 */
public interface RangedEntity {
}
