/*
 * Sets the static typography field once, at class initialization, by passing six a0_2 values to
 * b2_2. Each a0_2 combines an f0_2.o result, an m_2 from one of two weights and a family taken
 * from f_2.
 */
package app.theme;

import d0.b2_2;

import rm.f0_2;

import s1.a0_2;

import x1.c_2;
import x1.f_2;
import x1.m_2;
import x1.n_2;

public abstract class AppTypography {
    public static final b2_2 typography;

    static {
        // The primary family and weight go into primaryLarge and primaryBody; the secondary pair
        // is reused by the other four.
        n_2 primaryFamily = f_2.b;
        m_2 primaryWeight = m_2.f;
        long primaryLargeSize = f0_2.o(24);
        // The first three a0_2 values pass 0L in the fourth position and 16777177 last; the last
        // three pass a second f0_2.o result and 16646105 instead.
        a0_2 primaryLarge = new a0_2(primaryLargeSize, primaryWeight, primaryFamily, 0L, 16777177);
        c_2 secondaryFamily = f_2.a;
        m_2 secondaryWeight = m_2.d;
        long secondaryLargeSize = f0_2.o(24);
        a0_2 secondaryLarge = new a0_2(secondaryLargeSize, secondaryWeight, secondaryFamily, 0L, 16777177);
        long secondaryMediumSize = f0_2.o(20);
        a0_2 secondaryMedium = new a0_2(secondaryMediumSize, secondaryWeight, secondaryFamily, 0L, 16777177);
        long primaryBodySize = f0_2.o(16);
        long primaryBodyLineHeight = f0_2.o(18);
        a0_2 primaryBody = new a0_2(primaryBodySize, primaryWeight, primaryFamily, primaryBodyLineHeight, 16646105);
        long secondaryBodySize = f0_2.o(16);
        long secondaryBodyLineHeight = f0_2.o(20);
        a0_2 secondaryBody = new a0_2(secondaryBodySize, secondaryWeight, secondaryFamily, secondaryBodyLineHeight, 16646105);
        long secondarySmallSize = f0_2.o(14);
        long secondarySmallLineHeight = f0_2.o(18);
        a0_2 secondarySmall = new a0_2(secondarySmallSize, secondaryWeight, secondaryFamily, secondarySmallLineHeight, 16646105);
        // The six values are passed in the order they were built.
        typography = new b2_2(primaryLarge, secondaryLarge, secondaryMedium, primaryBody, secondaryBody, secondarySmall, 11745);
    }
}
