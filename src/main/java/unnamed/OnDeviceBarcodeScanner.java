/*
 * Barcode scanner client that decides once, at construction, whether the thick module variant is
 * available. It logs a creation event with that choice and the requested formats, and reports
 * optional features to match. Detection itself runs in VisionDetectorBase with the given task and
 * executor.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.concurrent.Executor;

public final class OnDeviceBarcodeScanner extends VisionDetectorBase implements BarcodeScannerClient {
  public final boolean isThick;

  public OnDeviceBarcodeScanner(IntKey intKey, DetectorTask detectorTask, Executor executor, EventLogger eventLogger) {
    super(detectorTask, executor);
    this.isThick = BarcodeFormats.isModuleAvailable();
    BarcodeOptionsLogBuilder optionsBuilder = new BarcodeOptionsLogBuilder();
    optionsBuilder.options = BarcodeFormats.buildOptions(intKey);
    BarcodeOptionsLog optionsLog = new BarcodeOptionsLog(optionsBuilder);
    LogEventBuilder eventBuilder = new LogEventBuilder();
    eventBuilder.detectorType = this.isThick ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
    eventBuilder.barcodeOptions = optionsLog;
    LogEventWrapper event = new LogEventWrapper(eventBuilder, 1);
    // Logging is handed to LoggingExecutor, so construction does not wait for the event to be
    // written.
    LoggingExecutor.INSTANCE.execute(new DispatchRunnable(11, eventLogger, event, LogEventType.ON_DEVICE_BARCODE_CREATE, eventLogger.getSessionId(), false));
  }

  @Override
  public final Feature[] getOptionalFeatures() {
    // Thick returns the shared THICK_FEATURES array, while thin builds a new one-element array on
    // each call.
    return this.isThick ? BarcodeFeatures.THICK_FEATURES : new Feature[]{BarcodeFeatures.THIN_FEATURE};
  }

  @Override
  public final synchronized void close() {
    super.close();
  }
}
