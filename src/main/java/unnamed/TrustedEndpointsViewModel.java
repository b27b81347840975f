/*
 * View model that ties transaction, endpoint and auth stores to event streams for its screen. The
 * constructor launches one job in the view-model scope; refreshPushState prunes and refreshes the
 * stores and starts fetches; navigateToTrustedEndpoints emits navigation events on mutableEvents,
 * handleIntent passes an intent to a chain of handlers, and whenLoaded queues work on
 * mutableNavigation. navigation, events and progress are the same objects as their mutable
 * counterparts, exposed under a second name.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.R;

import java.io.Serializable;
import java.util.List;

public final class TrustedEndpointsViewModel extends EventData {
   public static final AnimationOptions ENTER_ANIMATION_OPTIONS;

   public final Repository navigator;

   public final TransactionStore sessionStore;

   public final ExternalLinkLauncher pushStore;

   public final AuthStore authStore;

   public final EndpointStore endpointStore;

   public final Logger5 settingsStore;

   public final CoroutineRunner resultStore;

   public final PendingSessionsManager networkMonitor;

   public final EventLogger analytics;

   public final OfflineBlePayloadHandler uiHandler;

   public final SecurityNavigator dispatchers;

   public final MutableSelection mutableProgress;

   public final MutableSelection progress;

   public final ReadStream mutableLoading;

   public final ReadStream mutableNavigation;

   public final ReadStream navigation;

   public final ReadStream mutableEvents;

   public final ReadStream events;

   public Job pendingFetch;

   public boolean hasPendingFetch;

   static {
      // Built once per class: a slide-up enter animation, popEnterAnim -1, neither single-top nor
      // state restore, and popUpTo values copied from a fresh TrackingCursor with popUpToInclusive
      // false.
      final TrackingCursor trackingCursor = new TrackingCursor();

      final AnimationOptionsBuilder builder = trackingCursor.builder;
      builder.enterAnim = R.anim.enter_slide_up;
      builder.popEnterAnim = -1;
      builder.launchSingleTop = false;
      builder.restoreState = false;

      final int popUpToId = trackingCursor.popUpToId;
      final boolean saveState = trackingCursor.saveState;
      builder.popUpToId = popUpToId;
      builder.popUpToInclusive = false;
      builder.popUpToSaveState = saveState;

      ENTER_ANIMATION_OPTIONS = builder.build();
   }

   public TrustedEndpointsViewModel(TransactionStore sessionStore, EndpointStore endpointStore, AuthStore authStore, ExternalLinkLauncher pushStore, Logger5 settingsStore, EventLogger analytics, Dependency dependency, SecurityNavigator dispatchers, PendingSessionsManager networkMonitor, CoroutineRunner resultStore, Repository navigator, OfflineBlePayloadHandler uiHandler) {
      super();
      final DispatcherProvider dispatcher = DispatcherProvider.INSTANCE;
      this.sessionStore = sessionStore;
      this.endpointStore = endpointStore;
      this.authStore = authStore;
      this.pushStore = pushStore;
      this.settingsStore = settingsStore;
      this.analytics = analytics;
      this.dispatchers = dispatchers;
      this.networkMonitor = networkMonitor;
      this.resultStore = resultStore;
      this.navigator = navigator;
      this.uiHandler = uiHandler;
      this.mutableNavigation = new ReadStream();
      this.navigation = this.mutableNavigation;
      this.mutableEvents = new ReadStream();
      this.events = this.mutableEvents;
      this.mutableLoading = new ReadStream();
      this.mutableProgress = new MutableSelection(Boolean.FALSE);
      this.progress = this.mutableProgress;
      // Launched last, after every field is assigned, so the job can read any of them.
      Dispatchers2.launch(ViewModelScopes.viewModelScope(this), dispatcher, null, new DispatchLambda2(this, null, 0), 2);
   }

   public final void refreshPushState(boolean force, PushTransaction.FetchMethodUsed fetchMethodUsed) {
      // getClass throws NullPointerException for a null fetch method before any store is touched.
      fetchMethodUsed.getClass();
      // The stores are cast to concrete classes, so any other implementation fails here with
      // ClassCastException.
      PushTransactionRepository transactions = (PushTransactionRepository)this.sessionStore;
      transactions.removeExpired();
      EndpointStoreImpl endpoints = (EndpointStoreImpl)this.endpointStore;
      endpoints.refreshEndpoints();
      this.whenLoaded(ShowLoading.INSTANCE);
      // The transaction fetch runs only when no transaction is cached or force is set; the alert
      // job below follows the same rule against the first alert.
      if (transactions.latestTransaction() == null || force) {
         Dispatchers2.launch(ViewModelScopes.viewModelScope(this), null, null, new FetchMethodUsedRunner(this, fetchMethodUsed, null), 3);
      }

      if ((SecurityAlertInfo)CollectionUtilsKt.firstOrNull((List)endpoints.alerts.getValue()) == null || force) {
         Dispatchers2.launch(ViewModelScopes.viewModelScope(this), null, null, new DispatchLambda2(this, null, 2), 3);
      }

   }

   public final void navigateToTrustedEndpoints(boolean authFromWebView, Uri uri) {
      final Bundle bundle = new Bundle();
      // android.net.Uri implements Parcelable, so this first branch is the one taken; the
      // Serializable and failure branches cover types that do not.
      if (Parcelable.class.isAssignableFrom(Uri.class)) {
         bundle.putParcelable("trusted_endpoints_uri", uri);
      } else {

         if (Serializable.class.isAssignableFrom(Uri.class)) {
            bundle.putSerializable("trusted_endpoints_uri", (Serializable)uri);
         } else {
            Errors.fail(Uri.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            return;
         }

      }
      bundle.putBoolean("isAuthFromWebView", authFromWebView);

      // The Bundle carries the URI and the web-view flag under fixed keys that the receiver must
      // read with the same names.
      this.mutableEvents.emit(new NavigationEvent(2, bundle));
   }

   public final void handleIntent(Intent intent, boolean flag) {
      // Array order sets priority, and flag reaches only the two DeepLinkTask entries.
      final Invokable[] handlers = new Invokable[]{
              new DeepLinkTask(this, intent, flag, 0),
              new AuthIntentTask(this, intent, 0),
              new DeepLinkTask(this, intent, flag, 1),
              new AuthIntentTask(this, intent, 1),
              new AuthIntentTask(this, intent, 2)
      };
      // Run the handlers in order until one of them reports that it handled the intent.
      for (int i = 0; i < 5; i++) {
         // The result is unboxed, so a handler returning null throws NullPointerException.
         if ((Boolean)handlers[i].invoke())
            break;
      }

   }

   public final void whenLoaded(LoadedCallback callback) {
      ReadStream mutableNavigation = this.mutableNavigation;
      // When active is false the callback is wrapped and emitted onto mutableNavigation; when true
      // the callback is not used and CiStaticFacade.resume runs instead.
      if (!mutableNavigation.active.get()) {
         SwitchLambda wrapped = new SwitchLambda(this, 26, callback);
         mutableNavigation.emit(new ActivityActionFunction(wrapped, 3, this));
      } else {
         CiStaticFacade.resume();
         return;
      }
   }
}
