package unnamed;

/**
 * The kinds of image that an image url can name: an ad's image is the one any file names.
 */
public enum ImageType {
    AD_IMAGE
}
