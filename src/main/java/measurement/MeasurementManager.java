/*
 * Wraps measurement calls as ResultFutures. getMeasurementApiStatus, registerSource and
 * registerTrigger each start an async coroutine in a new scope on the default dispatcher, then
 * adapt the deferred result with ViewBindings.asFuture. Each block receives this manager so it can
 * reach store. Parameters are null-checked before any work starts.
 */
package measurement;

import runtime.RuntimeHelpers;

import android.net.Uri;
import android.view.InputEvent;

import app.tags.CoroutineBuildersKt;

import adservices.DeletionRequest;
import adservices.MeasurementServiceImpl;
import adservices.WebSourceRequest;
import adservices.WebTriggerRequest;

import platform.MeasurementService;

import future.ResultFuture;

import dispatch.CoroutineDispatchers;

import bindings.ViewBindings;

public final class MeasurementManager {
   /**
    * Typed as the MeasurementService interface, although the constructor only accepts
    * MeasurementServiceImpl.
    */
   public final MeasurementService store;

   public MeasurementManager(MeasurementServiceImpl store) {
      this.store = store;
   }

   public ResultFuture getMeasurementApiStatus() {
      return ViewBindings.asFuture(CoroutineBuildersKt.async(RuntimeHelpers.createScope(CoroutineDispatchers.DEFAULT), new GetApiStatusBlock(this, null)));
   }

   public ResultFuture registerSource(Uri attributionSource, InputEvent event) {
      RuntimeHelpers.checkParameter(attributionSource, "attributionSource");
      // Only attributionSource is checked; event is passed to the block without a null check.
      return ViewBindings.asFuture(CoroutineBuildersKt.async(RuntimeHelpers.createScope(CoroutineDispatchers.DEFAULT), new RegisterSourceBlock(this, attributionSource, event, null)));
   }

   public ResultFuture registerTrigger(Uri trigger) {
      RuntimeHelpers.checkParameter(trigger, "trigger");
      return ViewBindings.asFuture(CoroutineBuildersKt.async(RuntimeHelpers.createScope(CoroutineDispatchers.DEFAULT), new RegisterTriggerBlock(this, trigger, null)));
   }

   public ResultFuture deleteRegistrations(DeletionRequest deletionRequest) {
      RuntimeHelpers.checkParameter(deletionRequest, "deletionRequest");
      throw null;
   }

   public ResultFuture registerWebSource(WebSourceRequest request) {
      RuntimeHelpers.checkParameter(request, "request");
      throw null;
   }

   public ResultFuture registerWebTrigger(WebTriggerRequest request) {
      RuntimeHelpers.checkParameter(request, "request");
      throw null;
   }
}
