/*
 * Stores headers in one flat ArrayList where each name is followed at once by its value, so pair k
 * sits at indexes 2k and 2k+1. Pairs can be added with full HeaderChecks validation, with only a
 * character check on the name, or with no checks. build turns the flat list into the String array
 * that HeaderSet takes. removeAll depends on the pairing and steps two at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeaderList
{
    public final ArrayList pairs;
    
    public HeaderList(final List list) {
        // The list is copied, so later changes to the argument don't reach this one; it must
        // already alternate name, value.
        this.pairs = new ArrayList<>(list);
    }
    
    public HeaderList() {
        this.pairs = new ArrayList<>(20);
    }
    
    public void addValidated(final String s, final String s2) {
        HeaderChecks.checkName(s);
        // checkValue also receives the name, and both checks run before anything is appended.
        HeaderChecks.checkValue(s2, s);
        this.addUnchecked(s, s2);
    }
    
    public void addUnchecked(final String s, final String s2) {
        final ArrayList pairs = this.pairs;
        pairs.add(s);
        // Only the value is trimmed; the name is stored exactly as given.
        pairs.add(StringsUtil.trim(s2).toString());
    }
    
    public void addHeader(final String s, final String s2) {
        // Names must be non-empty and every char must be in 33..126, printable ASCII without
        // space: "X-Id" passes, while "X Id" fails at index 1 with char 0x20.
        if (s.length() <= 0) {
            ExceptionHelpers.throwIllegalArgumentMessage("name is empty");
            return;
        }
        for (int length = s.length(), i = 0; i < length; ++i) {
            final char char1 = s.charAt(i);
            if (33 <= char1 && char1 < 127) {
                continue;
            }
            ExceptionHelpers.throwIllegalArgumentValue(Formats.format("Unexpected char %#04x at %d in header name: %s", (int) char1, i, s));
            return;
        }
        this.addUnchecked(s, s2);
    }
    
    public HeaderSet build() {
        final String[] array = new String[0];
        // A zero-length array makes toArray allocate a new one of the list's full size, with names
        // and values still interleaved.
        final String[] names = (String[]) this.pairs.toArray(array);
        return new HeaderSet(names);
    }
    
    public boolean hasSubtype(final Class clazz) {
        for (final TypedEntry entry : (ArrayList<TypedEntry>) this.pairs) {
            if (clazz.isAssignableFrom(entry.getClass())) {
                return true;
            }
        }
        return false;
    }
    
    public TypedEntry getByClass(final Class clazz) {
        for (final TypedEntry entry : (ArrayList<TypedEntry>) this.pairs) {
            // Requires an exact class match, unlike hasSubtype, which also accepts subclasses; the
            // first match wins and null means none.
            if (entry.getClass() == clazz) {
                return entry;
            }
        }
        return null;
    }
    
    public void removeAll(final String anotherString) {
        int i = 0;
        while (true) {
            final ArrayList pairs = this.pairs;
            if (i >= pairs.size()) {
                return;
            }
            // Names are compared ignoring case; values are never compared because i only lands on
            // even indexes. For example, [A,1,b,2,C,3] with "B" removes b and 2 at index 2, then
            // rechecks index 2, which now holds C.
            if (anotherString.equalsIgnoreCase((String) pairs.get(i))) {
                // Drop the name and its value, then revisit the same index
                pairs.remove(i);
                pairs.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }
    
    public static String describeEntries(final HeaderList headerList) {
        final ArrayList list = new ArrayList<>();
        for (final TypedEntry entry : (ArrayList<TypedEntry>) headerList.pairs) {
            list.add(entry.getClass().getSimpleName());
        }
        // An empty list gives an empty string.
        return String.join(" | ", list);
    }
}
