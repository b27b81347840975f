/*
 * Navigation action for the offline "almost there" screen. getPosition returns the action id, and
 * getArguments packs four resource ids into a new Bundle under fixed keys. The class has no
 * fields, so equals treats every instance as equal and hashCode mixes only constants.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duomobile.R;

public final class OfflineAlmostThereAction implements ArgumentsProvider {
    @Override
    public final int getPosition() {
        return R.id.action_go_to_offline_almost_there;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OfflineAlmostThereAction;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("titleStringId", R.string.offline_account_add_almost_there_title);
        bundle.putInt("descriptionStringId", R.string.offline_account_add_almost_there_description);
        bundle.putInt("illustrationDrawableId", R.drawable.ill_offline_enter_code);
        bundle.putInt("buttonLabelStringId", R.string.offline_account_add_almost_there_button);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // This folds the same four resource constants that getArguments uses, so every instance
        // gets the same hash, which matches equals.
        return Integer.hashCode(R.string.offline_account_add_almost_there_button) + ParcelLists.combine(R.drawable.ill_offline_enter_code, ParcelLists.combine(R.string.offline_account_add_almost_there_description, Integer.hashCode(R.string.offline_account_add_almost_there_title) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Returns a fixed literal; unlike hashCode it reads none of the resource constants at run
        // time.
        return "ActionGoToOfflineAlmostThere(titleStringId=2131952478, descriptionStringId=2131952477, illustrationDrawableId=2131231136, buttonLabelStringId=2131952476)";
    }
}
