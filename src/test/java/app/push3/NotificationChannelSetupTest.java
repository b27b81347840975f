package app.push3;

import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import com.welsarix.duomobile.DuoMobileApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Once the app has started, every channel the push and alert notifications are posted on exists:
 * on Android 8+ a notification on a missing channel is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationChannelSetupTest {

    @Test
    public void everyNotificationChannelExistsAfterStart() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        for (NotificationChannelSpec spec : NotificationChannelSpec.values()) {
            assertNotNull(spec.channelId, manager.getNotificationChannel(spec.channelId));
        }
    }
}
