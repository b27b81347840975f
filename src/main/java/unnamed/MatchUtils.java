/*
 * Turns the name at a given index into a scored suggestion. It strips an optional prefix and
 * suffix, wraps the remainder as a candidate for the key, and scores it 0.9 when either affix is
 * non-empty, or 0.8 otherwise. An out-of-range index, an empty name or an affix mismatch goes to
 * createFallbackResult instead.
 */
package unnamed;

import java.util.List;

public abstract class MatchUtils {
    /**
     * A shared empty map with zero entries and empty key and value arrays.
     */
    public static final SortedLongMap EMPTY = new SortedLongMap(0, new long[0], new Object[0]);

    public static final MatchResult createSuggestionMatch(List names, int index, String key, String prefix, String suffix, boolean fallback) {
        if (index >= names.size()) {
            return createFallbackResult(null, fallback);
        }
        String sourceName = (String) names.get(index);
        if (sourceName.length() == 0) {
            return createFallbackResult(sourceName, fallback);
        }
        String remaining = sourceName;
        if (prefix != null) {
            if (StringAffixes.startsWith(sourceName, prefix, false)) {
                remaining = StringsUtil.removePrefix(prefix.length(), sourceName);
            } else {
                return createFallbackResult(sourceName, fallback);
            }
        }
        String valueString = remaining;
        if (suffix != null) {
            if (StringAffixes.endsWith(remaining, suffix, false)) {
                valueString = StringsUtil.removeSuffix(suffix.length(), remaining);
            } else {
                return createFallbackResult(sourceName, fallback);
            }
        }
        Candidate candidate = new Candidate(key, CollectionSizeKt.toList(valueString));
        // For example, the name "abc_x" with prefix "abc_" and no suffix leaves "x" and scores
        // 0.9. With both affixes null or empty, the whole name is kept and scores 0.8.
        double score = ((prefix == null || prefix.length() == 0) && (suffix == null || suffix.length() == 0)) ? 0.8d : 0.9d;
        return new ScoredMatch(score, candidate, 1);
    }

    /**
     * With fallback off, every failure is NO_MATCH. With fallback on, an empty name gets a
     * 0.2-scored match, and a null or non-matching name gets FALLBACK.
     */
    public static final MatchResult createFallbackResult(String candidateName, boolean fallback) {
        if (!fallback) {
            return MatchResult.NO_MATCH;
        }
        if (candidateName == null) {
            return MatchResult.FALLBACK;
        }
        if (candidateName.length() == 0) {
            return new ScoredMatch(0.2d, 1, 2);
        }
        return MatchResult.FALLBACK;
    }
}
