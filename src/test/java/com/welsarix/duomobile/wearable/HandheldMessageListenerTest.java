/*
 * Delivers watch messages to the handheld listener service and checks what follows. Both tests
 * share the app component and the Wear feature gate, set the "duoWear" override first, then
 * deliver the message through receive. With the feature on, device info ends up as the manager's
 * status. With it off, the gate's handler is never initialized.
 */
package com.welsarix.duomobile.wearable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import app.core.AppComponent;
import app.wear.WearFeatureGate;
import app.wear.WearableManager;

import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;
import com.welsarix.duokit.util.WearableDeviceInfo;
import com.welsarix.duokit.util.WearableMessage;
import com.welsarix.duokit.util.WearableMessageType;
import com.welsarix.duomobile.DuoMobileApplication;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A message from the paired watch, as the Wear data layer hands it to the app's listener service,
 * and what the app makes of it.
 */
@RunWith(RobolectricTestRunner.class)
public class HandheldMessageListenerTest {
    private final AppComponent app = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    /**
     * The gate is read from a lazy delegate on the component, so both tests see the same gate
     * instance.
     */
    private final WearFeatureGate gate = (WearFeatureGate) app.appService10$delegate.getValue();

    @Test
    public void watchDeviceInfoBecomesTheWearStatusWhenWearIsOn() {
        app.getKeyStore().wear.repository.setOverride("duoWear", true);
        WearableDeviceInfo info = new WearableDeviceInfo(true, "4.1.0", "Acme", "Watch 2", true, "Wear OS 5");

        // The payload is the device info as JSON, nested as a string inside the JSON message.
        receive(new WearableMessage(WearableMessageType.DEVICE_INFO, new Gson().toJson(info), false));

        WearableManager manager = (WearableManager) gate.getEnabledHandler().getValue();
        // This comparison depends on WearableDeviceInfo's equals, since the stored status is
        // rebuilt from JSON.
        assertEquals(info, manager.getStatusFlow().getValue());
    }

    @Test
    public void messageIsDroppedWhenWearIsOff() {
        app.getKeyStore().wear.repository.setOverride("duoWear", false);

        // An ACCOUNTS message with no payload is sent, so any handling at all would have to build
        // the manager.
        receive(new WearableMessage(WearableMessageType.ACCOUNTS, null, true));

        // No manager was built, so nothing is sent to the watch.
        assertFalse(gate.handler.isInitialized());
    }

    /**
     * Creates the listener service, encodes the message as UTF-8 JSON and hands it over as a
     * MessageEvent on the "/duo_path" path.
     */
    private static void receive(WearableMessage message) {
        HandheldMessageListener listener = Robolectric.buildService(HandheldMessageListener.class).create().get();
        byte[] data = new Gson().toJson(message).getBytes(StandardCharsets.UTF_8);
        listener.onMessageReceived(new MessageEvent() {
            @Override public String getPath() { return "/duo_path"; }
            @Override public byte[] getData() { return data; }
        });
    }
}
