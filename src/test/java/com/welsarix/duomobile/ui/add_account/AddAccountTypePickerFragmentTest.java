/*
 * Starts on the account list by storing one account first, opens the type picker through the
 * list's add action, and clicks items through the picker's view model. A third-party vendor item
 * must lead to the head-back-to-app destination. After going back, the Duo item must lead to the
 * activation destination.
 */
package com.welsarix.duomobile.ui.add_account;

import static org.junit.Assert.assertEquals;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.List;

import app.vendors.AccountVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** "Add" on the list opens the type picker; a third-party type leads to its key, Duo to activation. */
@RunWith(RobolectricTestRunner.class)
public class AddAccountTypePickerFragmentTest {

    /**
     * Returns the first item of the given class. A null vendor accepts any item; a non-null vendor
     * casts the item to ThirdParty, so it is only meant for that class. An AssertionError is
     * thrown when nothing matches.
     */
    private static AddAccountListItem find(List<?> items, Class<?> type, AccountVendor vendor) {
        for (Object item : items) {
            if (type.isInstance(item) && (vendor == null
                    || ((AddAccountListItem.ThirdParty) item).getServiceType() == vendor)) {
                return (AddAccountListItem) item;
            }
        }
        throw new AssertionError(type + " " + vendor + " not listed");
    }

    @Test
    public void pickedTypeOpensItsNextStep() {
        // With no account the program opens on the welcome screen; with one, on the list.
        MainScreen.addAccount("alice@example.com");
        MainScreen main = MainScreen.start();
        ((AccountListFragment) main.current()).onAddAccountClicked();
        ShadowLooper.idleMainLooper();
        AddAccountTypePickerFragment picker = (AddAccountTypePickerFragment) main.current();
        // The list is read once and reused after going back, since only its items are needed.
        List<?> items = (List<?>) picker.getViewModel().accountTypes.getValue();

        picker.getViewModel().onItemClicked(find(items, AddAccountListItem.ThirdParty.class, AccountVendor.GITHUB), "");
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.head_back_to_app_destination, main.nav.getCurrentDestination().getId());

        // Going back returns to the picker, which is looked up again before the second click.
        main.nav.popBackStack();
        ShadowLooper.idleMainLooper();
        picker = (AddAccountTypePickerFragment) main.current();
        picker.getViewModel().onItemClicked(find(items, AddAccountListItem.Duo.class, null), "");
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.add_account_activation_destination, main.nav.getCurrentDestination().getId());
    }
}
