package app.asset

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.method.KeyListener
import android.util.Base64
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.x0_2
import androidx.lifecycle.y0_2

import attributes.TypedKey

import bitmaps.CreateBitmapBlock

import cards.RoundedDrawable
import cards.ShadowMetrics

import com.welsarix.duomobile.R
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import components.InstanceFactory

import constraints.ConstraintsBits

import coroutines.CoroutineDispatchers

import database.PlatformOpenHelper

import dialogs.ErrorDirections

import errors.ErrorHandler
import errors.HandledException

import features.PipelineFeature

import fonts.StyleValue
import fonts.TypefaceFactory
import fonts.Weight

import hooks.ViewHook

import http.EmptyBody
import http.FormContent
import http.FormEncoding
import http.Request
import http.RequestInitializer
import http.RequestInterceptor

import interceptors.FeatureInterceptor

import java.security.SecureRandom
import java.util.Arrays

import navigation.Destination

import pipeline.Phase
import pipeline.Pipeline

import plugins.ApplicationPipeline
import plugins.CallPipelinePhases
import plugins.PipelinePlugin

import responses.ResponsePhases

import restore.ErrorDestinationProvider

import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory

import support.ComponentLookup

import text.TextCache
import text.TextDefaults
import text.TextSettings

import transport.UrlConnectionTransport

import util.AppUtils
import util.CardDelegate

import viewmodel.ExtrasKey

class ViewUtils : ErrorHandler, ErrorDestinationProvider, PipelinePlugin, OpenHelperFactory, ViewHook, ExtrasKey,
    InstanceFactory, TypefaceFactory, RequestInterceptor, RequestInitializer {

    constructor(context: Context) {
        context.applicationContext
    }

    constructor() {
        TextCache()
        val settings = TextSettings()
        settings.primary = TextDefaults.PRIMARY
        settings.secondary = TextDefaults.SECONDARY
        settings.count = 0
    }

    constructor(variant: Int)

    override fun createComponent(container: ComponentLookup): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun initialize(request: Request) {
        request.interceptor = this
    }

    override fun handleError(error: HandledException): Any? {
        throw error
    }

    /**
     * configure runs before the interceptor is registered, so the feature is set up before any
     * call reaches it. Phase id 27 selects the setup phase, and every other id uses the render
     * phase. The feature is returned to the caller.
     */
    override fun install(pipeline: Pipeline, configure: (PipelineFeature) -> Unit): Any {
        val applicationPipeline = pipeline as ApplicationPipeline
        val feature = PipelineFeature(applicationPipeline)
        configure(feature)
        val phase: Phase = when (CallPipelinePhases.current.id) {
            27 -> CallPipelinePhases.setup
            else -> ResponsePhases.render
        }
        applicationPipeline.intercept(phase, FeatureInterceptor(feature, null))
        return feature
    }

    override fun create(configuration: OpenHelperConfig): OpenHelper {
        return PlatformOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    override fun intercept(request: Request) {
        val method = request.method
        if (method != "POST") {
            // Methods the transport supports go out unchanged, unless a GET URL is longer than 2048 characters
            if (method != "GET" || request.url.build().length <= 2048) {
                // binarySearch needs SUPPORTED_METHODS sorted ascending; on an unsorted array a
                // supported method can be missed and rewritten.
                if (Arrays.binarySearch(UrlConnectionTransport.SUPPORTED_METHODS, method) >= 0) {
                    return
                }
            }
            // Send as POST and carry the original method in a header
            val originalMethod = request.method
            // A method gets here when it is unsupported, or when it is a GET whose URL is over
            // 2048 characters. A URL of exactly 2048 characters still goes out as a GET.
            request.updateMethod("POST")
            request.headers.putHeader(originalMethod, "X-HTTP-Method-Override")
            // For a GET, the query moves into a form-encoded body and the URL is cleared. The
            // query is read before the clear, so that order must stay.
            if (originalMethod == "GET") {
                val query = request.url.clone()
                val content = FormContent(FormEncoding.MEDIA_TYPE)
                content.data = query
                request.content = content
                request.url.clear()
            } else if (request.content == null) {
                request.content = EmptyBody()
            }
        }
    }

    override fun errorDestination(): Destination {
        return ErrorDirections(R.string.ACT_FAILED_TITLE, R.string.error_legacy_restore_invalid_activation)
    }

    override val key: TypedKey
        get() = PipelineFeature.KEY

    /**
     * The caller suspends while the bitmap is built on the background dispatcher.
     */
    suspend fun createBitmap(data: String): Bitmap {
        return AppUtils.runInContext(CoroutineDispatchers.background, CreateBitmapBlock(data, null))
    }

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? = keyListener

    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? = inputConnection

    fun setEnabled(enabled: Boolean) {}

    /**
     * The drawable is updated first, and only when the elevation or either card flag has changed,
     * which avoids needless bounds updates and redraws. The shadow padding below is read from that
     * same drawable, so it reflects the new elevation.
     */
    fun setMaxElevation(delegate: CardDelegate, elevation: Float) {
        val background = getCardBackground(delegate)
        val useCompatPadding = (delegate.cardView as CardView).useCompatPadding
        val preventCornerOverlap = (delegate.cardView as CardView).preventCornerOverlap
        if (elevation != background.padding || background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = elevation
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding the card gets no shadow padding. Otherwise the padding is rounded
        // up to whole pixels, so 4.2 becomes 5.
        if (!(delegate.cardView as CardView).useCompatPadding) {
            delegate.setShadowPadding(0, 0, 0, 0)
        } else {
            val drawable = delegate.background as RoundedDrawable
            val padding = drawable.padding
            val radius = drawable.radius
            val horizontal = Math.ceil(
                ShadowMetrics.horizontalPadding(padding, radius, (delegate.cardView as CardView).preventCornerOverlap).toDouble()
            ).toInt()
            val vertical = Math.ceil(
                ShadowMetrics.verticalPadding(padding, radius, (delegate.cardView as CardView).preventCornerOverlap).toDouble()
            ).toInt()
            delegate.setShadowPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    fun initStatic() {
    }

    companion object {
        @JvmStatic
        fun isShowingLayoutBounds(): Boolean {
            var showing = false
            try {
                if (AndroidComposeView.Y0 == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    AndroidComposeView.Y0 = systemProperties
                    AndroidComposeView.Z0 = systemProperties.getDeclaredMethod(
                        "getBoolean", String::class.java, Boolean::class.javaPrimitiveType
                    )
                }
                val result = AndroidComposeView.Z0?.invoke(null, "debug.layout", false)
                val value = result as? Boolean
                if (value != null) {
                    showing = value
                }
            } catch (e: Exception) {
            }
            return showing
        }

        // Area of the triangle given as x0, y0, x1, y1, x2, y2
        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            val x0 = points[0]
            val y0 = points[1]
            val x1 = points[2]
            val y1 = points[3]
            val x2 = points[4]
            val y2 = points[5]
            // This is the shoelace formula, and the absolute value makes the result the same for
            // either winding order. For (0,0), (4,0), (0,3) it gives 12 * 0.5 = 6. At least six
            // values are needed, and extra ones are ignored.
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            return if (area < 0f) -area else area
        }

        @JvmStatic
        fun bitsForSize(size: Int): Int {
            // The bounds are strict: 8190 needs 13 bits but 8191 needs 15. A size of 40000 needs
            // 16 bits, 100000 needs 18, and 262143 or more throws. Negative sizes get 13.
            return when {
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                size < 262143 -> 18
                else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: Weight, style: Int): Typeface {
            // Typeface.DEFAULT is returned only for regular style, normal weight and a null or
            // empty family. Anything else is built with the given weight and an italic flag.
            if (StyleValue.same(style, 0) && weight == Weight.NORMAL && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            val base = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0)
            return Typeface.create(base, weight.value, StyleValue.same(style, 1))
        }

        // Packs the four bounds into one Long; the two low bits tell how the bits are split
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded max (Int.MAX_VALUE) is sized by its min instead.
            val height = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(height)
            val width = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(width)
            // Width and height together may use at most 31 bits. 18 + 13 fits, but a width of
            // 100000 (18 bits) with a height of 40000 (16 bits) throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException("Can't represent a width of $width and height of $height in Constraints")
            }
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // A bounded max is stored plus one, so that 0 can mean unbounded; a max of 0 is stored
            // as 1.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            val minHeightOffset = ConstraintsBits.MIN_HEIGHT_OFFSETS[focus.toInt()]
            // focus fills bits 0-1, minWidth starts at bit 2 and maxWidth+1 at bit 33, and the
            // height fields sit at offsets chosen by focus. For fixedConstraints(100, 200) both
            // sizes need 13 bits, so focus is 3, with 100 and 101 stored for width and 200 and 201
            // for height.
            return (maxWidthValue.toLong() shl 33) or
                    (focus or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl minHeightOffset) or
                    (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        @JvmStatic
        fun determinant(m00: Float, m01: Float, m10: Float, m11: Float): Float = m00 * m11 - m01 * m10

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Only an activity whose lifecycle is a LifecycleRegistry receives the event; any
            // other activity is left unchanged.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.lifecycle
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        @JvmStatic
        fun fixedConstraints(width: Int, height: Int): Long {
            // min and max get the same value, so the constraints are exact. Negative sizes are
            // rejected before packing.
            require(width >= 0 && height >= 0) { "width($width) and height($height) must be >= 0" }
            return createConstraints(width, width, height, height)
        }

        @JvmStatic
        fun generateNonce(): String {
            // 32 random bytes encode to 44 Base64 characters with no line break.
            val bytes = ByteArray(32)
            SecureRandom().nextBytes(bytes)
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        @JvmStatic
        fun getCardBackground(delegate: CardDelegate): RoundedDrawable = delegate.background as RoundedDrawable

        @JvmStatic
        fun injectReportFragment(activity: Activity) {
            activity.registerActivityLifecycleCallbacks(x0_2())
            val fragmentManager: FragmentManager = activity.fragmentManager
            // The tag check keeps repeated calls from adding a second report fragment.
            // executePendingTransactions applies the add at once rather than later.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(y0_2(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                fragmentManager.executePendingTransactions()
            }
        }
    }
}
