/*
 * Evaluates audience filter expressions against a string or a number and answers true, false or
 * null. Null means the filter cannot be decided: a field is missing, the type is unsupported, a
 * number does not parse or a pattern does not compile. Callers can pass a result through negate,
 * which keeps null as null. The static methods read only their parameters, not the instance
 * fields.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class AudienceFilterEvaluator {
    public final int matchKind;
    
    public Boolean booleanA;
    public Boolean booleanB;
    public Long longA;
    public Long longB;
    public o8b eventSink;
    
    public AudienceFilterEvaluator(int matchKind) {
        this.matchKind = matchKind;
    }
    
    public static Boolean negate(Boolean a, boolean negated) {
        // Null stays null; otherwise the value is flipped when negated is true, so negate(TRUE,
        // true) gives FALSE.
        return a == null ? null : Boolean.valueOf(a.booleanValue() != negated);
    }
    
    public static Boolean matchString(String input, tha filterExpression, vma eventSink) {
        x7a.h(filterExpression);
        
        // A null input, a filter without a match type, or a filter of type 1 cannot be evaluated.
        if (input == null || !filterExpression.x() || filterExpression.q() == 1) {
            return null;
        }
        
        // Type 7 compares against a list and needs a non-zero p(); every other type instead needs
        // w() to be true.
        if (filterExpression.q() == 7 ? filterExpression.p() == 0 : !filterExpression.w()) {
            return null;
        }
        
        int matchType = filterExpression.q();
        boolean caseSensitive = filterExpression.u();
        String matchString = filterExpression.s();
        String upperMatchString = matchString;
        List list;
        
        // For a case-insensitive match both sides are upper-cased in English, so "abc" against
        // "ABC" becomes "ABC" equals "ABC". Type 2 keeps its pattern and type 7 has no single
        // match string.
        if (!caseSensitive && matchType != 2 && matchType != 7) {
            upperMatchString = upperMatchString.toUpperCase(Locale.ENGLISH);
        }
        
        list = filterExpression.p() == 0 ? null : filterExpression.t();
        // List entries are upper-cased into a new unmodifiable list, so the comparison list of the
        // filter itself is not changed.
        if (!caseSensitive && list != null) {
            ArrayList upperList = new ArrayList(list.size());
            for (String str : (List<String>) list) {
                upperList.add(str.toUpperCase(Locale.ENGLISH));
            }
            list = Collections.unmodifiableList(upperList);
        }
        
        String regexPattern = null;
        
        // For REGEXP audience filters
        if (matchType == 2) {
            regexPattern = matchString;
        }
        
        if (matchType != 7 ? matchString == null : list == null || list.isEmpty()) {
            return null;
        }
        
        // The input is upper-cased for every type except 2, which uses the CASE_INSENSITIVE flag
        // instead.
        if (!caseSensitive && matchType != 2) {
            input = input.toUpperCase(Locale.ENGLISH);
        }
        
        // The match type is mapped through g3c.a. Case 1 runs the pattern, case 6 tests list
        // membership, and the other cases test equals, startsWith, endsWith or contains.
        switch (g3c.a[dv0.E(matchType)]) {
            case 5:
                return input.equals(upperMatchString);
            case 2:
                return input.startsWith(upperMatchString);
            case 3:
                return input.endsWith(upperMatchString);
            case 4:
                return input.contains(upperMatchString);
            case 1:
                if (regexPattern == null) {
                    return null;
                }
                
                int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                
                try {
                    return Pattern.compile(regexPattern, flags).matcher(input).matches();
                } catch (PatternSyntaxException expected) {
                    // A pattern that does not compile is reported through the event sink with the
                    // pattern text, and the result is null rather than false.
                    eventSink.j.b(regexPattern, "Invalid regular expression in REGEXP audience filter. expression");
                    return null;
                }
                
            case 6:
                if (list == null) {
                    return null;
                }
                
                return Boolean.valueOf(list.contains(input));
        }
        
        return null;
    }
    
    public static Boolean matchNumber(BigDecimal input, qha filterExpression, double absoluteValue) {
        x7a.h(filterExpression);
        
        // Like matchString, this method answers null when the filter has no type or is of type 1.
        if (!filterExpression.v() || filterExpression.p() == 1) {
            return null;
        }
        
        // Type 5 is a range and needs both bounds, read from t() as the lower and s() as the
        // upper; the other types need the single value from r().
        if (filterExpression.p() == 5 ? filterExpression.z() && filterExpression.y() : filterExpression.w()) {
            int matchType = filterExpression.p();
            
            BigDecimal previousBound = null;
            
            BigDecimal compareValue = null;
            
            try {
                if (filterExpression.p() == 5) {
                    // Bounds that bpa.i0 rejects, or that BigDecimal cannot parse, give null
                    // rather than false.
                    if (bpa.i0(filterExpression.t()) && bpa.i0(filterExpression.s())) {
                        previousBound = new BigDecimal(filterExpression.t());
                        compareValue = new BigDecimal(filterExpression.s());
                    } else {
                        return null;
                    }
                } else if (bpa.i0(filterExpression.r())) {
                    previousBound = new BigDecimal(filterExpression.r());
                } else {
                    return null;
                }
            } catch (NumberFormatException expected) {
                return null;
            }
                
            if (previousBound == null) {
                return null;
            }
            
            switch (g3c.b[dv0.E(matchType)]) {
                case 4:
                    if (previousBound == null) {
                        return null;
                    }
                    
                    // The range check is inclusive at both ends: with bounds 1 and 5, both 1 and 5
                    // match.
                    return input.compareTo(previousBound) >= 0 && input.compareTo(compareValue) <= 0;
                case 3:
                    if (previousBound == null) {
                        return null;
                    }
                    
                    // A non-zero absoluteValue widens equality into an open interval of twice that
                    // width on each side. For example, bound 10 with absoluteValue 0.5 accepts
                    // values strictly between 9 and 11.
                    if (absoluteValue != 0.0d) {
                        return input.compareTo(previousBound.subtract(new BigDecimal(absoluteValue)
                                .multiply(new BigDecimal(2)))) > 0 &&
                                input.compareTo(previousBound.add(new BigDecimal(absoluteValue)
                                        .multiply(new BigDecimal(2)))) < 0;
                    } else {
                        return input.compareTo(previousBound) == 0;
                    }
                case 1:
                    if (previousBound == null) {
                        return null;
                    }
                    
                    // Case 1 is strictly less than the bound and case 2 is strictly greater; equal
                    // values give false in both.
                    return input.compareTo(previousBound) < 0;
                case 2:
                    if (previousBound == null) {
                        return null;
                    }
                    
                    return input.compareTo(previousBound) > 0;
            }
        }
        
        return null;
    }
}
