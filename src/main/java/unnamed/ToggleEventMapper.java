/*
 * Bundles unrelated behaviours in one class, and the int value fixed at construction selects the
 * branch taken in resolve, toDetectedResult and getFlag. Static helpers manage the current state
 * snapshot: makeWritable reuses or wraps it, withSnapshot runs a block with an extra read
 * observer, and restoreReadObserver undoes makeWritable. Other helpers validate UTF-8 byte ranges
 * and pick the government-ID video capture mode from the workflow input and WebRTC support. The
 * Stringifier methods turn a ToggleClickedEvent into a title, a Bundle and a property map, all
 * built on the keys screen_name, toggle_name and toggle_result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow;
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureConfig;
import com.jalrador.sdk2.inquiry.network.dto.NextStep;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ToggleEventMapper implements Stringifier, ObjectFunction, ResultTransformer, Resolver, FlagSource {
  public ToggleEventMapper(Context context, TouchListener listener) {
    value = 4;
    ViewConfiguration.get(context).getScaledTouchSlop();
    new GestureDetector(context, new GestureListenerAdapter(this));
  }

  /**
   * Sets value 3. When the WebRtcManager class is present it is instantiated reflectively; a
   * missing class is ignored, while instantiation failures propagate as the declared exceptions.
   */
  public ToggleEventMapper()
      throws ClassNotFoundException, IllegalAccessException, InstantiationException {
    value = 3;
    LazyValue webRtcSupport = WebRtcAvailability.isSupported;
    Class managerClass;
    try {
      managerClass = Class.forName("com.jalrador.sdk2.inquiry.webrtc.impl.WebRtcManager");
    } catch (ClassNotFoundException ignored) {
      managerClass = null;
    }
    if (managerClass != null) {
      managerClass.newInstance();
    }
  }

  public ToggleEventMapper(int value) {
    this.value = value;
  }

  public static StateSnapshot currentSnapshot() {
    return (StateSnapshot) Snapshots.current.get();
  }

  /**
   * Reuses a transparent or nested read-only snapshot owned by the current thread and clears its
   * read observer. Any other snapshot, or one owned by another thread, is wrapped in a new
   * transparent snapshot that becomes current. Afterwards pass both the original and the result to
   * restoreReadObserver.
   */
  public static StateSnapshot makeWritable(StateSnapshot snapshot) {
    if (snapshot instanceof TransparentSnapshot) {
      TransparentSnapshot transparentsnapshot = (TransparentSnapshot) snapshot;
      if (transparentsnapshot.threadId == ThreadIds.currentThreadId()) {
        transparentsnapshot.readObserver = null;
        return snapshot;
      }
    }
    if (snapshot instanceof NestedReadOnlySnapshot) {
      NestedReadOnlySnapshot nestedreadonlysnapshot = (NestedReadOnlySnapshot) snapshot;
      if (nestedreadonlysnapshot.threadId == ThreadIds.currentThreadId()) {
        nestedreadonlysnapshot.readObserver = null;
        return snapshot;
      }
    }
    snapshot = Snapshots.newTransparentSnapshot(snapshot, null, false);
    snapshot.makeCurrent();
    return snapshot;
  }

  /**
   * Without a read observer the block runs directly. A transparent snapshot on this thread is
   * reused with the new observer merged into its old one, and both observers are put back in
   * finally. Otherwise a nested snapshot, or a new transparent one over the root or over nothing,
   * becomes current for the block. The previous snapshot is then restored, and the nested one is
   * disposed even if the block throws.
   */
  public static Object withSnapshot(Action writeObserver, UnaryCallback readObserver) {
    if (readObserver == null) {
      return writeObserver.invoke();
    }
    StateSnapshot snapshot = (StateSnapshot) Snapshots.current.get();
    if (snapshot instanceof TransparentSnapshot) {
      TransparentSnapshot transparentsnapshot = (TransparentSnapshot) snapshot;
      if (transparentsnapshot.threadId == ThreadIds.currentThreadId()) {
        UnaryCallback previousRead = transparentsnapshot.readObserver;
        UnaryCallback previousWrite = transparentsnapshot.writeObserver;
        try {
          transparentsnapshot.readObserver = Snapshots.mergedReadObserver(readObserver, previousRead, true);
          transparentsnapshot.writeObserver = previousWrite;
          return writeObserver.invoke();
        } finally {
          transparentsnapshot.readObserver = previousRead;
          transparentsnapshot.writeObserver = previousWrite;
        }
      }
    }
    StateSnapshot nested;
    if (snapshot != null && !(snapshot instanceof RootSnapshot)) {
      if (readObserver == null) {
        return writeObserver.invoke();
      }
      nested = snapshot.takeNestedSnapshot(readObserver);
    } else {
      RootSnapshot root = snapshot instanceof RootSnapshot ? (RootSnapshot) snapshot : null;
      nested = new TransparentSnapshot(root, readObserver, null, true, false);
    }
    Object result;
    try {
      StateSnapshot previous = nested.makeCurrent();
      try {
        result = writeObserver.invoke();
      } finally {
        StateSnapshot.restoreCurrent(previous);
      }
    } finally {
      nested.dispose();
    }
    return result;
  }

  /**
   * If makeWritable reused the snapshot, its read observer is set back to function1. If it created
   * a new one, the original becomes current again and the new one is disposed. A reused snapshot
   * of any other type is reported through Logger2.fail.
   */
  public static void restoreReadObserver(StateSnapshot snapshot, StateSnapshot snapshot1, UnaryCallback function1) {
    if (snapshot == snapshot1) {
      if (snapshot instanceof TransparentSnapshot) {
        ((TransparentSnapshot) snapshot).readObserver = function1;
        return;
      }
      if (snapshot instanceof NestedReadOnlySnapshot) {
        ((NestedReadOnlySnapshot) snapshot).readObserver = function1;
      } else {
        Logger2.fail(snapshot, "Non-transparent snapshot was reused: ");
      }
    } else {
      snapshot1.getClass();
      StateSnapshot.restoreCurrent(snapshot);
      snapshot1.dispose();
    }
  }

  // Checks that bytes[i, j) is well-formed UTF-8.
  public static boolean isValidUtf8Range(int i, int j, byte bytes[]) {
    int k;
    int l;
    // Skips the leading ASCII run, so a range with no negative byte is valid at once.
    for (k = i; k < j && bytes[k] >= 0; k++);
    if (k >= j) {
      return true;
    }
    for (l = k; l < j;) {
      i = l + 1;
      k = bytes[l];
      if (k < 0) {
        // Bytes are signed here. -62..-33 are two-byte leads (0xC2..0xDF), and every continuation
        // byte must be at most -65 (0x80..0xBF). Leads below -62 are stray continuations or the
        // overlong 0xC0/0xC1, and all of them are rejected.
        if (k < -32) {
          if (i >= j) {
            return false;
          }
          if (k < -62 || bytes[i] > -65) {
            return false;
          }
          l = i + 1;
        } else if (k < -16) {
          // When fewer than two bytes follow a three-byte lead, the range is accepted only if
          // Utf8Util.partialState returns 0.
          if (i >= j - 1) {
            return Utf8Util.partialState(i, j, bytes) == 0;
          }
          l = i + 1;
          int i1 = bytes[i];
          if (i1 > -65) {
            return false;
          }
          // After 0xE0 the second byte must be at least 0xA0, otherwise the sequence is overlong.
          // After 0xED it must be below 0xA0, which excludes surrogate code points.
          if (k == -32 && i1 < -96) {
            return false;
          }
          if (k == -19 && i1 >= -96) {
            return false;
          }
          i = l + 1;
          if (bytes[l] > -65) {
            return false;
          }
          l = i;
        } else {
          // When fewer than three bytes follow a four-byte lead, the verdict comes from
          // partialState in the same way.
          if (i >= j - 2) {
            return Utf8Util.partialState(i, j, bytes) == 0;
          }
          l = i + 1;
          i = bytes[i];
          // Checks the lead and second byte together. 0xF0 0x8F gives (-113 + 0 + 112) >> 30 = -1,
          // which is overlong. 0xF4 0x90 gives (-112 + 2^30 + 112) >> 30 = 1, which is above
          // U+10FFFF. 0xF0 0x90 gives 0 and passes. The third and fourth bytes must then be
          // continuations.
          if (i > -65 || (i + (k << 28) + 112 >> 30) != 0 || bytes[l] > -65) {
            return false;
          }
          l++;
          if (bytes[l] <= -65)
            l++;
          else
            return false;
        }
      } else {
        l = i;
      }
    }

    return true;
  }

  // Same check as isValidUtf8Range, finishing truncated sequences through Utf8Support.
  public static boolean isValidUtf8Slice(int i, int j, byte bytes[]) {
    int k;
    int l;
    for (k = i; k < j && bytes[k] >= 0; k++);
    if (k >= j) {
      return true;
    }
    for (l = k; l < j;) {
      i = l + 1;
      k = bytes[l];
      if (k < 0) {
        if (k < -32) {
          if (i >= j) {
            return false;
          }
          if (k < -62 || bytes[i] > -65) {
            return false;
          }
          l = i + 1;
        } else if (k < -16) {
          // Truncated tails are the only difference from isValidUtf8Range; complete sequences pass
          // exactly the same checks.
          if (i >= j - 1) {
            return Utf8Support.partialState(i, j, bytes) == 0;
          }
          l = i + 1;
          int i1 = bytes[i];
          if (i1 > -65) {
            return false;
          }
          if (k == -32 && i1 < -96) {
            return false;
          }
          if (k == -19 && i1 >= -96) {
            return false;
          }
          i = l + 1;
          if (bytes[l] > -65) {
            return false;
          }
          l = i;
        } else {
          if (i >= j - 2) {
            return Utf8Support.partialState(i, j, bytes) == 0;
          }
          l = i + 1;
          i = bytes[i];
          if (i > -65 || (i + (k << 28) + 112 >> 30) != 0 || bytes[l] > -65) {
            return false;
          }
          l++;
          if (bytes[l] <= -65)
            l++;
          else
            return false;
        }
      } else {
        l = i;
      }
    }

    return true;
  }

  /**
   * Without the Video file type the result is None. Otherwise the first listed method is used,
   * e.g. [Stream, Upload] gives Stream when WebRTC is supported and Upload when it is not.
   */
  public static CaptureMode getCaptureType(GovernmentIdWorkflow.Input input) {
      input.getClass();
      VideoCaptureConfig videocaptureconfig = input.t;
      List list = videocaptureconfig.c;
      if (!videocaptureconfig.b.contains(NextStep.GovernmentId.CaptureFileType.Video)) {
          return CaptureMode.None;
      }
      // A Stream-first list without WebRTC falls back to Upload only when Upload appears anywhere
      // in the list, so [Stream] alone gives None.
      if (CollectionUtilsKt.firstOrNull(list) == CaptureMode.Stream
              && !((Boolean) WebRtcAvailability.isSupported.getValue()).booleanValue()) {
          return list.contains(CaptureMode.Upload) ? CaptureMode.Upload : CaptureMode.None;
      }

      if (CollectionUtilsKt.firstOrNull(list) == CaptureMode.Upload) {
          return CaptureMode.Upload;
      }

      // An empty method list gives None through firstOrNull.
      CaptureMode use = (CaptureMode) CollectionUtilsKt.firstOrNull(list);
      return use == null ? CaptureMode.None : use;
  }

  public static boolean requiresFallbackCapture(GovernmentIdWorkflow.Input input)
  {
      input.getClass();
      VideoCaptureConfig videoCaptureConfig = input.t;
      List list = videoCaptureConfig.c;
      boolean flag = false;
      // Returns false only when Video is allowed, Stream comes first and WebRTC is unsupported.
      // Every other combination returns true, including when Video is not allowed at all.
      if (!videoCaptureConfig.b.contains(NextStep.GovernmentId.CaptureFileType.Video) || CollectionUtilsKt.firstOrNull(list) != CaptureMode.Stream || ((Boolean) WebRtcAvailability.isSupported.getValue()).booleanValue()) {
          flag = true;
      }
      return flag;
  }

  public static boolean usesVideoCapture(GovernmentIdWorkflow.Input input) {
    CaptureMode use;
    input.getClass();
    use = getCaptureType(input);
    boolean wasSet = false;

    // True exactly when getCaptureType picks Stream or Upload, so None means no video capture.
    if (use == CaptureMode.Stream || use == CaptureMode.Upload) {
        wasSet = true;
    }

    return wasSet;
  }

  @Override
  public Object resolve(EventSink2 m) {
    // value 8 delegates to the analytics registrar. Every other value builds a new cleaner
    // registry and registers a tracked reference holding CleanupAction(3) on its queue. It then
    // starts a daemon thread named MlKitCleaner that runs CleanerLoop over that queue and so does
    // not keep the process alive.
    switch (value) {
    case 8:
      return AnalyticsConnectorRegistrar._lambda$getComponents$0(m);
    default:
      CleanerRegistry phantomCleanable = new CleanerRegistry();
      CleanupAction cleaner = new CleanupAction(3);
      ReferenceQueue queue = phantomCleanable.queue;
      Set pendingFutures = phantomCleanable.pending;
      pendingFutures.add(new TrackedReference(phantomCleanable, queue, pendingFutures, cleaner));
      CleanerLoop loop = new CleanerLoop(queue, 16, pendingFutures);
      Thread thread = new Thread(loop, "MlKitCleaner");
      thread.setDaemon(true);
      thread.start();
      return phantomCleanable;
    }
  }

  @Override
  public Object apply(Object obj) {
    // Does nothing but the cast, so an argument that is not a byte[] throws ClassCastException.
    return (byte[]) obj;
  }

  @Override
  public Object toDetectedResult(Object obj) {
    // value 6 turns a symbol result into a TextSymbol with an empty fourth field. Any other value
    // treats the input as a line: it converts the line's elements through ListMapper with
    // ElementConverter(8) and keeps the line's confidence.
    switch (value) {
    case 6: {
      zzvj symbol = (zzvj) obj;
      String text = symbol.a;
      Rect bounds = symbol.b;
      List corners = symbol.c;
      return new TextSymbol(text, bounds, corners, "");
    }
    default: {
      zzvd line = (zzvd) obj;
      float confidence = line.f;
      String text = line.a;
      Rect bounds = line.b;
      List corners = line.c;
      String language = line.d;
      TextLine result = new TextLine(text, bounds, corners, language, ListMapper.map(line.e, new ElementConverter(8)), confidence);
      return result;
    }
    }
  }

  /**
   * Set by the constructors to 4, 3 or the given int and never changed afterwards.
   */
  public final int value;

  @Override
  public final Object getFlag() {
    // Each case touches its supplier's instance before reading one flag value. Boolean and Long
    // flags that are null throw NullPointerException through getClass, while case 13 can return
    // null. Case 17 narrows the Long with an int cast, so 4294967301 (2^32 + 5) becomes 5.
    switch (value) {
    case 7: {
      PhenotypeFlagsSupplier.instance.get();
      Boolean enabled = (Boolean) PhenotypeFlags.enabled.value();
      enabled.getClass();
      return enabled;
    }
    case 9: {
      ServiceFlagsSupplier.instance.get();
      Long number = (Long) ServiceFlags.minDelay.value();
      number.getClass();
      return number;
    }
    case 10: {
      ServiceFlagsSupplier.instance.get();
      Long number = (Long) ServiceFlags.maxDelay.value();
      number.getClass();
      return number;
    }
    case 12: {
      ServiceFlagsSupplier.instance.get();
      Long number = (Long) ServiceFlags.retention.value();
      number.getClass();
      return number;
    }
    case 13: {
      ServiceFlagsSupplier.instance.get();
      return (String) ServiceFlags.label.value();
    }
    case 15: {
      ScannerFlagsSupplier.instance.get();
      Boolean enabled = (Boolean) ScannerFlags.enabled.value();
      enabled.getClass();
      return enabled;
    }
    case 16: {
      ModelFlagsSupplier.instance.get();
      Boolean enabled = (Boolean) ModelFlags.enabled.value();
      enabled.getClass();
      return enabled;
    }
    case 17: {
      ServiceFlagsSupplier.instance.get();
      return (int) ((Long) ServiceFlags.limit.value()).longValue();
    }
    default: {
      ClientFlagsSupplier.instance.get();
      Boolean enabled = (Boolean) ClientFlags.enabled.value();
      enabled.getClass();
      return enabled;
    }
    }
  }

  @Override
  public String describeEvent(Stringifiable obj) {
    ToggleClickedEvent event = (ToggleClickedEvent) obj;
    event.getClass();
    Stringifiable screen = event.screen;
    Stringifier stringifier = screen.stringifier();
    String toggleName = null;
    String screenName;
    // A missing stringifier or a null description makes the whole title null. Without a
    // stringifier the screen is also stringified and CiStaticFacade.flush is called.
    if (stringifier == null || (screenName = stringifier.describeEvent(screen)) == null) {
      if (stringifier == null) {
        screen.toString();
        CiStaticFacade.flush();
      }
      screenName = null;
    }
    if (screenName != null) {
      AnalyticsEvent toggle = event.toggle;
      ToggleStringifier toggleStringifier = AnalyticsEvent.stringifier;
      // The toggle's analyticsName is used only when the static AnalyticsEvent.stringifier is set;
      // otherwise toLabel receives null. The result has the form Clicked, screen name, label,
      // Toggle, joined as shown.
      if (toggleStringifier != null) {
        toggleName = toggle.analyticsName;
      } else {
        toggle.toString();
        CiStaticFacade.flush();
      }
      return StringJoin.join("Clicked ", screenName, " ", NameFormat.toLabel(toggleName), " Toggle");
    }
    return null;
  }

  @Override
  public Bundle toBundle(Stringifiable obj) {
    ToggleClickedEvent event = (ToggleClickedEvent) obj;
    event.getClass();
    Stringifiable screen = event.screen;
    Stringifier stringifier = screen.stringifier();
    String toggleName = null;
    String screenName;
    // Unlike describeEvent, this never returns null: placeholder strings fill screen_name and
    // toggle_name, and toggle_result is on or off from isOn. The screen name comes from the
    // stringifier's getEventName and the toggle name from bundleName.
    if (stringifier == null || (screenName = stringifier.getEventName(screen)) == null) {
      if (stringifier == null) {
        screen.toString();
        CiStaticFacade.flush();
      }
      screenName = null;
    }
    String screenValue = screenName == null ? "ERROR_missing_screen_name" : screenName;
    KeyValue screenPair = new KeyValue("screen_name", screenValue);
    AnalyticsEvent toggle = event.toggle;
    ToggleStringifier toggleStringifier = AnalyticsEvent.stringifier;
    if (toggleStringifier != null) {
      toggleName = toggle.bundleName;
    } else {
      toggle.toString();
      CiStaticFacade.flush();
    }
    String toggleValue = toggleName == null ? "ERROR_missing_toggle_name" : toggleName;
    KeyValue togglePair = new KeyValue("toggle_name", toggleValue);
    String result = event.isOn ? "on" : "off";
    return AttributeUtils.bundleOf(screenPair, togglePair, new KeyValue("toggle_result", result)).build();
  }

  @Override
  public String getEventName(Stringifiable stringifiable) {
    ((ToggleClickedEvent) stringifiable).getClass();
    return "toggle_clicked";
  }

  @Override
  public Map toAnalyticsProperties(Stringifiable obj) {
    ToggleClickedEvent event = (ToggleClickedEvent) obj;
    event.getClass();
    Stringifiable screen = event.screen;
    Stringifier stringifier = screen.stringifier();
    String toggleName = null;
    String screenName;
    if (stringifier == null || (screenName = stringifier.describeEvent(screen)) == null) {
      if (stringifier == null) {
        screen.toString();
        CiStaticFacade.flush();
      }
      screenName = null;
    }
    // The describeEvent name goes through NameFormat.toKey before the placeholder check, so a null
    // formatted key also gets ERROR_missing_screen_name.
    String formatted = NameFormat.toKey(screenName);
    String screenValue = formatted == null ? "ERROR_missing_screen_name" : formatted;
    KeyValue screenPair = new KeyValue("screen_name", screenValue);
    AnalyticsEvent toggle = event.toggle;
    ToggleStringifier toggleStringifier = AnalyticsEvent.stringifier;
    if (toggleStringifier != null) {
      toggleName = toggle.analyticsName;
    } else {
      toggle.toString();
      CiStaticFacade.flush();
    }
    String toggleValue = toggleName == null ? "ERROR_missing_toggle_name" : toggleName;
    KeyValue togglePair = new KeyValue("toggle_name", toggleValue);
    String result = event.isOn ? "on" : "off";
    return MapBuilders.mapOf(screenPair, togglePair, new KeyValue("toggle_result", result));
  }
}
