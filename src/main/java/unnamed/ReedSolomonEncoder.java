/*
 * Computes Reed-Solomon error correction symbols over a Galois field and writes them after the
 * data in the caller's array. Generator polynomials are built lazily and cached by degree in an
 * unsynchronized list, so each degree is computed once per encoder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {

  private final GaloisField field;
  private final List<FieldPolynomial> cachedGenerators;

  public ReedSolomonEncoder(GaloisField field) {
    this.field = field;
    cachedGenerators = new ArrayList<FieldPolynomial>();
    // The degree 0 generator is the constant 1, which seeds the cache that buildGenerator extends.
    cachedGenerators.add(new FieldPolynomial(field, new int[]{1}));
  }

  /**
   * Extends the cache from its current size up to degree, multiplying at each step by (x +
   * α^(d-1+base)). For example, degree 2 with base 0 gives (x + α^0)(x + α^1).
   */
  private FieldPolynomial buildGenerator(int degree) {
    if (degree >= cachedGenerators.size()) {
      FieldPolynomial lastGenerator = cachedGenerators.get(cachedGenerators.size() - 1);
      for (int d = cachedGenerators.size(); d <= degree; d++) {
        FieldPolynomial nextGenerator = lastGenerator.multiply(new FieldPolynomial(field, new int[]{1, field.exp(d - 1 + field.getGeneratorBase())}));
        cachedGenerators.add(nextGenerator);
        lastGenerator = nextGenerator;
      }
    }
    return cachedGenerators.get(degree);
  }

  /**
   * @param to data bytes followed by room for the error correction bytes
   * @param ecBytes number of error correction bytes to append
   */
  public void encode(int[] to, int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    }

    // For example, a 26-element array with ecBytes 10 leaves 16 data symbols in positions 0 to 15.
    int dataBytes = to.length - ecBytes;

    if (dataBytes <= 0) {
        throw new IllegalArgumentException("No data bytes provided");
    }

    FieldPolynomial generator = buildGenerator(ecBytes);
    int[] infoCoefficients = new int[dataBytes];
    System.arraycopy(to, 0, infoCoefficients, 0, dataBytes);
    FieldPolynomial info = new FieldPolynomial(field, infoCoefficients);
    // Shifting by x^ecBytes makes room for the remainder, so data followed by remainder forms a
    // codeword divisible by the generator.
    info = info.multiplyByMonomial(ecBytes, 1);
    FieldPolynomial remainder = info.divide(generator)[1];
    int[] coefficients = remainder.getCoefficients();
    // The remainder can have fewer than ecBytes coefficients, so the gap is zero-filled first. For
    // example, a 9-coefficient remainder with ecBytes 10 writes one zero at position dataBytes.
    int numZeroCoefficients = ecBytes - coefficients.length;
    for (int i = 0; i < numZeroCoefficients; i++) {
      to[dataBytes + i] = 0;
    }
    System.arraycopy(coefficients, 0, to, dataBytes + numZeroCoefficients, coefficients.length);
  }

}
