package app.restore3;

import androidx.recyclerview.widget.DiffUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter with one fragment page per active CallToActionType. Each page's item id is the
 * enum ordinal of its type.
 */
public final class CallToActionAdapter extends FragmentStateAdapter {
    public List<CallToActionType> activeTypes = kotlin.collections.CollectionsKt.emptyList();

    /**
     * Creates a new instance of a CallToActionAdapter for the provided fragment.
     *
     * @param fragment The fragment to host the loaded UI elements.
     */
    public CallToActionAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * @return The number of active calls to action.
     */
    @Override
    public int getItemCount() {
        return this.activeTypes.size();
    }

    /**
     * @param position The position/index of the retrieved CallToActionType.
     * @return The identifier for the CallToActionType at the provided index.
     * @throws IndexOutOfBoundsException If the provided index is outside the list of
     *                                   available CallToActionTypes.
     */
    @Override
    public long getItemId(int position) {
        // The ordinal serves as the stable page id, so containsItem must use the same mapping.
        // Reordering the enum constants changes the ids of existing pages.
        return this.activeTypes.get(position).ordinal();
    }

    /**
     * @param itemId The identifier of a CallToActionType.
     * @return A boolean indicating whether or not this adapter holds the provided itemId.
     */
    @Override
    public boolean containsItem(long itemId) {
        return this.activeTypes.stream().anyMatch(callToActionType -> callToActionType.ordinal() == itemId);
    }

    /**
     * Creates a new CallToActionFragment for the CallToActionType at the provided position.
     *
     * @param position The position/index of the requested CallToActionType.
     * @return A Fragment which allows for the interaction and display of CallToAction state.
     * @throws IndexOutOfBoundsException If the position is outside the list of available
     *                                   CallToActionTypes.
     */
    @Override
    public Fragment createFragment(int position) {
        return CallToActionFragment.newInstance(this.activeTypes.get(position));
    }

    /**
     * Updates which CallToActions are active for the adapter, dispatching the differences between
     * the old and the new list as adapter updates.
     *
     * @param activeTypes The new list of active CallToActionTypes.
     */
    public void updateActiveTypes(List<CallToActionType> activeTypes) {
        Intrinsics.checkNotNullParameter(activeTypes, "activeTypes");
        // Computes a Myers diff between the old and new lists, then dispatches the result as
        // adapter updates.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CallToActionDiffCallback(this.activeTypes, activeTypes));
        this.activeTypes = activeTypes;
        result.dispatchUpdatesTo(this);
    }
}
