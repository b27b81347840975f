package app.restore3;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;

import com.welsarix.duomobile.DuoMobileApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import accounts.DuoAccount;
import app.accounts.TotpGenerator;
import app.core.AppComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pelrozo.BackupSettings;

/**
 * The backup cards above the account list, on a phone with Google Play services: turned-off
 * notifications (with a Duo account to push to), the offer to turn backup on while it is off, and a
 * Drive backup that lost its access, shown in their fixed order and dropped once the cause is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class CallToActionCardsTest {

    @Test
    public void cardsFollowNotificationsBackupAndDriveAccess() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        DuoAccount account = new DuoAccount(null, null, "Acme", null, "DPKEY123", new TotpGenerator("JBSWY3DPEHPK3PXP"));
        account.pushHost = "api-1234.vendor.example";
        component.baseComponent.getRequestClient().upsertAccount(account);
        RestoreStateMonitor cards = (RestoreStateMonitor) component.getCallToActionRepository();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        assertEquals(Arrays.asList(CallToActionType.ENABLE_NOTIFICATIONS, CallToActionType.ENABLE_RESTORE), refresh(cards));

        BackupSettings backup = component.getBackupSettings();
        backup.backupAndRestoreSetting.setValue(true);
        backup.backupDisconnectedSetting.setValue(true);
        Shadows.shadowOf(notifications).setNotificationsEnabled(true);
        assertEquals(Arrays.asList(CallToActionType.DRIVE_FAILURE), refresh(cards));

        backup.backupDisconnectedSetting.setValue(false);
        assertEquals(Arrays.asList(), refresh(cards));
    }

    private static List<CallToActionType> refresh(RestoreStateMonitor cards) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> cards.refreshAllStates(continuation));
        return cards.getRestoreStatesFlow().getValue();
    }
}
