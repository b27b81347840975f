/*
 * Navigation argument type for a list of values of one enum class, with the parsing of single
 * values delegated to an EnumTypeAdapter built from that class. Lists are read from and written to
 * a Bundle, parsed string values are appended one at a time, and lists can be turned back into
 * their string forms. Two instances are equal when their adapters match, and the hash follows the
 * adapter's helper.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListNavType extends AbstractListProvider {

    public final EnumTypeAdapter typeHelper;

    public ListNavType(Class enumClass) {
        super(true);
        this.typeHelper = new EnumTypeAdapter(enumClass);
    }

    @Override
    public final Object get(String s, Bundle bundle) {
        // The getClass calls work as null checks: a null bundle or key throws NullPointerException
        // here.
        bundle.getClass();
        s.getClass();
        Object objGet = bundle.get(s);
        // A missing key, or any value under the key that is not a List, yields null.
        if (objGet instanceof List) {
            return (List) objGet;
        }
        return null;
    }

    @Override
    public final String getTypeName() {
        return "List<" + this.typeHelper.enumClass.getName() + "}>";
    }

    @Override
    public final Object parseValue(Object localValue, String importedValue) {
        List localValue2 = (List) localValue;
        EnumTypeAdapter adapter = this.typeHelper;
        // Repeated values build up one list: with an existing list [A] and imported text for B,
        // the result is [A, B]; with no list yet, it is just [B].
        if (localValue2 != null) {
            return CollectionUtilsKt.plus((Collection) localValue2, (Iterable) CollectionSizeKt.listOf(adapter.parse(importedValue)));
        }
        return CollectionSizeKt.listOf(adapter.parse(importedValue));
    }

    @Override
    public final Object getDefaultFor(String s) {
        s.getClass();
        return CollectionSizeKt.listOf(this.typeHelper.parse(s));
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        List value2 = (List) value;
        key.getClass();
        // The list is copied into an ArrayList, which is Serializable, before it is stored; a null
        // list stores null under the key.
        bundle.putSerializable(key, value2 != null ? new ArrayList<>((Collection) value2) : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListNavType)) {
            return false;
        }
        ListNavType other = (ListNavType) obj;
        return EntryMatcher.matches(this.typeHelper, other.typeHelper);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        List oldItem2 = (List) oldItem;
        List newItem2 = (List) newItem;
        // Both sides are copied into ArrayLists before the comparison, and a null side stays null.
        return EntryMatcher.matches(oldItem2 != null ? new ArrayList<>((Collection) oldItem2) : null,
                newItem2 != null ? new ArrayList<>((Collection) newItem2) : null);
    }

    @Override
    public final Object createState() {
        return EmptyListHolder.value;
    }

    @Override
    public final int hashCode() {
        return this.typeHelper.helper.hashCode();
    }

    @Override
    public final List toList(Object obj) {
        List value = (List) obj;
        if (value != null) {
            Iterable iterable = value;
            // Each enum entry becomes its toString text, in list order; a null list gives the
            // shared empty-list value instead.
            ArrayList names = new ArrayList<>(CollectionSizeKt.collectionSizeOrDefault(10, iterable));
            for (Enum entry : (Iterable<Enum>) iterable) {
                names.add(entry.toString());
            }
            return names;
        }
        return EmptyListHolder.value;
    }
}
