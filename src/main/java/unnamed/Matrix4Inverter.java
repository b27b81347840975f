/*
 * Inverts a 4x4 float matrix stored as 16 consecutive values using the 2x2-minor expansion, which
 * needs one determinant and sixteen cofactor products.
 */
package unnamed;

public abstract class Matrix4Inverter {

    /**
     * Writes the inverse of the 4x4 matrix {@code src} into {@code inverse}.
     * Returns false if either array is too short or the matrix is singular.
     */
    public static final boolean invertMatrix(float[] src, float[] inverse) {
        boolean isInvertible = false;
        if (src.length < 16 || inverse.length < 16) {
            return false;
        }

        // All sixteen inputs are read into locals before any output is written, so src and inverse
        // may be the same array.
        final float
                m0 = src[0],
                m1 = src[1], m2 = src[2], m3 = src[3],
                m4 = src[4], m5 = src[5],
                m6 = src[6], m7 = src[7], m8 = src[8], m9 = src[9],
                m10 = src[10], m11 = src[11],
                m12 = src[12], m13 = src[13], m14 = src[14], m15 = src[15];

        // A0..A5 are the six 2x2 minors of the first eight elements (the first two rows), and
        // B0..B5 are the matching minors of the last eight. Pairing complementary minors gives the
        // determinant.
        final float
                A0 = m0 * m5 - m1 * m4;
        final float
                A1 = m0 * m6 - m2 * m4;
        final float
                A2 = m0 * m7 - m3 * m4;
        final float
                A3 = m1 * m6 - m2 * m5;
        final float
                A4 = m1 * m7 - m3 * m5;
        final float
                A5 = m2 * m7 - m3 * m6;
        final float
                B0 = m8 * m13 - m9 * m12;
        final float
                B1 = m8 * m14 - m10 * m12;
        final float
                B2 = m8 * m15 - m11 * m12;
        final float
                B3 = m9 * m14 - m10 * m13;
        final float
                B4 = m9 * m15 - m11 * m13;
        final float
                B5 = m10 * m15 - m11 * m14;

        // For the identity matrix only A0 and B5 are nonzero, both 1, so det is 1 and inverse[0] =
        // m5 * B5 = 1.
        final float det = A0 * B5 - A1 * B4 + A2 * B3 + A3 * B2 - A4 * B1 + A5 * B0;
        // The test is exact, so a nearly singular matrix with a tiny nonzero determinant still
        // passes and can yield very large entries. On failure, inverse is left unchanged.
        if (det != 0) {
            final float invDet = 1.0f / det;
            // Each entry is an adjugate term scaled by 1/det. Because transposing commutes with
            // inversion, the result matches the input's row- or column-major layout.
            inverse[0] = (m5 * B5 - m6 * B4 + m7 * B3) * invDet;
            inverse[1] = (-m1 * B5 + m2 * B4 - m3 * B3) * invDet;
            inverse[2] = (m13 * A5 - m14 * A4 + m15 * A3) * invDet;
            inverse[3] = (-m9 * A5 + m10 * A4 - m11 * A3) * invDet;
            inverse[4] = (-m4 * B5 + m6 * B2 - m7 * B1) * invDet;
            inverse[5] = (m0 * B5 - m2 * B2 + m3 * B1) * invDet;
            inverse[6] = (-m12 * A5 + m14 * A2 - m15 * A1) * invDet;
            inverse[7] = (m8 * A5 - m10 * A2 + m11 * A1) * invDet;
            inverse[8] = (m4 * B4 - m5 * B2 + m7 * B0) * invDet;
            inverse[9] = (-m0 * B4 + m1 * B2 - m3 * B0) * invDet;
            inverse[10] = (m12 * A4 - m13 * A2 + m15 * A0) * invDet;
            inverse[11] = (-m8 * A4 + m9 * A2 - m11 * A0) * invDet;
            inverse[12] = (-m4 * B3 + m5 * B1 - m6 * B0) * invDet;
            inverse[13] = (m0 * B3 - m1 * B1 + m2 * B0) * invDet;
            inverse[14] = (-m12 * A3 + m13 * A1 - m14 * A0) * invDet;
            inverse[15] = (m8 * A3 - m9 * A1 + m10 * A0) * invDet;

            isInvertible = true;
        }

        return isInvertible;
    }
}
