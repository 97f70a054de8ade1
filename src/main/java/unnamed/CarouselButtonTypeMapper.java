package unnamed;

/**
 * Maps button type names to {@link ButtonType} values.
 */
public class CarouselButtonTypeMapper extends ButtonTypeMapper<ButtonType> {
    public CarouselButtonTypeMapper() {
        super(ButtonType.CAROUSEL, entry("Carousel", ButtonType.CAROUSEL), entry("Button", ButtonType.BUTTON));
    }
}
