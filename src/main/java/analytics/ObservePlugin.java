/*
 * Registers as an Observe-type plugin that returns no event from execute. On setUp it looks up the
 * per-user AppState from AppStateRegistry, using the identify event's user id, and keeps it in
 * client. It then pushes the current user and device ids into that state's identity store.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;


import analytics.core.Plugin;
import analytics.core.PluginType;

import sdk.AmplitudeEventData;
import options.IdentifyEvent;
import app.identity.AppState;
import app.identity.Identity;
import app.text.Event;

import navigation.AppStateRegistry;

import tuples.IdentityPair;

import plugins.PluginDefaults;

public final class ObservePlugin implements Plugin {
   public AppState client;

   @Override
   public final Event execute(Event event) {
      return null;
   }

   @Override
   public final PluginType getType() {
      return PluginType.Observe;
   }

   @Override
   public final void setAmplitude(AmplitudeEventData amplitude) {
      Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
   }

   @Override
   public final void setUp(AmplitudeEventData amplitude) {
      Intrinsics.checkNotNullParameter(amplitude, "amplitude");
      PluginDefaults.setUp(this, amplitude);
      // amplitude.event must be an IdentifyEvent; any other event type makes this cast throw
      // ClassCastException.
      String userId = ((IdentifyEvent)amplitude.event).userId;
      Object companion = AppState.Companion;
      // client is only assigned here, so it stays unset until setUp has run.
      AppState state = this.client = AppStateRegistry.forUser(userId);
      IdentityPair identityPair = amplitude.identity;
      Identity identity = new Identity((String)identityPair.userId, (String)identityPair.deviceId, 4);
      state.identityStore.update(identity);
   }
}
