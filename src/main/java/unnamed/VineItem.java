package unnamed;

/** A Vine video among a post's media items, which VineUtils.isVineItem picks out. */
public interface VineItem extends ParcelableItem2 {
}
