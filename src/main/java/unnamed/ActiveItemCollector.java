/*
 * Filters the items of an ItemSource down to those whose DataEventRef type is 1, then hands that
 * list to a CollectLambda launched as a coroutine in the owner's scope.
 */
package unnamed;

import java.util.ArrayList;

public final class ActiveItemCollector implements ItemCollector {
    public final ScopeHolder owner;

    public ActiveItemCollector(ScopeHolder scopeHolder) {
        this.owner = scopeHolder;
    }

    @Override
    public final void collect(ItemSource itemSource) {
        ArrayList arrayList = new ArrayList();
        ItemIterator itemIterator = new ItemIterator(itemSource);
        while (itemIterator.hasNext()) {
            Object next = itemIterator.next();
            // Every item is cast to DataEventRef, so a source that yields any other type fails
            // here with ClassCastException.
            if (((DataEventRef) next).getType() == 1) {
                arrayList.add(next);
            }
        }
        arrayList.size();
        CiStaticFacade.resume();
        CoroutineLauncher.launch(this.owner.scope, null, null, new CollectLambda(arrayList, this.owner, null), 3);
    }
}
