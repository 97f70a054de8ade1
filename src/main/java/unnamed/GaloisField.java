package unnamed;

/**
 * Arithmetic in GF(2^n), the field that FieldPolynomial's coefficients live in: addition is XOR,
 * multiplication goes through the exp and log tables built from the field's primitive polynomial.
 */
public final class GaloisField {

    /** x^8 + x^4 + x^3 + x^2 + 1, the field of QR codes' error correction. */
    public static final GaloisField QR_CODE_FIELD = new GaloisField(0x011D, 256, 0);

    private final int[] expTable;
    private final int[] logTable;
    private final FieldPolynomial zero;
    private final int size;
    private final int generatorBase;

    /**
     * @param primitive the irreducible polynomial whose coefficients are the bits of this value
     * @param size the number of elements, 2^n
     * @param generatorBase the power of a that the generator polynomial's first root has
     */
    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new FieldPolynomial(this, new int[]{0});
    }

    FieldPolynomial zero() {
        return zero;
    }

    /** coefficient * x^degree */
    FieldPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new FieldPolynomial(this, coefficients);
    }

    /** Addition and subtraction are the same in GF(2^n). */
    static int add(int a, int b) {
        return a ^ b;
    }

    /** a to the power of the given exponent */
    int exp(int a) {
        return expTable[a];
    }

    /** the power of a that gives the value; 0 has none */
    int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    /** the multiplicative inverse; 0 has none */
    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }
}
