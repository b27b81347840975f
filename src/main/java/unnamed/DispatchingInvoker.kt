/*
 * Wraps a payload and an integer selector in a no-argument function, so one class can stand in for
 * many unrelated callbacks. On each call, invoke makes the payload the receiver, casts it to the
 * type the selected case expects and runs that case. The cases cover navigation and view-model
 * events, argument bundles, list items, file handles, and a store with a shutdown hook. The
 * largest case decodes an image stream: it reads the bounds and EXIF orientation first, then picks
 * sampling, density scaling and config, then redraws the bitmap to undo rotation or mirroring.
 * Selectors outside 0 to 28 fall through to the layout-params case.
 */
package unnamed

import android.bluetooth.BluetoothGattServer
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AtomicFile
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsarix.duomobile.R
import com.welsarix.duomobile.restore.AutoRestoreNotificationPublisher
import com.welsarix.duomobile.restore.bluetooth.AccountTransferFragment
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import com.welsarix.duomobile.ui.add_account.AddAccountNameToGetCodeFragment
import com.welsarix.duomobile.ui.add_account.AddAccountViewModel
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenAccessPausedFragment
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenResponseFragment
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment
import com.google.android.material.imageview.ShapeableImageView
import java.io.File

/** Runs one of several small actions, selected by [switchIndex], against [payload]. */
class DispatchingInvoker(
    val payload: Any?,
    val switchIndex: Int
) : Function0<Any?> {

    /**
     * Ignores the Long argument and always selects case 10, which returns the owner's view scope;
     * the owner must be a DefaultScopeOwner by then or that case's cast fails.
     */
    constructor(owner: ScopeOwner, unused: Long) : this(owner, 10)

    /**
     * The payload becomes the receiver, so each branch casts this to the type it needs, and a
     * payload of another type raises ClassCastException. The result is the branch's last
     * expression, which is Unit for pure actions.
     */
    override fun invoke(): Any? = with(payload) {
        when (switchIndex) {
            0 -> {
                ScreenHostHandle(this as ScreenHost)
            }
            1 -> {
                val state = this as AccountListState
                // Returns true only after posting ListEvent(9) when the account store holds no
                // items; a non-empty store posts nothing and returns false.
                if ((state.accountSource as AccountSource).store.items().isEmpty()) {
                    state.events.post(ListEvent(9))
                    true
                } else {
                    false
                }
            }
            2 -> {
                FragmentNavigation.findNavController(this as AccountTransferFragment)
                    .popBackStack(R.id.nav_accounts, false)
                Unit
            }
            3 -> {
                val fragment = this as AddAccountActivationFragment
                // Builds an extras bundle holding the item from the fragment's navigation
                // arguments under ActivationViewModel.ITEM_KEY.
                val extras: ExtrasBundle = MutableExtrasBundle(0)
                val item = (fragment.navArgs.value as ActivationArgs).item
                extras.map.put(ActivationViewModel.ITEM_KEY, item)
                extras
            }
            4 -> {
                (this as ActivationViewModel).closeEvent.post(null)
                Unit
            }
            5 -> {
                val fragment = this as AddAccountNameToGetCodeFragment
                // Copies name, flag and account type from the navigation arguments into a fresh
                // extras bundle under the matching NameToGetCodeViewModel keys.
                val extras: ExtrasBundle = MutableExtrasBundle(0)
                val args = fragment.navArgs
                val map = extras.map
                map.put(NameToGetCodeViewModel.NAME_KEY, (args.value as NameToGetCodeArgs).name)
                map.put(NameToGetCodeViewModel.FLAG_KEY, (args.value as NameToGetCodeArgs).flag)
                map.put(NameToGetCodeViewModel.ACCOUNT_TYPE_KEY, (args.value as NameToGetCodeArgs).accountType)
                extras
            }
            6 -> {
                val context = (this as AddAccountViewModel).app
                // Every provider except OTHER becomes a ThirdParty item, with its label from the
                // provider's string resource and its icon as a drawable URI.
                val thirdPartyItems: List<AddAccountListItem> = ThirdPartyProvider.entries
                    .filter { it != ThirdPartyProvider.OTHER }
                    .map { provider ->
                        val name = if (provider.nameRes != -1) context.getString(provider.nameRes) else null
                        AddAccountListItem.ThirdParty(
                            name!!,
                            ResourceUris.drawableUri(context, provider.iconRes),
                            provider
                        )
                    }
                // One fixed item with its own label and logo is appended, then the whole list is
                // ordered by ItemComparator(8).
                val duoItem = AddAccountListItem.Duo(
                    context.getString(R.string.account_type_name_duo),
                    ResourceUris.drawableUri(context, R.drawable.action_bar_logo_cisco),
                    true
                )
                (thirdPartyItems + duoItem).sortedWith(ItemComparator(8))
            }
            7 -> {
                // The lazily held config feeds a new store, and a shutdown hook wrapping that
                // store is registered with the runtime before the store is returned.
                val config = (this as LazyHolder).value as StoreConfig?
                val store = ManagedStore(config!!)
                Runtime.getRuntime().addShutdownHook(ShutdownHook(store, 0))
                store
            }
            8 -> {
                FragmentAction(0, this as AnalyticsDisclosureFragment)
            }
            9 -> {
                (this as StateSnapshot).copy()
            }
            10 -> {
                (this as DefaultScopeOwner).viewScope
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                ArrayConversions.toList(this as Array<Any?>)
            }
            12 -> {
                // Records an okay click, posts a close event, then dismisses the fragment with
                // DismissResult; case 13 repeats the same steps for the response fragment.
                val fragment = this as CyraRenAccessPausedFragment
                val viewModel = fragment.viewModel.value as CyraRenViewModel
                viewModel.analytics.trackClick(viewModel, "okay", EmptyProperties.INSTANCE)
                viewModel.closeEvent.post(null)
                FragmentResults.dismiss(fragment, DismissResult.INSTANCE)
                Unit
            }
            13 -> {
                val fragment = this as CyraRenResponseFragment
                val viewModel = fragment.viewModel.value as CyraRenViewModel
                viewModel.analytics.trackClick(viewModel, "okay", EmptyProperties.INSTANCE)
                viewModel.closeEvent.post(null)
                FragmentResults.dismiss(fragment, DismissResult.INSTANCE)
                Unit
            }
            14 -> {
                // Builds analytics properties that carry only the snapshot's local time, under
                // local_time.
                val snapshot = this as TimeSnapshot
                val properties = EventProperties()
                properties.putString("local_time", snapshot.localTime as String)
                properties
            }
            15 -> {
                val publisher = this as AutoRestoreNotificationPublisher
                (publisher.notificationFactory as RestoreNotificationFactory).create(publisher.context)
            }
            // Cases 16, 17, 19 and 20 are identical: each calls the provider and casts its result
            // to AtomicFile.
            16 -> {
                (this as AtomicFileProvider).invoke() as AtomicFile
            }
            17 -> {
                (this as AtomicFileProvider).invoke() as AtomicFile
            }
            18 -> {
                (this as FileSource).fileFactory.invoke() as File
            }
            19 -> {
                (this as AtomicFileProvider).invoke() as AtomicFile
            }
            20 -> {
                (this as AtomicFileProvider).invoke() as AtomicFile
            }
            21 -> {
                (this as PendingTask).execute()
                Unit
            }
            // Cases 22 and 23 both run the side effect and discard its result.
            22 -> {
                (this as SideEffect).invoke()
                Unit
            }
            23 -> {
                (this as SideEffect).invoke()
                Unit
            }
            24 -> {
                (this as EffectHolder).effect.setIntensity(0.0f)
                Unit
            }
            25 -> {
                // Returns the payload itself, typed as CachedInstance.
                this as CachedInstance
            }
            26 -> {
                // Decoding reads the source more than once. Peeked streams serve the bounds pass
                // and the EXIF read without consuming bytes, and the final decode drains the
                // buffered source itself.
                val task = this as ImageDecodeTask
                val options = BitmapFactory.Options()
                val decodeOptions = task.options
                val capturing = FailureCapturingSource((task.source as SourceProvider).openSource())
                val buffered = BufferedByteSource(capturing)

                // Read only the bounds first.
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight,
                // outMimeType and outConfig without allocating pixels. Any exception held by the
                // capturing wrapper is rethrown right after, as after each later read.
                BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 1), null, options)
                (capturing.exception as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // Only JPEG, WebP, HEIC and HEIF are checked for EXIF orientation; other types
                // keep their stored orientation.
                val orientation = if (mimeType != null && (mimeType == "image/jpeg" ||
                        mimeType == "image/webp" || mimeType == "image/heic" ||
                        mimeType == "image/heif")
                ) {
                    val exif = ExifReader(ExifSourceStream(SourceInputStream(buffered.peek(), 1)))
                    val exifOrientation = exif.getIntAttribute(1, "Orientation")
                    // EXIF orientations 2, 4, 5 and 7 include a mirror. Orientations 3 and 4 map
                    // to 180 degrees, 5 and 8 to 270, 6 and 7 to 90, and anything else to 0; for
                    // example, 7 yields a flip plus 90 degrees.
                    val flipped = exifOrientation == 2 || exifOrientation == 7 ||
                        exifOrientation == 4 || exifOrientation == 5
                    val degrees = when (exif.getIntAttribute(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    OrientationInfo(flipped, degrees)
                } else {
                    OrientationInfo.NONE
                }
                val rotationDegrees = orientation.rotationDegrees
                val isFlipped = orientation.isFlipped
                (capturing.exception as Exception?)?.let { throw it }

                options.inMutable = false
                val colorSpace = OptionLookup.get(decodeOptions, BitmapOptionKeys.COLOR_SPACE) as ColorSpace?
                val context = decodeOptions.context
                // The preferred color space is set only when the options carry one; otherwise
                // BitmapFactory's default applies.
                if (colorSpace != null) {
                    options.inPreferredColorSpace =
                        OptionLookup.get(decodeOptions, BitmapOptionKeys.COLOR_SPACE) as ColorSpace?
                }
                options.inPremultiplied = OptionLookup.get(decodeOptions, BitmapOptionKeys.PREMULTIPLIED) as Boolean
                // Flipped or rotated images are redrawn through a Canvas below, so an unset or
                // HARDWARE config becomes ARGB_8888. After that, an ARGB_8888 JPEG switches to
                // RGB_565 when allowed, since JPEG carries no alpha.
                var config = OptionLookup.get(decodeOptions, BitmapOptionKeys.BITMAP_CONFIG) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                if (OptionLookup.get(decodeOptions, BitmapOptionKeys.ALLOW_RGB565) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                // A source reporting RGBA_F16 keeps that config unless HARDWARE was chosen, so its
                // wider pixel range is not narrowed.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val srcWidth = options.outWidth
                val srcHeight = options.outHeight
                // When the bounds are unknown (width or height not positive), sizing is skipped
                // and the image decodes at full size, unscaled.
                if (srcWidth > 0 && srcHeight > 0) {
                    // For 90 and 270 degrees the target size is computed on swapped dimensions, so
                    // it matches the bitmap after rotation.
                    val width = if (rotationDegrees != 90 && rotationDegrees != 270) srcWidth else srcHeight
                    val height = if (rotationDegrees != 90 && rotationDegrees != 270) srcHeight else srcWidth
                    val scale = decodeOptions.scale
                    // Target size packed as width in the high 32 bits and height in the low 32 bits.
                    val packed = SizeMath.targetSize(
                        width, height, decodeOptions.size, scale,
                        OptionLookup.get(decodeOptions, SizeOptionKeys.MAX_SIZE) as TargetSize
                    )
                    // Unpacks the target width from the high 32 bits and the height from the low
                    // 32 bits.
                    val dstWidth = (packed shr 32).toInt()
                    val dstHeight = (packed and 0xffffffffL).toInt()
                    // Sample sizes are powers of two taken from the integer ratio: ordinal 0 uses
                    // the smaller, ordinal 1 the larger. For example, 3000x2000 to 1000x1000 gives
                    // highestOneBit(3)=2 and highestOneBit(2)=2, so inSampleSize is 2 either way.
                    // A ratio below 1 gives 0, which is raised to 1.
                    val widthSample = Integer.highestOneBit(width / dstWidth)
                    val heightSample = Integer.highestOneBit(height / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> minOf(widthSample, heightSample)
                        1 -> maxOf(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // The leftover scale after sampling takes the larger factor for ordinal 0 and
                    // the smaller for ordinal 1. Continuing the example, 1000/1500 ≈ 0.667 and
                    // 1000/1000 = 1.0, so ordinal 0 yields 1.0 and ordinal 1 yields 0.667; INEXACT
                    // precision caps the multiplier at 1.0, so it never upscales.
                    val sample = sampleSize.toDouble()
                    val widthScale = dstWidth / (width / sample)
                    val heightScale = dstHeight / (height / sample)
                    var multiplier = when (scale.ordinal) {
                        0 -> maxOf(widthScale, heightScale)
                        1 -> minOf(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (decodeOptions.precision == DecodePrecision.INEXACT && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        // BitmapFactory scales by inTargetDensity divided by inDensity, so pinning
                        // one side at Int.MAX_VALUE turns the multiplier into that ratio with the
                        // most precision. A multiplier of 0.5 gives inDensity Int.MAX_VALUE and a
                        // target of about half of it.
                        if (multiplier > 1.0) {
                            options.inDensity = Rounding.toInt(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = Rounding.toInt(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // The buffered source is closed once the real decode finishes, even if it throws.
                val decoded = buffered.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }
                (capturing.exception as Exception?)?.let { throw it }
                // BitmapFactory returns null for undecodable data; checkNotNull turns that into an
                // IllegalStateException with the message below.
                var bitmap: Bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // Matching the display density keeps the BitmapDrawable built below from rescaling
                // the bitmap.
                bitmap.density = context.resources.displayMetrics.densityDpi

                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val cx = bitmap.width / 2.0f
                    val cy = bitmap.height / 2.0f
                    // The flip and the rotation both pivot on the center, flip first; the order
                    // matters, since mirroring before a 90 degree turn differs from mirroring
                    // after it.
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, cx, cy)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                    }

                    // Compute dx and dy to ensure the bitmap contains the full result.
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Rotation about the center can move the image off the origin, so it is
                    // shifted back. For example, a 400x200 bitmap turned 90 degrees maps to x
                    // 100..300, y -100..300, and translating by (-100, 100) lands it exactly on a
                    // 200x400 output.
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }

                    // For 90 and 270 degrees the output swaps width and height; a null source
                    // config falls back to ARGB_8888.
                    val outBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The decoded bitmap is recycled after drawing; only the redrawn copy is
                    // returned.
                    bitmap.recycle()
                    bitmap = outBitmap
                }

                val resources = context.resources
                val image = ImageConversions.asImage(BitmapDrawable(resources, bitmap))
                // The image counts as sampled when it was either downsampled or density-scaled
                // during decode.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodedImage(image, isSampled)
            }
            27 -> {
                (this as BluetoothGattServer?)?.close()
                Unit
            }
            28 -> {
                ((this as CallbackHolder).callback as Function0<*>).invoke()
                Unit
            }
            else -> {
                // Every selector not matched above, negatives included, lands here. The image view
                // moves to the end side of its horizontal constraints with bias 1 and wraps its
                // content; reassigning layoutParams makes the view request a new layout.
                val view: View = this as ShapeableImageView
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.horizontalBias = 1.0f
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = params
                Unit
            }
        }
    }
}
