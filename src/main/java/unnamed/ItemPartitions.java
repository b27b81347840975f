/*
 * Sorts a list of PartitionItem objects into named lists in a single construction pass, one loop
 * per list. items receives every element. arrayItems receives only elements whose value is an
 * Object[]. stringItems receives only elements whose value is a CharSequence. Each list keeps
 * input order, and an element can appear in more than one list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemPartitions {
    public final ArrayList items;
    public final ArrayList secondGroup;
    public final ArrayList thirdGroup;
    public final ArrayList fourthGroup;
    public final ArrayList fifthGroup;
    public final ArrayList arrayItems;
    public final ArrayList seventhGroup;
    public final ArrayList eighthGroup;
    public final ArrayList stringItems;
    public final ArrayList tenthGroup;

    /**
     * Each element is cast to PartitionItem and its value read, so an element of another type
     * throws ClassCastException and a null element throws NullPointerException.
     */
    public ItemPartitions(List list) {
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        // Every element is added here, so items is an ordered copy of the input.
        for (Object obj : iterable) {
            Integer num = ((PartitionItem) obj).value;
            arrayList.add(obj);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : iterable) {
            Integer num2 = ((PartitionItem) obj2).value;
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : iterable) {
            Integer num3 = ((PartitionItem) obj3).value;
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj4 : iterable) {
            Integer num4 = ((PartitionItem) obj4).value;
        }
        ArrayList arrayList5 = new ArrayList();
        for (Object obj5 : iterable) {
            Integer num5 = ((PartitionItem) obj5).value;
        }
        ArrayList arrayList6 = new ArrayList();
        for (Object obj6 : iterable) {
            // An array value qualifies whatever its element type, because the test is against
            // Object[].
            Object obj7 = ((PartitionItem) obj6).value;
            if (obj7 instanceof Object[]) {
                arrayList6.add(obj6);
            }
        }
        ArrayList arrayList7 = new ArrayList();
        for (Object obj8 : iterable) {
            Integer num6 = ((PartitionItem) obj8).value;
        }
        ArrayList arrayList8 = new ArrayList();
        for (Object obj9 : iterable) {
            Integer num7 = ((PartitionItem) obj9).value;
        }
        ArrayList arrayList9 = new ArrayList();
        for (Object obj10 : iterable) {
            Object obj11 = ((PartitionItem) obj10).value;
            // String, StringBuilder and any other CharSequence all qualify here.
            if (obj11 instanceof CharSequence) {
                arrayList9.add(obj10);
            }
        }
        ArrayList arrayList10 = new ArrayList();
        for (Object obj12 : iterable) {
            Integer num8 = ((PartitionItem) obj12).value;
        }
        // The lists are assigned only after every loop has finished, so a failure on any element
        // leaves no partial object.
        this.items = arrayList;
        this.secondGroup = arrayList2;
        this.thirdGroup = arrayList3;
        this.fourthGroup = arrayList4;
        this.fifthGroup = arrayList5;
        this.arrayItems = arrayList6;
        this.seventhGroup = arrayList7;
        this.eighthGroup = arrayList8;
        this.stringItems = arrayList9;
        this.tenthGroup = arrayList10;
    }
}
