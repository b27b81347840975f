/*
 * Builds a character tree from a list of entries using two callbacks: function1 gives each entry's
 * size as a number, and function2 gives its character at a position. buildCharTree validates the
 * list and then calls fillCharTree. fillCharTree groups entries by their character at depth i,
 * stores on each group's node the entries whose size is exactly i+1, and recurses with the longer
 * entries at depth i+1. The root is a CharIndex with character '\0', an empty entry list and one
 * child per distinct first character.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CharTreeBuilder {

    /**
     * Finds the entry with the largest function1 value first, keeping the earlier entry on ties.
     * That result is used only to detect an empty list, which logs an error and returns null.
     */
    public static final CharIndex buildCharTree(List list, Function1 function1, Function2 function2) {
        Object next;
        list.getClass();
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            next = null;
        } else {
            next = it.next();
            if (it.hasNext()) {
                Comparable comparable = (Comparable) function1.invoke(next);
                do {
                    Object next2 = it.next();
                    Comparable comparable2 = (Comparable) function1.invoke(next2);
                    if (comparable.compareTo(comparable2) < 0) {
                        next = next2;
                    } else {
                        comparable2 = comparable;
                    }
                    comparable = comparable2;
                } while (it.hasNext());
            }
        }
        if (next == null) {
            Log2.logError("Unable to build char tree from an empty list");
            return null;
        }
        ((Number) function1.invoke(next)).intValue();
        // An entry whose function1 value is 0 is reported through throwIllegalArgumentMessage, and
        // the method returns null instead of building the tree.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                if (((Number) function1.invoke(it2.next())).intValue() == 0) {
                    ExceptionThrowers2.throwIllegalArgumentMessage("There should be no empty entries");
                    return null;
                }
            }
        }
        ArrayList arrayList = new ArrayList();
        fillCharTree(arrayList, list, 0, function1, function2);
        arrayList.trimToSize();
        EmptyListHolder emptyListHolder = EmptyListHolder.INSTANCE;
        return new CharIndex('\0', emptyListHolder, arrayList);
    }

    /**
     * Example: entries of size 2 and size 1 that share the character 'a' at depth 0 form one
     * group, and nextDepth is 1. The size-1 entry is stored on the 'a' node. The size-2 entry goes
     * to the call at depth 1, where it becomes the only entry of the child keyed by its character
     * at position 1.
     */
    public static final void fillCharTree(ArrayList arrayList, List list, int i, Function1 function1, Function2 function2) {
        // Groups the entries by their character at position i, keeping first-seen order.
        LinkedHashMap map = new LinkedHashMap();
        for (Object obj : list) {
            Character character = (Character) function2.invoke(obj, i);
            // A null character from function2 throws NullPointerException.
            character.getClass();
            Object group = map.get(character);
            if (group == null) {
                group = new ArrayList();
                map.put(character, group);
            }
            ((List) group).add(obj);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            char charValue = ((Character) entry.getKey()).charValue();
            List list2 = (List) entry.getValue();
            int nextDepth = i + 1;
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            for (Object obj : list2) {
                if (((Number) function1.invoke(obj)).intValue() > nextDepth) {
                    arrayList3.add(obj);
                }
            }
            // Recursion ends when no entry in the group is longer than nextDepth, because an empty
            // list produces no children.
            fillCharTree(arrayList2, arrayList3, nextDepth, function1, function2);
            arrayList2.trimToSize();
            ArrayList arrayList4 = new ArrayList();
            for (Object obj2 : list2) {
                if (((Number) function1.invoke(obj2)).intValue() == nextDepth) {
                    arrayList4.add(obj2);
                }
            }
            arrayList.add(new CharIndex(charValue, arrayList4, arrayList2));
        }
    }

    /**
     * Throws NullPointerException for a null string before wrapping it in a FieldHolder.
     */
    public static final FieldHolder wrapText(String str) {
        str.getClass();
        return new FieldHolder(str);
    }
}
