/*
 * Runs the Wear tester screen with the feature on and no watch paired. It reaches the screen's
 * private presenter by reflection, taps "Start test" and waits for the last check to settle. It
 * then asserts each check's status in the presenter's state and the texts on screen.
 */
package com.welsarix.duomobile.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.wear.TestStatus;
import app.wear.WearTesterViewModel;
import app.wear.WearableTestState;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.restore.bluetooth.AccountTransferTest;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Wear tester with the Wear feature on and no watch paired: the feature check passes, the
 * watch checks fail one after the other and every check left fails.
 */
@RunWith(RobolectricTestRunner.class)
public class WearableTesterTest {

    @Test
    public void withoutAWatchTheTesterReportsEachCheck() throws Exception {
        // The override is set before the screen starts, so the tester sees the feature as on.
        MainScreen.component().getFeatures().wear.repository.setOverride("duoWear", true);
        MainScreen screen = MainScreen.start();
        WearableTesterFragment fragment = (WearableTesterFragment) screen.show(R.id.wearable_tester_navigation, null);
        // The presenter field is private, so reflection is the only way to read the state it
        // holds.
        Field field = WearableTesterFragment.class.getDeclaredField("presenter");
        field.setAccessible(true);
        WearTesterViewModel presenter = (WearTesterViewModel) field.get(fragment);

        AccountTransferTest.tap(fragment.requireView(), "Start test");
        // canPostNotifications is the check waited for, so the run has reached it before the state
        // is read.
        MainScreen.await(() -> presenter.getState().getValue().canPostNotifications == TestStatus.FAIL);

        WearableTestState state = presenter.getState().getValue();
        assertEquals(TestStatus.PASS, state.hasFeature);
        assertEquals(TestStatus.FAIL, state.hasConnectedWearable);
        assertEquals(TestStatus.FAIL, state.hasDuoWear);
        assertEquals(TestStatus.FAIL, state.canSendMessage);
        List<String> shown = AccountTransferTest.texts(fragment.requireView());
        assertTrue(shown.toString(), shown.contains("Has connected wearable"));
        // Each status label is shown just before its check's title, so "Passing" must sit one
        // place before the feature check's text.
        assertEquals(shown.indexOf("Has Acme Wear feature") - 1, shown.indexOf("Passing"));
    }
}
