/*
 * Wraps a Double as a script-style number value, turning a null input into NaN. Truthiness,
 * equality and hashing follow Double semantics. formatNumber prints NaN and the two infinities by
 * name, prints plain digits for decimal exponents from -6 to 20, and otherwise uses e+ or e-
 * exponent notation. callMethod supports only toString.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public final class NumberValue implements JsValue {

    public final Double value;

    public NumberValue(Double value) {
        super();

        if (value == null) {
            this.value = Double.NaN;
        } else {
            this.value = value;
        }
    }

    @Override
    public Boolean toBoolean() {
        // The comparison unboxes to a primitive double, so both 0.0 and -0.0 count as false, and
        // so does NaN.
        return !Double.isNaN(value) && value != 0.0;
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public JsValue copy() {
        return new NumberValue(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NumberValue)) {
            return false;
        }
        NumberValue otherDouble = (NumberValue) other;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are not equal.
        return value.equals(otherDouble.value);
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public String formatNumber() {
        if (Double.isNaN(value)) {
            return "NaN";
        } else if (Double.isInfinite(value)) {
            if (value > 0) {
                return "Infinity";
            } else {
                return "-Infinity";
            }
        }

        BigDecimal decimal = BigDecimal.valueOf(value);
        // Zero is rebuilt with scale 0 so it formats as "0". Any other value is stripped to its
        // minimal precision: 1500.0 becomes 1.5E+3 with a precision of 2.
        decimal = decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros();

        String pattern = "0E0";
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);

        // Keeping precision minus one fraction digits preserves every significant digit in the
        // mantissa. For 1500, that is 1 digit, which gives "1.5E3". For 1e21, it gives "1E21".
        int fractionDigits = decimal.precision() - 1;
        format.setMinimumFractionDigits(fractionDigits);

        String numberString = format.format(decimal);
        int exponentPosition = numberString.indexOf("E");
        if (exponentPosition > 0) {
            int exponentValue = Integer.parseInt(numberString.substring(exponentPosition + 1));
            // Exponent 3 (from 1500) falls in range and returns "1500". Exponent 21 falls out of
            // range and becomes "1e+21", and 1.5e-7 becomes "1.5e-7".
            if (exponentValue < 0 && exponentValue > -7 || exponentValue >= 0 && exponentValue < 21) {
                return decimal.toPlainString();
            }

            // "E-" is replaced first so a negative exponent does not become "e+-".
            numberString = numberString.replace("E-", "e-").replace("E", "e+");
        }

        return numberString;
    }

    @Override
    public JsValue callMethod(String name,
                              Scope2 execution2, ArrayList args) {

        if ("toString".equals(name)) {
            return new StringValue2(formatNumber());
        } else {
            // Any other method name raises an error that names the formatted number and the
            // method. The return that follows only satisfies the compiler.
            ExceptionThrowers2.throwIllegalArgumentMessage(formatNumber() + "." + name + " is not a function.");
            return null;
        }
    }

    @Override
    public String toString() {
        return formatNumber();
    }

}
