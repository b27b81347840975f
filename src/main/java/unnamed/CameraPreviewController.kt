/*
 * Wraps a CameraX preview and camera session behind the CameraController interface. A second
 * construction mode stores an executor, error listener, asset name and file in the same four
 * untyped fields. Every method casts those fields to the types of one constructor. Preview, focus,
 * torch, properties and capture need the owner/settings/session/view constructor, while
 * openAssetStream and onStreamError need the asset one. startPreview moves the state flow to
 * STARTED and hooks the stream and attach listeners. The camera-driven methods read the currently
 * bound camera from the session holder and return early or fall back when none is bound.
 */
package unnamed

import android.content.res.AssetManager
import android.graphics.PointF
import android.view.View
import androidx.camera.view.PreviewView
import com.jalrador.sdk2.camera.CameraProperties
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableStateFlow

class CameraPreviewController : CameraController {
    /**
     * Asset mode leaves previewCallbacks and state null, so getSession returns null for an object
     * built here.
     */
    constructor(manager: AssetManager, executor: Executor, listener: AssetErrorListener, assetName: String, file: File) {
        this.started = false
        this.executorOrOwner = executor
        this.listenerOrSettings = listener
        this.assetNameOrPreview = assetName
        this.fileOrSession = file
    }

    /**
     * Preview mode starts the state flow at WAITING, and only startPreview moves it on.
     */
    constructor(owner: CameraOwner, settings: ImageCaptureSettings, session: CameraSessionHolder, view: PreviewView, callbacks: CameraPreviewCallbacks) {
        this.executorOrOwner = owner
        this.listenerOrSettings = settings
        this.fileOrSession = session
        this.assetNameOrPreview = view
        this.previewCallbacks = callbacks
        this.state = MutableStateFlow(CameraPreviewState.WAITING)
    }

    override fun startPreview() {
        val owner = assetNameOrPreview as PreviewView
        // Repeat calls neither send onPreviewStarted again nor register a second stream observer
        // and attach listener.
        if (this.started) return
        state!!.value = CameraPreviewState.STARTED
        started = true
        (previewCallbacks as CameraPreviewCallbacks).onPreviewStarted()
        owner.previewStreamState
            .observeForever(PreviewStreamObserver(this, 0))
        owner.addOnAttachStateChangeListener(ViewAttachListener(this, 3))
    }

    // Focuses the camera on the center of the preview.
    override fun stopPreview() {
        val session = fileOrSession as CameraSessionHolder
        val cameraHolder = assetNameOrPreview as PreviewView
        // Without a bound camera there is nothing to focus, so the call returns silently.
        val bound = session.activeCamera as BoundCamera? ?: return
        val camera = (bound.handle as CameraHandle).camera
        val focusConfig = camera.control
        val display = cameraHolder.display
        val cameraInfo = camera.info
        var width = cameraHolder.width.toFloat()
        var height = cameraHolder.height.toFloat()
        var centerX = cameraHolder.width / 2.0f
        var centerY = cameraHolder.height / 2.0f
        val isFrontFacing = cameraInfo.lensFacing() == 0
        // This holds the sensor rotation relative to the display, mirrored when lensFacing()
        // returns 0; for example, 90 becomes 270.
        var rotationDegrees = 0
        try {
            val sensorRotation = cameraInfo.sensorRotationDegrees(display.rotation)
            rotationDegrees = if (isFrontFacing) {
                (360 - sensorRotation) % 360
            } else {
                sensorRotation
            }
        } catch (unused: Exception) {
            // Keep a rotation of 0 when the display or sensor rotation is unavailable
        }
        // Translate the preview center into the sensor's orientation
        if (rotationDegrees != 90 && rotationDegrees != 270) {
            // At 0 or 180 the axes are swapped: a 1080x1920 view gives a centre of (960, 540) with
            // width 1920 and height 1080.
            val tmp = centerX
            centerX = centerY
            centerY = tmp
            val tmpSize = height
            height = width
            width = tmpSize
        }
        // Each rotation flips the axis that runs against the sensor: 90 flips x, 180 flips both,
        // 270 flips y and 0 flips neither.
        if (rotationDegrees != 90) {
            if (rotationDegrees != 180) {
                if (rotationDegrees == 270) {
                    centerY = height - centerY
                }
            } else {
                centerY = height - centerY
                centerX = width - centerX
            }
        } else {
            centerX = width - centerX
        }
        val adjustedY = if (isFrontFacing) height - centerY else centerY
        // The normalised point takes x from the vertical coordinate and y from the horizontal one;
        // the 1080x1920 view at rotation 0 gives (540/1080, 960/1920) = (0.5, 0.5).
        val k = PointF(adjustedY / height, centerX / width)
        val aPoint = FocusPoint()
        aPoint.x = k.x
        aPoint.y = k.y
        aPoint.aspectRatio = null
        focusConfig.startFocusAndMetering(FocusAction(FocusAction(aPoint)))
    }

    override fun destroy() {
    }

    @Throws(IOException::class)
    fun openAssetStream(assetManager: AssetManager, assetName: String): FileInputStream? {
        return try {
            assetManager.openFd(assetName).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            val handled = message != null && "compressed" in message
            // Only a FileNotFoundException whose message mentions "compressed" reaches the
            // listener. Any FileNotFoundException yields null, while other IOExceptions propagate
            // to the caller.
            if (handled) (listenerOrSettings as AssetErrorListener).onCompressedAsset()

            null
        }
    }

    override fun isRunning(): Boolean = false

    override fun setPaused(value: Boolean) {
        // Do nothing
    }

    override fun setFlashEnabled(value: Boolean) {
        // The torch changes only when a camera is bound; otherwise the request is dropped.
        val bound = (fileOrSession as CameraSessionHolder).activeCamera as BoundCamera?
        if (bound != null) {
            (bound.handle as CameraHandle).camera.control.enableTorch(value)
        }
    }

    override fun getSession(): MutableStateFlow<CameraPreviewState>? = state

    override fun getPreviewView(): View {
        return assetNameOrPreview as PreviewView
    }

    override fun getProperties(): CameraProperties {
        val bound = (fileOrSession as CameraSessionHolder).activeCamera as BoundCamera?
        if (bound != null) {
            return bound.properties as CameraProperties
        }
        // These are the fallback properties returned while no camera is bound.
        return CameraProperties(null, null, null, 0, 31, 0)
    }

    override suspend fun switchCamera(): Boolean = false

    override suspend fun requestFocus(): FailureResult {
        return FailureResult(UnsupportedFeature())
    }

    override suspend fun takePicture(): Result<File> =
        (fileOrSession as CameraSessionHolder).capture(listenerOrSettings as ImageCaptureSettings)

    fun onStreamError(i: Int, e: IOException) {
        (executorOrOwner as Executor).execute(StreamErrorRunnable(this, i, e, 4))
    }

    /**
     * startPreview sets this once and uses it to ignore repeat starts.
     */
    var started = false
    val executorOrOwner: Any
    val listenerOrSettings: Any
    val assetNameOrPreview: Any
    val fileOrSession: Any
    var previewCallbacks: Any? = null
    /**
     * This is null in asset mode, and getSession exposes it directly.
     */
    var state: MutableStateFlow<CameraPreviewState>? = null

}
