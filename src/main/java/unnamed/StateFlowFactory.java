/*
 * Builds a StateFlowSpec from a change set, a slug, and a one-item list that holds the reference
 * paired with an empty list.
 */
package unnamed;

public abstract class StateFlowFactory {

    public static final StateFlowSpec createStateFlow(String slug, Object reference, Object changeSet) {
        StringableXor xor = new StringableXor(reference, EmptyLists.INSTANCE);
        return new StateFlowSpec(changeSet, slug, CollectionSizeKt.listOf(xor));
    }
}
