package unnamed;

/**
 * The two transforms that `StringTransformer` names: the string as it is, and reversed.
 */
final class StringTransforms {
    private StringTransforms() {
    }

    static String forward(String input) {
        return input;
    }

    static String reverse(String input) {
        return new StringBuilder(input).reverse().toString();
    }
}
