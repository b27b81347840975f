/*
 * Default matching that chooses its rule by comparing this filter with three singleton filters and
 * reading two flags from the given state.
 */
package unnamed;

public interface StateFilter {

    default boolean matchesFilter(EnablementState state) {
        state.getClass(); // null check

        boolean hasLocationPerm = state.hasSeenLocationPermsRequestThisSession;
        Boolean hasBlendedPerm = state.hasSeenBlePermsRequestAlready;

        // Evaluate based on filter type
        if (equals(BlePermsFilter.INSTANCE)) {
            // areEqual makes a null hasSeenBlePermsRequestAlready count as false.
            return Objects2.areEqual(hasBlendedPerm, Boolean.TRUE);
        } else if (equals(LocationPermsFilter.INSTANCE)) {
            return hasLocationPerm;
        } else if (equals(AnyPermsFilter.INSTANCE)) {
            // For example, a null BLE flag together with a true session location flag still
            // matches.
            return Objects2.areEqual(hasBlendedPerm, Boolean.TRUE) || hasLocationPerm;
        }

        // Any filter other than the three singletons never matches.
        return false;
    }
}
