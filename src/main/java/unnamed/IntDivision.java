/*
 * Integer division rounded toward positive infinity: ceilDivide fixes the mode to CEILING, then
 * applies rounding-mode logic to Java's truncated quotient.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class IntDivision {
    public static int ceilDivide(int a, int b) {
        RoundingMode mode = RoundingMode.CEILING;

        mode.getClass();

        // Division by zero is reported through Logger2.fail, and 0 is returned if that call comes
        // back.
        if (b == 0) {
            Logger2.fail("/ by zero");
            return 0;
        }

        // Java division truncates toward zero, for example -7 / 2 is -3; Integer.MIN_VALUE / -1
        // overflows to Integer.MIN_VALUE and is returned as it is, since the remainder is 0.
        int div = a / b;

        // An exact division returns at once, so the rounding below only ever sees a nonzero
        // remainder.
        if (a - b * div == 0) {
            return div;
        }

        // Sign bit trick: -1 when the exact quotient is negative, 1 otherwise
        int signOfResult = (a ^ b) >> (Integer.SIZE - 1) | 1;

        switch (mode) {
            case UNNECESSARY:
                if (a - b * div == 0) {
                    return div;
                } else {
                    Logger2.fail("mode was UNNECESSARY, but rounding was necessary");
                    return 0;
                }
            case DOWN:
                return div;
            case FLOOR:
                if (signOfResult < 0) {
                    return div + signOfResult;
                } else {
                    return div;
                }
            case UP:
                return div + signOfResult;
            // Example: 7 / 2 gives div 3 and sign 1, so the result is 4; -7 / 2 gives div -3 and
            // sign -1, so -3 is kept, the ceiling of -3.5.
            case CEILING:
                if (signOfResult > 0) {
                    return div + signOfResult;
                } else {
                    return div;
                }
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int absRemainder = Math.abs(a - b * div);
                int cmpRemainderToHalfDivisor = absRemainder - (Math.abs(b) - absRemainder);

                if (cmpRemainderToHalfDivisor == 0) {
                    RoundingMode halfUp = RoundingMode.HALF_UP;
                    RoundingMode halfEven = RoundingMode.HALF_EVEN;
                    return div;
                } else if (cmpRemainderToHalfDivisor > 0) {
                    return div + signOfResult;
                } else {
                    return div;
                }
            default:
                ExceptionThrowers2.unreachable();
                return 0;
        }
    }
}
