/*
 * Two-argument function whose mode is chosen by the constructor. Mode 0 passes the list to
 * SettingsComposables.drawAnalyticsIds with the composer and returns c69.a. Mode 1 treats the list
 * as candidate strings and scans a CharSequence from a start index for the first position where
 * any candidate occurs. It returns f76(index, matchedLength), or null when nothing matches. The
 * earliest index wins, and at a single index the first candidate in list order wins even if a
 * later one is longer.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class IndexOfAnyMatcher implements xf3
{
    /**
     * 1 selects the string search and 0 the drawing call; only 0 has its own case, so every other
     * value also takes the search branch.
     */
    public final int mode;
    public final List candidates;

    public IndexOfAnyMatcher(final List candidates) {
        this.mode = 1;
        this.candidates = candidates;
    }

    /**
     * The int argument is not kept; this constructor only selects mode 0.
     */
    public IndexOfAnyMatcher(final int n, final List list) {
        this.mode = 0;
        this.candidates = list;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final List list = this.candidates;
        switch (mode) {
            case 0: {
                final lh1 composer = (lh1)o;
                ((Integer)o2).getClass();
                SettingsComposables.drawAnalyticsIds(list,
                        composer,
                        zba.a(7));
                break;
            }
            default: {
                final CharSequence charSequence = (CharSequence)o;
                // Unboxing here means a null start index throws NullPointerException.
                int startIndex = (Integer)o2;
                charSequence.getClass();
                final Collection collection = (Collection)list;
                final int size = collection.size();
                f76 result = null;
                f76 found;
                search: {
                    // With exactly one candidate, the search goes to jc8.F with the raw start
                    // index, and a non-negative return is taken as the match position.
                    if (size == 1) {
                        final String single = (String)fc1.b0((Iterable)collection);
                        final int index = jc8.F(charSequence,
                                single,
                                startIndex,
                                false,
                                4);
                        if (index >= 0) {
                            found = new f76(index,
                                    single);
                        } else {
                            found = null;
                        }
                    }
                    else {
                        // Negative starts are clamped to 0, but only on the multi-candidate path.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        // The range runs from startIndex to charSequence.length() inclusive with
                        // step 1, so the position just past the end is still tried; only an empty
                        // candidate can match there, giving f76(length, 0).
                        final qa4 range = new sa4(startIndex,
                                charSequence.length(),
                                1);
                        final boolean isString = charSequence instanceof String;
                        final int step = range.c;
                        final int last = range.b;
                        if (isString) {
                            // A start beyond the text length gives an empty range and a null
                            // result without reading any candidate. An empty list also ends with
                            // null, after every position is tried.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // A fresh iterator at each position restarts the candidate
                                    // list, so candidates are always tried in list order at every
                                    // index.
                                    final Iterator iterator = ((Iterable)collection).iterator();
                                    Object candidate;
                                    String s;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        s = (String)candidate;
                                    } while (!s.regionMatches(0, (String)charSequence, startIndex, s.length()));
                                    final String matched = (String)candidate;
                                    if (matched != null) {
                                        found = new f76(startIndex,
                                                matched);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                found = null;
                            } else {
                                found = null;
                            }
                        }
                        else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                final Iterator iterator = ((Iterable)collection).iterator();
                                Object candidate;
                                String s;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    s = (String)candidate;
                                } while (!jc8.O(s, false, 0, charSequence, startIndex, s.length()));
                                final String matched = (String)candidate;
                                if (matched != null) {
                                    found = new f76(startIndex,
                                            matched);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            found = null;
                        } else {
                            found = null;
                        }
                    }
                }
                // The result swaps the matched string for its length, so callers receive (index,
                // length) pairs.
                if (found != null) {
                    final Object foundIndex = found.a;
                    final Integer length = ((String)found.b).length();
                    result = new f76(foundIndex,
                            length);
                }
                return result;
            }
        }
        return c69.a;
    }
}
