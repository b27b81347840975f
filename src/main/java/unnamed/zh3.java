/*
 * Builds arithmetic tables for the finite field GF(size), whose elements are bit patterns below
 * size. Table a maps exponents to elements and b maps elements back, which turns multiplication
 * and inversion into exponent arithmetic. c and d are this field's zero and one polynomials; n and
 * o alias m and j.
 */
package unnamed;

public final class zh3
{
    public static final zh3 h = new zh3(4201, 4096, 1);
    public static final zh3 i = new zh3(1033, 1024, 1);
    public static final zh3 j = new zh3(67, 64, 1);
    public static final zh3 k = new zh3(19, 16, 1);
    public static final zh3 l = new zh3(285, 256, 0);
    public static final zh3 m = new zh3(301, 256, 1);
    public static final zh3 n = m;
    public static final zh3 o = j;

    public final int[] a;
    public final int[] b;
    public final int f;
    public final int e;
    public final ai3 c;
    public final ai3 d;
    public final int g;

    public zh3(final int primitivePolynomial,
               final int size,
               final int generatorBase) {
        this.f = primitivePolynomial;
        this.e = size;
        this.g = generatorBase;
        a = new int[size];
        b = new int[size];
        int xn = 1;
        for (int index = 0; index < size; index++) {
            a[index] = xn;
            xn <<= 1; // x = x * 2; the generator alpha is 2
            if (xn >= size) {
                // Reducing by the polynomial keeps elements below size, which requires size to be
                // a power of two. Example with 19 and 16: 8 doubles to 16, 16 ^ 19 = 3, and 3 & 15
                // = 3.
                xn ^= primitivePolynomial;
                xn &= size - 1;
            }
        }
        for (int index = 0; index < size - 1; index++) {
            b[a[index]] = index;
        }
        // b[0] == 0 but this should never be used
        c = new ai3(this, new int[]{0});
        d = new ai3(this, new int[]{1});
    }

    /**
     * @return the monomial representing coefficient * x^degree
     */
    public final ai3 a(final int degree,
                       final int coefficient) {
        if (degree < 0) {
            ThrowHelper.throwIllegalArgument();
            return null;
        }
        if (coefficient == 0) {
            return c;
        }
        // Only the first slot gets the coefficient; the other degree slots stay zero.
        final int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new ai3(this, coefficients);
    }

    public final int b(final int value) {
        if (value == 0) {
            throw new ArithmeticException();
        }
        // Inverts through exponents: element 2 in GF(16) has log 1 and maps to a[14]. Zero has no
        // inverse and throws.
        return a[e - b[value] - 1];
    }

    public final int c(final int x,
                       final int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        // Multiplies by adding logs modulo size - 1; a zero factor returns before any table
        // lookup.
        return a[(b[x] + b[y]) % (e - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(f) + ',' + e + ')';
    }
}
