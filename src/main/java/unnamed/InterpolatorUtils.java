/*
 * Computes a hash and a text signature for a DescriptorNode and its elements. computeTreeHash
 * mixes the node's name, the children array, and the names and kinds of the node's elements.
 * formatSignature lists the element indices inside the node's name, mapping each index through a
 * DispatchingFunction2.
 */
package unnamed;

import java.util.Arrays;

public abstract class InterpolatorUtils {
    public static final String[] easingNames = new String[]{"standard", "accelerate", "decelerate", "linear"};

    public static final int computeTreeHash(DescriptorNode descriptor, DescriptorNode[] children) {
        // getClass() makes a null children array throw NullPointerException.
        children.getClass();
        int result = descriptor.getName().hashCode();
        result = result * 31 + Arrays.hashCode(children);

        int csSize = descriptor.getElementCount();
        int nameHash = 1;

        int childCount;
        // csSize counts down from the element count, so getElementCount() minus csSize visits the
        // indices in ascending order; with 3 elements they are 0, 1, 2. A null name adds 0.
        while (csSize > 0) {
            childCount = descriptor.getElementCount();
            childCount -= csSize;
            --csSize;

            DescriptorNode child = descriptor.getElement(childCount);
            nameHash *= 31;
            String name = child.getName();
            nameHash += name != null ? name.hashCode() : 0;
        }

        int viewNameHash = nameHash;
        int kindHash = 1;

        childCount = descriptor.getElementCount();

        int nextIndex;
        // The same ascending walk is repeated, this time folding in each element's kind hash,
        // where a null kind adds 0.
        while (childCount > 0) {
            nextIndex = descriptor.getElementCount();
            nextIndex -= childCount;
            --childCount;

            DescriptorNode child = descriptor.getElement(nextIndex);
            kindHash *= 31;
            EventNameConstants kind = child.getKind();
            kindHash += kind != null ? kind.hashCode() : 0;
        }

        nextIndex = viewNameHash;
        // The three parts are chained, each multiplied by 31 before the next is added: name and
        // children first, then element names, then element kinds.
        return (result * 31 + nextIndex) * 31 + kindHash;
    }

    public static final String formatSignature(DescriptorNode child) {
        // Joins the indices from 0 up to, but not including, the element count with ", " between
        // the node name plus "(" and ")". Each index is mapped through a kind-19
        // DispatchingFunction2, and 0, null and 24 are passed straight to joinToString.
        return CollectionUtilsKt.joinToString(Ranges.until(0, child.getElementCount()), ", ", child.getName() + "(", ")", 0, null, new DispatchingFunction2(child, 19), 24);
    }
}
