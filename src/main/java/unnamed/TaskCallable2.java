/*
 * One Callable that runs one of several background jobs chosen by kind, casting the two Object
 * fields to whatever types that job expects. The jobs cover crash-report handling (deleting or
 * sending cached reports, processing a session, initializing the crash core), running a detector
 * inside a trace section, measurement consent and settings lookups, and writing bytes to a file
 * descriptor. The general constructor takes kind directly, while the other two fix kind at 3 or 6
 * and put their arguments in the matching fields.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskCallable2 implements Callable {
   public final int kind;
   public final Object first;
   public final Object second;

   public TaskCallable2(Object first, int kind, Object second) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public TaskCallable2(ResourceDetectorTask task, DetectionInput input) {
      super();
      this.kind = 3;
      this.second = task;
      this.first = input;
   }

   public TaskCallable2(WearableConnection connection, ParcelFileDescriptor descriptor, byte[] data) {
      super();
      this.kind = 6;
      this.second = descriptor;
      this.first = data;
      // The connection is only null-checked, not stored.
      Objects.requireNonNull(connection);
   }

   @Override
   public final Object call() throws DetectionException {
      switch(this.kind) {
      case 0: {
         ReportDecisionContinuation continuation = (ReportDecisionContinuation)this.first;
         CrashReportController controller = (CrashReportController)continuation.controller;
         Boolean send = (Boolean)this.second;
         // Unboxing send throws NullPointerException if the Boolean is null. False deletes every
         // cached report: the filtered report files in the file store directory plus all files in
         // the reports, priority and native report directories. It then completes reportsHandled
         // with null and returns a completed task.
         if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
               Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable)null);
            }

            for (File file : (List<File>)FileLayout.safeList(((File)controller.fileStore.directory).listFiles(CrashReportController.REPORT_FILE_FILTER))) {
               file.delete();
            }

            FileLayout layout = ((ReportStore)controller.reportingCoordinator.reportStore).fileLayout;
            ReportStore.deleteFiles(FileLayout.safeList(((File)layout.reportsDir).listFiles()));
            ReportStore.deleteFiles(FileLayout.safeList(((File)layout.priorityReportsDir).listFiles()));
            ReportStore.deleteFiles(FileLayout.safeList(((File)layout.nativeReportsDir).listFiles()));
            controller.reportsHandled.setResult((Object)null);
            return TaskResults.of((Object)null);
         } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
               Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable)null);
            }

            boolean sendReports = send;
            DataCollectionGate gate = controller.dataCollectionGate;
            if (sendReports) {
               ((TaskSource)gate.permissionSource).setResult((Object)null);
               Executor executor = (Executor)controller.backgroundWorker.executor;
               return ((PendingTask)continuation.pendingTask).continueOnSuccess(executor, new TaskCallbacks(this, false, executor, 8));
            } else {
               gate.getClass();
               Failures.illegalState("An invalid data collection token was used.");
               return null;
            }
         }
      }
      case 1:
         // Processes the named session, passing Boolean.FALSE as the third argument, and returns
         // null.
         CrashReportController.processSession((CrashReportController)this.first, (String)this.second, Boolean.FALSE);
         return null;
      case 2: {
         CrashCore core = (CrashCore)this.first;
         return CrashCore.initialize(core, (SettingsSource)this.second);
      }
      case 3: {
         ResourceDetectorTask task = (ResourceDetectorTask)this.second;
         DetectionInput input = (DetectionInput)this.first;
         task.getClass();
         HashMap sections = TraceSection.sections;
         UtilityHelper.ensureInstance();
         int level = RuntimeFlags.level;
         UtilityHelper.ensureInstance();
         // The section is either the shared default or a named section that is registered on first
         // use and reused from the registry afterwards.
         TraceSection section;
         if (!Boolean.parseBoolean("")) {
            section = TraceSections.DEFAULT;
         } else {
            HashMap registry = TraceSection.sections;
            if (registry.get("detectorTaskWithResource#run") == null) {
               registry.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
            }

            section = (TraceSection)registry.get("detectorTaskWithResource#run");
         }

         section.start();

         Object result;
         // If detect throws, the section is still closed. A failure while closing is attached to
         // the original error through a reflective addSuppressed, and is dropped if even that
         // fails, so the detector's error is what propagates.
         try {
            result = task.detector.detect(input);
         } catch (Throwable error) {
            try {
               section.close();
            } catch (Throwable closeError) {
               try {
                  Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
               } catch (Exception ignored) {
               }
            }

            throw error;
         }

         // On success the section is closed after detect returns, so a close failure here
         // propagates in place of the result.
         section.close();
         return result;
      }
      case 4: {
         MeasurementService service = ((MeasurementBinder)this.first).service;
         // The service is initialized before lookupConsent, and the consent found for the app's id
         // field is wrapped in a zzaj.
         service.ensureInitialized();
         return new zzaj(service.lookupConsent(((zzo)this.second).a));
      }
      case 5: {
         MeasurementService service = ((MeasurementBinder)this.first).service;
         service.ensureInitialized();
         MeasurementStore store = service.store;
         MeasurementService.checkInitialized(store);
         return store.querySettings((String)this.second);
      }
      case 6: {
         ParcelFileDescriptor descriptor = (ParcelFileDescriptor)this.second;
         if (Log.isLoggable("WearableClient", 3)) {
            Log.d("WearableClient", "processAssets: writing data to FD : ".concat(String.valueOf(descriptor)));
         }

         // AutoCloseOutputStream closes the descriptor when the stream is closed.
         ParcelFileDescriptor.AutoCloseOutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
         Boolean written;
         // Returns TRUE once the bytes are written and flushed, and FALSE after an IOException,
         // which is logged as a warning. The stream is closed in finally either way, and a failure
         // to close is ignored.
         try {
            stream.write((byte[])this.first);
            stream.flush();
            if (Log.isLoggable("WearableClient", 3)) {
               String description = String.valueOf(descriptor);
               // The capacity is the 27-character prefix plus the descriptor text, so the builder
               // never has to grow; the other messages size their builders the same way.
               StringBuilder message = new StringBuilder(description.length() + 27);
               message.append("processAssets: wrote data: ");
               message.append(description);
               Log.d("WearableClient", message.toString());
            }

            written = Boolean.TRUE;
         } catch (IOException e) {
            String description = String.valueOf(descriptor);
            StringBuilder message = new StringBuilder(description.length() + 36);
            message.append("processAssets: writing data failed: ");
            message.append(description);
            Log.w("WearableClient", message.toString());
            written = Boolean.FALSE;
         } finally {
            try {
               if (Log.isLoggable("WearableClient", 3)) {
                  String description = String.valueOf(descriptor);
                  StringBuilder message = new StringBuilder(description.length() + 24);
                  message.append("processAssets: closing: ");
                  message.append(description);
                  Log.d("WearableClient", message.toString());
               }

               stream.close();
            } catch (IOException e) {
            }
         }

         return written;
      }
      default: {
         MeasurementService measurement = (MeasurementService)this.first;
         zzo app = (zzo)this.second;
         String appId = app.a;
         // Requires a non-empty app id. The app instance id is returned only when analytics
         // storage is granted both by the stored consent for the app and by
         // ConsentSettings.parse(100, app.z). Otherwise a warning is logged and null is returned.
         Checks.notEmpty(appId);
         ConsentSettings consent = measurement.consentFor(appId);
         ConsentType storage = ConsentType.ANALYTICS_STORAGE;
         if (consent.isGranted(storage) && ConsentSettings.parse(100, app.z).isGranted(storage)) {
            return measurement.loadApp(app).getAppInstanceId();
         }

         measurement.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
         return null;
      }
      }
   }
}
