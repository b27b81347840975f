/*
 * Holds one callback type that serves many unrelated call sites, each picked by the integer in
 * `which`. `invoke` casts `bound` and the argument to the types that branch expects, then does
 * that branch's work. Branches cover several things: building navigation bundles, posting
 * follow-up actions, updating view padding and margins from insets, changing workflow state,
 * deciding whether a log line is old enough to delete, and drawing shape borders through a cached
 * offscreen bitmap. The only shared state is the pair fixed at construction, so a wrong `which`
 * for a given `bound` fails at the first cast.
 */
package unnamed

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment
import com.welsarix.duomobile.ui.requirement_enablement.RequirementType
import com.welsarix.duomobile.ui.restore.BackupFoundFragment
import com.jalrador.sdk2.inquiry.document.DocumentFile
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow
import com.jalrador.sdk2.inquiry.document.step.DocumentStepFragment
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.tracking.TrackingEventsLogger
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureButtonType
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdButtonEventData
import java.io.IOException
import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.math.min

// One-argument callback whose behaviour is picked by [which]; [bound] is the captured receiver.
class DispatchingAction2(@JvmField val bound: Any?, @JvmField val which: Int) : (Any?) -> Any? {

  // Autocapture variant: only the preview holder is kept.
  constructor(
      host: AutocaptureHost,
      previewHolder: CameraPreviewHolder?,
      controller: AutocaptureController,
      autocapture: GovernmentIdState.WaitForAutocapture,
      input: GovernmentIdWorkflow.Input,
      context: AutocaptureContext,
  ) : this(previewHolder, 18)

  /**
   * Returns Unit for side-effect branches. Other branches return a value: a string, a draw result,
   * a status code, a delete flag, a new helper object, or null when the bundle argument type in
   * branch 13 is unsupported. Any `which` outside 0 to 28 reaches the final else branch.
   */
  override fun invoke(arg: Any?): Any? {
    return when (which) {
      // Guards against self-reference: if the element is the collection itself, a fixed label is
      // used instead of calling toString on it, which would recurse back into the collection's own
      // string form.
      0 -> if (arg === bound as CollectionBase<*>) "(this Collection)" else arg.toString()
      1 -> {
        val map = bound as MapBase<*, *>
        // Checks key and value separately against the map. For example, an entry whose value is
        // the map itself renders as key=(this Map), so the map's string form cannot recurse
        // forever.
        val entry = arg as Map.Entry<*, *>
        "" + (if (entry.key === map) "(this Map)" else entry.key) + '=' +
            (if (entry.value === map) "(this Map)" else entry.value)
      }
      2 -> {
        val model = bound as AccountCardModel
        val view = arg as View
        // Starts a coroutine in the model's view-model scope, so it is cancelled with that model.
        // The clicked view is not used.
        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(model),
            null,
            null,
            DispatchingSuspendAction(model, null, 2),
            3,
        )
        Unit
      }
      3 -> {
        val navViewModel = bound as NavViewModel
        NavViewModel.open(navViewModel, arg as NavRequest)
        Unit
      }
      4 -> {
        val target = bound as NewAccountTarget
        val navViewModel = arg as NavViewModel
        // Copies the target's key and first-of-type flag into the edit screen's arguments. It
        // always sets isCreatingAccount to true, so the destination opens in create mode.
        val pkey = target.pkey
        val isCreatingFirstAccountOfType = target.isCreatingFirstAccountOfType
        val bundle = Bundle()
        bundle.putString("pkey", pkey)
        bundle.putBoolean("isCreatingFirstAccountOfType", isCreatingFirstAccountOfType)
        bundle.putBoolean("isCreatingAccount", true)
        navViewModel.navigate(R.id.action_to_edit_account, bundle, null)
        Unit
      }
      5 -> {
        val node = bound as LocalAwareNode
        val event = arg as NodeEvent
        // Reads a composition local from the node at event time, so the handler sees the current
        // value rather than one captured earlier.
        node.handler.invoke(event, CompositionLocalReader.read(node, AndroidCompositionLocals_androidKt.b))
        Unit
      }
      6 -> {
        val analyticsDisclosureFragment = bound as AnalyticsDisclosureFragment
        val shouldLogDisabled = arg as Boolean
        val viewModel = analyticsDisclosureFragment.viewModel()
        // Queues a callback on the view model's navigation command stream instead of navigating
        // directly. The navigation then runs with a NavViewModel supplied by whoever consumes that
        // stream.
        val action = DispatchingCallback(viewModel, 0)
        viewModel.navCommands.post(action)
        Unit
      }
      7 -> {
        val cursorSource = bound as CursorPositionSource
        val receiver = arg as SemanticsReceiver
        val key = TimeUtils.handleKey
        val position = cursorSource.position()
        val anchor = MouseButton.Middle
        val kind = CursorPosition.Cursor
        // Publishes a pointer-event record built from the source's current cursor position under
        // the handle key. Receivers therefore read the position as of this call.
        receiver.set(key, PointerEventInfo(kind, position, anchor, true))
        Unit
      }
      8 -> {
        val model = bound as AccountSetupModel
        val navViewModel = arg as NavViewModel
        navViewModel.navigateTo(
            model.directions.toAccountSetup(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT, true),
        )
        Unit
      }
      9 -> {
        val backupFoundFragment = bound as BackupFoundFragment
        val res = arg as Boolean
        // Continues only on a true result. On false nothing is queued and the user stays on this
        // screen.
        if (res) {
          val viewModel = backupFoundFragment.viewModelDelegate.value as BackupFoundViewModel
          // Posts a branch-10 callback bound to the same view model. Branch 10 runs later, once a
          // NavViewModel is handed to it.
          val action = DispatchingAction2(viewModel, 10)
          viewModel.navCommands.post(action)
        }
        Unit
      }
      10 -> {
        val viewModel = bound as BackupFoundViewModel
        val navViewModel = arg as NavViewModel
        val restoreOptions = viewModel.restoreOptions
        // A null restoreOptions falls through to the set-password route with the account-creation
        // flags set to false.
        if (restoreOptions != null && restoreOptions.shouldPromptToSetUp3pr) {
          val value = viewModel.enrollment.email.value as String?
          val email = value ?: ""
          val bundle = Bundle()
          bundle.putString("email", email)
          bundle.putBoolean("backupAndAccountAlreadyExist", true)
          bundle.putBoolean("didCreateAccount", false)
          navViewModel.navigate(R.id.action_proceed_to_set_password_instructions, bundle, null)
        } else {
          val bundle = Bundle()
          bundle.putBoolean("isEnrollmentFlow", false)
          bundle.putBoolean("backupAndAccountAlreadyExist", false)
          bundle.putBoolean("didCreateAccount", false)
          // This route also asks the destination to update the third-party secrets setting.
          bundle.putBoolean("shouldUpdateThirdPartySecretsSetting", true)
          navViewModel.navigate(R.id.action_to_3pr_set_password, bundle, null)
        }
        Unit
      }
      11 -> {
        val options = bound as RestoreOptions
        val navViewModel = arg as NavViewModel
        val shouldPromptToSetUp3pr = options.shouldPromptToSetUp3pr
        val canThirdPartyRestore = options.canThirdPartyRestore
        val didCreateAccount = options.didCreateAccount
        val canInstantRestore = options.canInstantRestore
        // Conditions are tested in a fixed priority. For example, prompt=true, instant=false,
        // thirdParty=true skips the first branch and goes to the 3pr restore route. If every flag
        // is false, no navigation happens.
        if (shouldPromptToSetUp3pr && canInstantRestore) {
          val bundle = Bundle()
          bundle.putBoolean("continue_with_3pr_if_available", true)
          bundle.putBoolean("startedFromAccountCard", false)
          bundle.putString("pkey", null)
          bundle.putBoolean("isAdmin", false)
          bundle.putBoolean("shouldPromptToSetUp3pr", shouldPromptToSetUp3pr)
          bundle.putBoolean("didCreateAccount", didCreateAccount)
          navViewModel.navigate(R.id.start_instant_restore, bundle, null)
        } else if (shouldPromptToSetUp3pr && canThirdPartyRestore) {
          val bundle = Bundle()
          bundle.putBoolean("duo_restore_success", true)
          bundle.putBoolean("shouldPromptToSetUp3pr", true)
          bundle.putBoolean("didCreateAccount", didCreateAccount)
          navViewModel.navigate(R.id.restore_3pr_navigation, bundle, null)
        } else if (canInstantRestore) {
          val bundle = Bundle()
          bundle.putBoolean("continue_with_3pr_if_available", true)
          bundle.putBoolean("startedFromAccountCard", false)
          bundle.putString("pkey", null)
          bundle.putBoolean("isAdmin", false)
          bundle.putBoolean("shouldPromptToSetUp3pr", false)
          bundle.putBoolean("didCreateAccount", false)
          navViewModel.navigate(R.id.start_instant_restore, bundle, null)
        } else if (canThirdPartyRestore) {
          navViewModel.navigate(
              R.id.start_third_party_restore,
              Bundles.of(*arrayOf<KeyValuePair>()),
              null,
          )
        }
        Unit
      }
      12 -> {
        val owner = bound as DialogOwner
        val permissionDialogResult = arg as DialogResult
        // Returns a new provider bound to the owner. The dialog result itself is not read.
        DispatchingProvider(owner, 6)
      }
      13 -> {
        val model = bound as OfflineScanModel
        val navViewModel = arg as NavViewModel
        val permissionType =
            if (model.bluetoothState.isPermissionGranted()) {
              RequirementType.BLE_ADAPTER_OFFLINE_SCAN
            } else {
              RequirementType.BLE_PERMISSION_OFFLINE_SCAN
            }
        RequirementDirections(permissionType)
        val bundle = Bundle()
        // Picks how to store the enum argument. Parcelable is tried first, then Serializable. If
        // neither applies, the failure is reported and null is returned, so the navigation below
        // is skipped.
        if (Parcelable::class.java.isAssignableFrom(RequirementType::class.java)) {
          bundle.putParcelable("permissionType", permissionType as Parcelable)
        } else {
          if (!Serializable::class.java.isAssignableFrom(RequirementType::class.java)) {
            Failures.fail(
                "${RequirementType::class.java.name} must implement Parcelable or" +
                    " Serializable or must be an Enum.",
            )
            return null
          }
          bundle.putSerializable("permissionType", permissionType as Serializable)
        }
        navViewModel.navigate(
            R.id.why_is_bluetooth_permission_required_for_offline_scan,
            bundle,
            null,
        )
        Unit
      }
      14 -> {
        val node = bound as BorderNode
        val drawScope = arg as DrawCacheScope
        val width = node.width
        val result: DrawOutcome?
        if (drawScope.density() * width >= 0.0f &&
            ColorValue.minDimension(drawScope.params.size()) > 0.0f
        ) {
          val scaledWidth =
              if (DpMath.isEqual(node.width, 0.0f)) {
                // A width equal to zero still draws a one-pixel hairline instead of nothing.
                1.0f
              } else {
                ceil(drawScope.density() * node.width)
              }
          val scaledBorderSize =
              min(scaledWidth, ceil(ColorValue.minDimension(drawScope.params.size()) / 2.0f))
          val halfBorderSize = scaledBorderSize / 2.0f
          // Offsets and sizes are packed as two floats in one long: x in the high bits, y in the low.
          val borderOffset =
              (halfBorderSize.toRawBits().toLong() shl 32) or
                  (halfBorderSize.toRawBits().toLong() and 0xFFFFFFFFL)
          val insetWidth =
              Float.fromBits((drawScope.params.size() shr 32).toInt()) - scaledBorderSize
          val insetHeight =
              Float.fromBits((drawScope.params.size() and 0xFFFFFFFFL).toInt()) - scaledBorderSize
          val componentSize =
              (insetWidth.toRawBits().toLong() shl 32) or
                  (insetHeight.toRawBits().toLong() and 0xFFFFFFFFL)
          val strokeWidth = scaledBorderSize * 2.0f
          // A doubled stroke wider than the smaller side would cover the whole shape, so the shape
          // is filled instead. With 12 against 40 this is false.
          val fillSize = strokeWidth > ColorValue.minDimension(drawScope.params.size())
          val outline =
              node.shape.outlineOf(
                  drawScope.params.size(),
                  drawScope.params.layoutDirection,
                  drawScope,
              )
          result =
              when (outline) {
                is GenericOutline -> {
                  val brush = node.brush
                  val path = outline.path
                  if (fillSize) {
                    // If the border size is equal or larger than the generic shape itself, we fill the
                    // whole shape.
                    drawScope.drawWith(DispatchingDrawAction(outline, 3, brush))
                  } else {
                    val colorFilter: TintFilter?
                    val bitmapConfig: Int
                    if (brush != null) {
                      val color = ColorMath.withAlpha(brush.color, 1.0f)
                      colorFilter = TintFilter(color, 5)
                      // The config chosen here depends only on whether a brush is present. It
                      // decides both the config of a new bitmap and whether a cached one can be
                      // reused.
                      bitmapConfig = 1
                    } else {
                      bitmapConfig = 0
                      colorFilter = null
                    }
                    val pathBounds = path.bounds()
                    val top = pathBounds.top
                    val left = pathBounds.left
                    if (node.borderCache == null) {
                      node.borderCache = BorderCacheState()
                    }
                    // Keeps the cache on the node so the path, bitmap, canvas and offscreen scope
                    // survive between draws and are only reallocated when needed.
                    val rectCacheDrawScope = node.borderCache!!
                    val rectCachePath =
                        rectCacheDrawScope.borderPath
                            ?: Paths.create().also { rectCacheDrawScope.borderPath = it }
                    // Clears the path left from the previous draw before rebuilding it.
                    rectCachePath.reset()
                    val rectLeft = pathBounds.left
                    val rectBottom = pathBounds.bottom
                    val rectRight = pathBounds.right
                    val rectTop = pathBounds.top
                    if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                      Paths.reportInvalid("Invalid rectangle, make sure no value is NaN")
                    }
                    if (rectCachePath.rect == null) {
                      rectCachePath.rect = RectF()
                    }
                    rectCachePath.rect!!.set(rectLeft, rectTop, rectRight, rectBottom)
                    rectCachePath.path.addRect(rectCachePath.rect!!, Path.Direction.CCW)
                    // Combines the bounding rectangle with the outline path using operation 0. The
                    // result is later drawn over the stroked outline.
                    rectCachePath.combine(rectCachePath, path, 0)
                    val bitmapRef = ValueHolder()
                    val bitmapSize =
                        (ceil(pathBounds.right - left).toInt().toLong() shl 32) or
                            (ceil(pathBounds.bottom - top).toInt().toLong() and 0xFFFFFFFFL)
                    val cacheState = node.borderCache!!
                    var imageBitmap = cacheState.imageBitmap
                    var canvas = cacheState.canvas
                    val currentConfig =
                        if (imageBitmap != null) BitmapConfig(imageBitmap.configId()) else null
                    val configMatches =
                        if (currentConfig == null || currentConfig.value != 0) {
                          val existingConfig =
                              if (imageBitmap != null) BitmapConfig(imageBitmap.configId()) else null
                          // A cached bitmap with config value 0 is accepted for any requested
                          // config. Otherwise the configs must be equal. For example, a cached
                          // config 1 with a requested 0 fails, forcing a new bitmap.
                          !(existingConfig == null || bitmapConfig != existingConfig.value)
                        } else {
                          true
                        }
                    // The cached bitmap is reused only when it is big enough and has a matching config.
                    var reusable = false
                    // Reuse compares bitmapSize against the cached bitmap's
                    // width and height.
                    if (imageBitmap != null && canvas != null) {
                      val widthPx = (bitmapSize shr 32).toInt()
                      val platformBitmap: Bitmap = imageBitmap.bitmap
                      // Reuses the bitmap only when it is at least as wide and as tall as needed,
                      // so a smaller later draw keeps the larger bitmap.
                      if (!(widthPx > platformBitmap.width) &&
                          !((bitmapSize and 0xFFFFFFFFL).toInt() >
                              platformBitmap.height) &&
                          configMatches
                      ) {
                        reusable = true
                      }
                    }
                    if (!reusable) {
                      imageBitmap =
                          ImageBitmaps.create(
                              (bitmapSize shr 32).toInt(),
                              (bitmapSize and 0xFFFFFFFFL).toInt(),
                              bitmapConfig,
                          )
                      // Stores the new bitmap and its canvas together so the pair stays consistent
                      // for the next reuse check.
                      cacheState.imageBitmap = imageBitmap
                      canvas = Canvases.forBitmap(imageBitmap)
                      cacheState.canvas = canvas
                    }
                    val targetBitmap = imageBitmap!!
                    val targetCanvas = canvas!!
                    var offscreen = cacheState.offscreenScope
                    if (offscreen == null) {
                      offscreen = OffscreenDrawScope()
                      cacheState.offscreenScope = offscreen
                    }
                    val drawContext = offscreen.drawContext
                    val drawParams = offscreen.drawParams
                    val targetSize = IntSizes.toSize(bitmapSize)
                    val layoutDirection = drawScope.params.layoutDirection
                    val previousDensity = drawParams.density
                    val drawApi: DrawApi = offscreen
                    val previousLayoutDirection = drawParams.layoutDirection
                    val previousCanvas = drawParams.canvas
                    val previousSize = drawParams.size
                    // Points the shared offscreen scope at the bitmap canvas. The previous
                    // density, direction, canvas and size were saved above and are restored after
                    // drawing, because this scope is reused.
                    drawParams.density = drawScope
                    drawParams.layoutDirection = layoutDirection
                    drawParams.canvas = targetCanvas
                    drawParams.size = targetSize
                    targetCanvas.save()
                    // Draws over the whole bitmap first, so a reused bitmap starts each draw from
                    // a known state.
                    DrawApi.drawRectDefaults(drawApi, ColorMath.baseColor, 0L, targetSize, 58)
                    val translateX = -left
                    // Translates by the negative bounds origin so the path's top-left lands at the
                    // bitmap's (0,0). Example: bounds starting at (10.2,5) shift by (-10.2,-5).
                    val translateY = -top
                    (drawContext.transform as TransformOps).translate(translateX, translateY)
                    try {
                      DrawApi.drawPathDefaults(
                          drawApi,
                          outline.path,
                          brush,
                          0.0f,
                          StrokeStyle(strokeWidth, 0.0f, 0, 0, 30),
                          52,
                      )
                      val scaleX =
                          (Float.fromBits((drawApi.size() shr 32).toInt()) + 1.0f) /
                              Float.fromBits((drawApi.size() shr 32).toInt())
                      val scaleY =
                          (Float.fromBits((drawApi.size() and 0xFFFFFFFFL).toInt()) + 1.0f) /
                              Float.fromBits((drawApi.size() and 0xFFFFFFFFL).toInt())
                      val center = drawApi.center()
                      val savedSize = drawContext.currentSize()
                      drawContext.canvas().save()
                      try {
                        (drawContext.transform as TransformOps).scale(scaleX, scaleY, center)
                        DrawApi.drawPathDefaults(drawApi, rectCachePath, brush, 0.0f, null, 28)
                      } finally {
                        // The restore runs in a finally block so the canvas save and the saved
                        // size are undone even if drawing throws.
                        drawContext.canvas().restore()
                        drawContext.restoreSize(savedSize)
                      }
                    } finally {
                      (drawContext.transform as TransformOps).translate(-translateX, -translateY)
                    }
                    targetCanvas.restore()
                    drawParams.density = previousDensity
                    drawParams.layoutDirection = previousLayoutDirection
                    drawParams.canvas = previousCanvas
                    drawParams.size = previousSize
                    // Asks the platform to prepare the bitmap for drawing before it is handed to
                    // the drawer below.
                    targetBitmap.bitmap.prepareToDraw()
                    bitmapRef.value = targetBitmap
                    drawScope.drawWith(
                        CachedBorderDrawer(pathBounds, bitmapRef, bitmapSize, colorFilter),
                    )
                  }
                }
                is RoundedOutline -> {
                  val brush = node.brush
                  val roundRect = outline.roundRect
                  // A round rect with simple corners is drawn directly with offset, inset size and
                  // stroke. Only other round rects need the path built below.
                  if (RoundRects.isSimple(roundRect)) {
                    val topLeftRadius = roundRect.topLeftRadius
                    val stroke = StrokeStyle(scaledBorderSize, 0.0f, 0, 0, 30)
                    drawScope.drawWith(
                        RoundedBorderDrawer(
                            fillSize,
                            brush,
                            topLeftRadius,
                            halfBorderSize,
                            scaledBorderSize,
                            borderOffset,
                            componentSize,
                            stroke,
                        ),
                    )
                  } else {
                    if (node.borderCache == null) {
                      node.borderCache = BorderCacheState()
                    }
                    val rectCacheDrawScope = node.borderCache!!
                    val rectCachePath =
                        rectCacheDrawScope.borderPath
                            ?: Paths.create().also { rectCacheDrawScope.borderPath = it }
                    rectCachePath.reset()
                    // Starts from the full rounded rectangle. When the border fills the shape,
                    // this path is drawn as it is.
                    PlatformPath.addRoundRect(rectCachePath, roundRect)

                    if (!fillSize) {
                      // Create a rounded rect path to the inner bounds of the rounded rect
                      val roundedRectPath = Paths.create()
                      val innerWidth = roundRect.width() - scaledBorderSize
                      // Inset edges run from the border size to width or height minus it. Example:
                      // width 100 with a 6px border gives left 6 and right 94.
                      val innerHeight = roundRect.height() - scaledBorderSize
                      // Each inner corner radius is shrunk by the border size so the inner curve
                      // stays parallel to the outer one.
                      val innerTopLeftRadius = CornerRadii.shrink(roundRect.topLeftRadius, scaledBorderSize)
                      val innerTopRightRadius = CornerRadii.shrink(roundRect.topRightRadius, scaledBorderSize)
                      val innerBottomLeftRadius =
                          CornerRadii.shrink(roundRect.bottomLeftRadius, scaledBorderSize)
                      val innerBottomRightRadius =
                          CornerRadii.shrink(roundRect.bottomRightRadius, scaledBorderSize)

                      PlatformPath.addRoundRect(
                          roundedRectPath,
                          RoundRectShape(
                              scaledBorderSize, // left
                              scaledBorderSize, // top
                              innerWidth, // right
                              innerHeight, // bottom
                              innerTopLeftRadius,
                              innerTopRightRadius,
                              innerBottomRightRadius,
                              innerBottomLeftRadius,
                          ),
                      )
                      // Combines the outer path with the inner one using operation 0, in place,
                      // into the cached path.
                      rectCachePath.combine(rectCachePath, roundedRectPath, 0)
                    }
                    drawScope.drawWith(DispatchingDrawAction(rectCachePath, 2, brush))
                  }
                }
                is RectOutline -> {
                  val brush = node.brush
                  // When filling, the rectangle covers the whole area from the origin. Otherwise
                  // it uses the half-border offset and inset size, so the centred stroke lines up
                  // with the outer edge.
                  val topLeft = if (fillSize) 0L else borderOffset
                  val rectSize = if (fillSize) drawScope.params.size() else componentSize
                  val style: DrawStyle =
                      if (fillSize) FillStyle else StrokeStyle(scaledBorderSize, 0.0f, 0, 0, 30)
                  drawScope.drawWith(RectBorderDrawer(brush, topLeft, rectSize, style))
                }
                else -> {
                  // Reports that no outline type matched and yields null.
                  WhenFailures.noBranchMatched()
                  null
                }
              }
        } else {
          // No borders are required
          result = drawScope.drawWith(DispatchingContentDrawer(2))
        }
        result
      }
      15 -> {
        val r2 = bound as View
        val insets = (arg as InsetsSnapshot).impl
        // Bottom padding uses the larger of the two bottom insets. This keeps content clear of the
        // bottom even when one inset source reports zero.
        val typeInsets = insets.insetsForType(7)
        val stableInsets = insets.stableInsetsForType(8)
        val bottom = maxOf(typeInsets.bottom, stableInsets.bottom)
        r2.setPadding(
            r2.paddingLeft, // Keep original left padding
            r2.paddingTop, // Keep original top padding
            r2.paddingRight, // Keep original right padding
            bottom,
        )
        (r2.layoutParams as ViewGroup.MarginLayoutParams).apply {
          // The top inset becomes a top margin rather than padding. The view's own top padding is
          // kept.
          topMargin = typeInsets.top
          // Reassigning the layout params requests a new layout so the margin change takes effect.
          r2.layoutParams = this
        }
        Unit
      }
      16 -> {
        val handler = bound as FlashButtonHandler
        val führungRichtignigkeit = arg as Boolean
        val logger: TrackingEventsLogger = handler.trackingEventsLogger
        // Logs the flash button click before changing the flash state to the given boolean.
        logger.logGovernmentIdButtonClickEvent(
            GovernmentIdButtonEventData(GovIdCaptureButtonType.FLASH),
        )
        handler.cameraController.setFlash(führungRichtignigkeit)
        Unit
      }
      17 -> {
        val selfieConfig = bound as SelfieConfig
        val captureCallback = arg as CaptureEvent
        selfieConfig.onCapture.invoke(captureCallback)
        Unit
      }
      18 -> {
        val previewHolder = bound as CameraPreviewHolder?
        val updater = arg as StateUpdater
        var autocapture: GovernmentIdState.WaitForAutocapture? = null
        val state = updater.state
        if (state is GovernmentIdState.WaitForAutocapture) {
          autocapture = state
        }
        val connecting = WebRtcStatus.Connecting
        // State is rewritten only when the current state is WaitForAutocapture and its `i` value
        // is not Connecting. This avoids writing the same state twice. Any other state type is
        // left untouched.
        if (autocapture == null || autocapture.i != connecting) {
          if (autocapture != null) {
            updater.state =
                GovernmentIdState.WaitForAutocapture.v(
                    autocapture,
                    null,
                    connecting,
                    null,
                    false,
                    false,
                    null,
                    32639,
                )
          }
          if (previewHolder != null) {
            val preview = previewHolder.preview
            if (preview != null) {
              // Reads the preview's output width when a preview exists. The value is not stored.
              preview.outputSize.width
            }
          }
          if (previewHolder != null) {
            val preview = previewHolder.preview
            if (preview != null) {
              preview.outputSize.height
            }
          }
        }
        Unit
      }
      19 -> {
        val view = bound as InsetLayoutBinding
        val insets = (arg as InsetsSnapshot).impl.insetsForType(7)
        val spacer: View = view.insetSpacer as Space
        val layoutParams = spacer.layoutParams as ViewGroup.LayoutParams
        // The spacer's height is set to the bottom inset, so it reserves exactly that much space
        // below content.
        layoutParams.height = insets.bottom
        spacer.layoutParams = layoutParams
        Unit
      }
      20 -> {
        val viewModel = bound as TransactionApprovalViewModel
        val navViewModel = arg as NavViewModel
        val wasApproved = viewModel.isApproveAction
        val passcodeSetting = viewModel.passcodeSetting
        navViewModel.navigate(
            if (wasApproved) {
              R.id.action_to_push_approved
            } else {
              val hasSucceededOnce = passcodeSetting.succeededOnce
              if (hasSucceededOnce.value == true) {
                R.id.action_to_push_approved
              } else {
                R.id.action_to_push_congrats_first_success
              }
            },
            null,
            null,
        )
        // Set after navigating, so the first qualifying call sees false and goes to the
        // first-success screen. Later calls go to the approved screen.
        passcodeSetting.succeededOnce.value = true
        Unit
      }
      21 -> {
        val owner = bound as BindingOwner
        val binding = arg as SheetBinding
        val root: CoordinatorLayout = binding.root
        EdgeToEdge.applyInsets(root, 15)
        // Returns a new binding helper tied to the sheet binding and owner, after the insets
        // handler is installed on the root.
        DispatchingBinding(binding, 0, owner)
      }
      22 -> {
        val node: ClickableNodeBase = bound as ClickableNode
        arg as NodeSignal
        // A disabled node ignores the signal and does not run its click callback.
        if (node.enabled) {
          node.onClick.invoke()
        }
        Unit
      }
      23 -> {
        val result = bound as ErrorResult
        val updater = arg as StateUpdater
        // Assumes the error result is a FailedResult. Any other subtype fails this cast.
        val errorInfo: InternalErrorInfo = (result as FailedResult).errorInfo
        updater.setOutput(ErrorOutput(errorInfo))
        Unit
      }
      24 -> {
        val prompt = bound as ThirdPartyRestorePrompt
        val navViewModel = arg as NavViewModel
        val shouldPromptToSetUp3pr = prompt.shouldPromptToSetUp3pr
        val didCreateAccount = prompt.didCreateAccount
        val bundle = Bundle()
        // This route marks the restore as not successful and passes the prompt and creation flags
        // through unchanged.
        bundle.putBoolean("duo_restore_success", false)
        bundle.putBoolean("shouldPromptToSetUp3pr", shouldPromptToSetUp3pr)
        bundle.putBoolean("didCreateAccount", didCreateAccount)
        navViewModel.navigate(R.id.start_3pr, bundle, null)
        Unit
      }
      25 -> {
        val callback = bound as BleGattCallback
        val descriptor = arg as BluetoothGattDescriptor
        val cachedGatt: BluetoothGatt = callback.cachedGatt
        // Writes the notification-enable value to the descriptor on the cached GATT connection.
        // Returns the platform's status code from that call.
        cachedGatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
      }
      26 -> {
        val logger = bound as TimedLogger
        val line = arg as String
        // Defaults to deleting. Only a line with a recent, parseable timestamp turns this off.
        var shouldDelete = true
        try {
          // Retrieve timestamp from log string
          val timestamp = line.substring(1, line.indexOf("]"))
          val formatter = logger.formatter.value
          val timestampMillis =
              LocalDateTime.parse(timestamp, formatter as DateTimeFormatter)
                  .toInstant(ZoneOffset.UTC)
                  .toEpochMilli()

          // Calculate difference between timestamp and current date
          val nowMillis = logger.dispatcher.currentTimeMillis()
          // Milliseconds in one day: 86,400,000.
          val millisInDay = 24 * 60 * 60 * 1000L
          // Uses whole-day integer division. For example, 71 hours gives 2 days and the line is
          // kept, while 72 hours gives 3 and it is deleted.
          if ((nowMillis - timestampMillis) / millisInDay >= 3L) {
            Logs.verbose()
          } else {
            Logs.verbose()
            shouldDelete = false
          }
        } catch (e: Throwable) {
          // Parse or format failures are logged, and the line stays marked for deletion.
          Logs.error()
        }
        shouldDelete
      }
      27 -> {
        val httpCall = bound as FaultingSink
        arg as IOException
        // Any IOException marks the sink as having errors. The exception itself is not inspected.
        httpCall.hasErrors = true
        Unit
      }
      28 -> {
        val actionInputs2 = bound as com.jalrador.sdk2.inquiry.document.h
        val file = arg as DocumentFile
        // Only remote files are forwarded; local files are ignored.
        if (file is DocumentFile.Remote) {
          actionInputs2.l.invoke(file)
        }
        Unit
      }
      else -> {
        val fragment = bound as DocumentStepFragment
        val outputSink = arg as SnapshotSink
        val vmf = fragment.viewModelFactory
        val stepInput: DocumentWorkflow.Input =
            (fragment.X0.value as DocumentStepFragment.DocumentStepFragmentArgs).a
        // Obtains the dependency from the factory's provider and builds a step model from it, the
        // output sink and the input.
        val stepDependency = vmf.creator.provider.instance as DocumentDependency
        DocumentStepModel(outputSink, stepInput, stepDependency)
      }
    }
  }
}
