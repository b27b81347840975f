/*
 * One class implementing many callback interfaces, where owner holds a different object for each
 * use and each method casts owner to the type it needs. Pairing a constructor with a method that
 * expects another owner type throws ClassCastException. Kind 15 holds an EnumMap from SettingType
 * to SettingSource, filled by putLevel or put, turned into text by toString and read back by
 * parse. Other callbacks forward to futures, previews, recycler views, logging services or menus.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Region;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Rational;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Magnifier;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;

import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class PolymorphicDelegate implements SurfaceRequestListener, FailureListener, ValueSupplier, MenuCallback, AnimationSpecs, FlingTarget, SuccessListener, EventLogger, ResultCallback, ProgressCallback {
    /**
     * Kind 15 changes behaviour in the int constructor and toString; the TargetHolder and
     * FloatVector constructors set 9 and 10.
     */
    public final int kind;
    /**
     * Each callback casts this to its own expected type.
     */
    public Object owner;

    public PolymorphicDelegate(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Leaves owner null, so callbacks that read through it throw NullPointerException.
     */
    public PolymorphicDelegate(int kind, boolean unused) {
        this.kind = kind;
    }

    public PolymorphicDelegate(EnumMap sources) {
        kind = 15;
        // Copies into a fresh EnumMap, so later changes to the caller's map do not reach this
        // object.
        EnumMap copy = new EnumMap<>(SettingType.class);
        owner = copy;
        copy.putAll(sources);
    }

    public PolymorphicDelegate(TargetHolder target) {
        kind = 9;
        this.owner = target;
    }

    /**
     * Builds one SpringCurve per threshold, all sharing damping ratio and stiffness; get(index)
     * returns them by position, so two thresholds give two curves.
     */
    public PolymorphicDelegate(FloatVector thresholds, float dampingRatio, float stiffness) {
        kind = 10;
        int size = thresholds.size();
        SpringCurve[] curves = new SpringCurve[size];
        for (int index = 0; index < size; index++) {
            curves[index] = new SpringCurve(dampingRatio, stiffness, thresholds.get(index));
        }
        this.owner = curves;
    }

    /**
     * Kind 15 starts with an empty setting map; every other kind gets an empty Region as owner.
     */
    public PolymorphicDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                owner = new EnumMap<>(SettingType.class);
                return;
            default:
                owner = new Region();
                return;
        }
    }

    // Decodes the form written by toString(): '1' followed by one source code per setting type.
    public static PolymorphicDelegate parse(String encoded) {
        EnumMap sources = new EnumMap<>(SettingType.class);
        // Needs at least the leading '1' plus one code per setting type; with 3 types a
        // 4-character string qualifies, a shorter one yields an empty kind 15 delegate, and extra
        // characters are ignored.
        if (encoded.length() > SettingType.values().length && encoded.charAt(0) == '1') {
            SettingType[] types = SettingType.values();
            int position = 1;
            for (SettingType type : types) {
                int nextPosition = position + 1;
                char code = encoded.charAt(position);
                SettingSource[] candidates = SettingSource.values();
                int length = candidates.length;
                int index = 0;
                SettingSource source;
                // Linear search over the source codes; an unknown character maps to
                // SettingSource.UNSET instead of failing.
                while (true) {
                    if (index >= length) {
                        source = SettingSource.UNSET;
                        break;
                    }
                    source = candidates[index];
                    if (source.code == code) {
                        break;
                    }
                    index++;
                }
                sources.put(type, source);
                position = nextPosition;
            }
            return new PolymorphicDelegate(sources);
        }
        return new PolymorphicDelegate(15);
    }

    /**
     * Expects a CompleterHolder owner and passes the exception to its completer's FutureCompleter.
     */
    @Override
    public void onFailure(Exception e) {
        ((FutureCompleter) ((CompleterHolder) this.owner).completer).setException(e);
    }

    @Override
    public void onSuccess(Object value) {
        // A value other than null fails the Void cast; otherwise the host's controller is asked to
        // refresh.
        Void result = (Void) value;
        ((SuccessTarget) owner).host.controller.refresh();
    }

    public long magnifierSize() {
        Magnifier magnifier = (Magnifier) this.owner;
        // Width goes in the high 32 bits and height in the low 32; masking the height stops sign
        // extension from overwriting the width, so 100 by 50 gives 429496729650.
        return (long) magnifier.getWidth() << 32 | magnifier.getHeight() & 0xffffffffL;
    }

    @Override
    public void logEvent(String appId, String name, Bundle params) {
        boolean empty = TextUtils.isEmpty(appId);
        MeasurementService service = (MeasurementService) this.owner;
        // Without an app id the event is dropped; a warning is written only when the service host
        // exists, after ServiceHost.checkInitialized is called on its log.
        if (empty) {
            ServiceHost host = service.host;
            if (host != null) {
                EventLog log = host.log;
                ServiceHost.checkInitialized(log);
                log.warning.logArg(name, "AppId not known when logging event");
            }
            return;
        }
        service.worker().post(new EventTask(this, appId, name, params, 8));
    }

    @Override
    public void onProgress(int value) {
        ((ProgressListener) owner).onProgress(value);
    }

    @Override
    public void onComplete() {
        ((ProgressListener) owner).onComplete();
    }

    @Override
    public Object supply() {
        // Wraps the supplier's result in a WrappedValue; a result that is not a RawValue throws
        // ClassCastException.
        Object value = ((WrappedSupplier) owner).supply();
        return new WrappedValue((RawValue) value);
    }

    @Override
    public void onSurfaceRequested(SurfaceRequestHandle request) {
        // Off the main thread the handler is posted again to the view's main executor as
        // DeferredCall variant 23, so the rest of the method runs only on the main thread.
        if (!Threads.isMainThread()) {
            ((PreviewView) this.owner).getContext().getMainExecutor().execute(new DeferredCall(this, 23, request));
            return;
        }
        Logs.debug("PreviewView", "Surface requested by Preview.");
        CameraHandle camera = request.camera;
        ((PreviewView) this.owner).i = camera.cameraInfo();
        SensorRectHolder rectHolder = ((PreviewView) this.owner).h;
        Rect rect = camera.control().sensorRect();
        new Rational(rect.width(), rect.height());
        // The sensor rect is written under the holder's monitor, so readers that lock the same
        // holder see the whole update.
        synchronized (rectHolder) {
            rectHolder.rect = rect;
        }
        request.addListener(((PreviewView) this.owner).getContext().getMainExecutor(), new CallbackTask(this, camera, request, 8));
        PreviewView view = (PreviewView) this.owner;
        PreviewImplementation current = view.b;
        ImplementationMode mode = view.a;
        // Replace the implementation unless the current surface-based one still fits the request.
        if (!(current instanceof SurfacePreview) || PreviewView.b(request, mode)) {
            PreviewView target = (PreviewView) this.owner;
            // A true PreviewView.b result picks the texture implementation and false the surface
            // one; a new TexturePreview starts not ready with an empty pending reference.
            boolean useTexture = PreviewView.b(request, target.a);
            PreviewView host = (PreviewView) this.owner;
            PreviewTransform transform = host.d;
            PreviewImplementation implementation;
            if (useTexture) {
                TexturePreview texturePreview = new TexturePreview(host, transform);
                implementation = texturePreview;
                texturePreview.ready = false;
                texturePreview.pending = new AtomicReference<>();
            } else {
                implementation = new SurfacePreview(host, transform);
            }
            target.b = implementation;
        }
        PreviewView previewView;
        // The observer is built from camera info, field f and the chosen implementation, stored in
        // g and registered on camera state before the surface is requested.
        StreamObserver observer = new StreamObserver(camera.cameraInfo(), (previewView = (PreviewView) this.owner).f, previewView.b);
        ((PreviewView) this.owner).g.set(observer);
        camera.stateObservable().addObserver(((PreviewView) this.owner).getContext().getMainExecutor(), observer);
        ((PreviewView) this.owner).b.requestSurface(request, new CallbackTask(this, observer, camera, 9));
        PreviewView parent = (PreviewView) this.owner;
        // Child c is added only if absent, so repeated surface requests don't attach it twice.
        if (parent.indexOfChild(parent.c) == -1) {
            PreviewView container = (PreviewView) this.owner;
            container.addView(container.c);
        }
    }

    @Override
    public FloatCurve get(int index) {
        // Valid only for the FloatVector constructor, whose owner is the SpringCurve array; an
        // out-of-range index throws ArrayIndexOutOfBoundsException.
        return ((SpringCurve[]) owner)[index];
    }

    @Override
    public boolean startFling(float velocity) {
        RecyclerView view = (RecyclerView) this.owner;
        int vertical;
        int horizontal;
        // Velocity goes to one axis of J depending on n.e() or n.d(); the int cast truncates
        // toward zero, so 0.7 becomes 0 and the fling is refused.
        if (view.n.e()) {
            vertical = (int) velocity;
            horizontal = 0;
        } else if (view.n.d()) {
            horizontal = (int) velocity;
            vertical = 0;
        } else {
            horizontal = 0;
            vertical = 0;
        }
        if (horizontal == 0 && vertical == 0) {
            return false;
        }
        // r0 is the same call stopFling makes, run here before J starts the new fling.
        view.r0();
        return view.J(horizontal, vertical, 0, Integer.MAX_VALUE);
    }

    @Override
    public void onResult(Object result) {
        ResultSink sink = (ResultSink) this.owner;
        Status status = (Status) result;
        int code = status.a;
        // Status code 0 resolves true, 4002 resolves false, and any other code fails the sink with
        // an ApiStatusException wrapping the status.
        if (code == 0) {
            sink.succeed(Boolean.TRUE);
            return;
        }
        if (code == 4002) {
            sink.succeed(Boolean.FALSE);
            return;
        }
        sink.fail(new ApiStatusException(status));
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Never consumes a menu selection.
        return false;
    }

    public void log(int level, String message, List args, boolean fromService, boolean fromClient) {
        LoggingComponent service = (LoggingService) this.owner;
        LogChannel channel;
        // LevelSwitch.MAP maps the level's ordinal to cases 1-4 for error, warning, info and
        // debug, and anything else goes to verbose; for warning and info the service flag wins
        // over the client flag.
        switch (LevelSwitch.MAP[Ordinals.index(level)]) {
            case 1:
                channel = service.logs().errorLog;
                break;
            case 2:
                if (fromService) {
                    channel = service.logs().serviceWarningLog;
                    break;
                }
                if (!fromClient) {
                    channel = service.logs().warningLog;
                    break;
                }
                channel = service.logs().clientWarningLog;
                break;
            case 3:
                if (fromService) {
                    channel = service.logs().serviceInfoLog;
                    break;
                }
                if (!fromClient) {
                    channel = service.logs().infoLog;
                    break;
                }
                channel = service.logs().clientInfoLog;
                break;
            case 4:
                channel = service.logs().debugLog;
                break;
            default:
                channel = service.logs().verboseLog;
                break;
        }
        // With one argument logArg takes it before the message, two or three go to logArgs, and
        // zero or more than three log the message alone, dropping the arguments.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                }
                channel.logArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            channel.logArgs(message, args.get(0), args.get(1));
            return;
        }
        channel.logArg(args.get(0), message);
    }

    @Override
    public float scrollFactor() {
        RecyclerView view = (RecyclerView) this.owner;
        float factor;
        // Returns the negated W0 or V0 for the active axis, or 0 when neither n.e() nor n.d()
        // holds; a W0 of 48 gives -48.
        if (view.n.e()) {
            factor = view.W0;
        } else {
            if (!view.n.d()) {
                return 0.0F;
            }
            factor = view.V0;
        }
        return -factor;
    }

    /**
     * -30 maps to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION and anything else
     * to UNSET; a later call for the same type replaces the earlier source.
     */
    public void putLevel(SettingType type, int level) {
        SettingSource source;
        if (level != -30) {
            if (level != -20) {
                if (level == -10) {
                    source = SettingSource.MANIFEST;
                } else if (level != 0) {
                    source = level != 30 ? SettingSource.UNSET : SettingSource.INITIALIZATION;
                } else {
                    source = SettingSource.API;
                }
            } else {
                source = SettingSource.API;
            }
        } else {
            source = SettingSource.TCF;
        }
        ((EnumMap) owner).put(type, source);
    }

    public void put(SettingType type, SettingSource source) {
        ((EnumMap) owner).put(type, source);
    }

    @Override
    public void stopFling() {
        ((RecyclerView) owner).r0();
    }

    @Override
    public String toString() {
        // Kind 15 writes '1' then each SettingType's source code in declaration order, using
        // UNSET's code for missing entries, the layout parse reads back; other kinds use
        // Object.toString.
        switch (kind) {
            case 15:
                {
                    StringBuilder builder = new StringBuilder("1");
                    for (SettingType type : SettingType.values()) {
                        SettingSource source = (SettingSource) ((EnumMap) owner).get(type);
                        if (source == null) {
                            source = SettingSource.UNSET;
                        }
                        builder.append(source.code);
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // A showing overflow menu closes panel 108; otherwise panel 108 opens only if
        // onPreparePanel for panel 0 returns true.
        ToolbarHost host = (ToolbarHost) this.owner;
        boolean showing = host.toolbar.view.isOverflowMenuShowing();
        Window.Callback callback = host.callback;
        if (showing) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }
}
