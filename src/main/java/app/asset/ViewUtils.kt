package app.asset

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.method.KeyListener
import android.util.Base64
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.cardview.widget.CardView
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.navigation.NavDirections
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import app.error.ErrorContent
import app.nav.args.ActionShowSimpleErrorDialog

import com.google.api.client.http.EmptyContent
import com.google.api.client.http.HttpExecuteInterceptor
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.UrlEncodedContent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welsarix.duomobile.R

import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.util.AttributeKey
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase

import java.lang.reflect.Method
import java.security.SecureRandom

import kotlin.coroutines.Continuation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The nonce and QR code source of instant restore (the kit's viewUtils), the error of a legacy
 * restore with an invalid activation, and members R8 merged in from libraries: Google API client's
 * method override, the framework SQLite helper factory, card elevation, Compose constraints and
 * typefaces, the lifecycle report fragment.
 */
class ViewUtils : ErrorContent, SupportSQLiteOpenHelper.Factory, HttpExecuteInterceptor, HttpRequestInitializer {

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

    fun createComponent(container: ComponentLookup): Any? {
        return FirebaseAnalytics.getInstance(container.get(Context::class.java) as Context)
    }

    override fun initialize(request: HttpRequest) {
        request.interceptor = this
    }

    fun handleError(error: Throwable): Any? {
        throw error
    }

    /**
     * configure runs before the interceptor is registered, so the feature is set up before any
     * call reaches it. Phase id 27 selects the setup phase, and every other id uses the render
     * phase. The feature is returned to the caller.
     */
    fun install(pipeline: Pipeline<*, *>, configure: (PipelineFeature) -> Unit): Any {
        val applicationPipeline = pipeline as ApplicationCallPipeline
        val feature = PipelineFeature(applicationPipeline)
        configure(feature)
        val phase: PipelinePhase = when (CallPipelinePhases.current.id) {
            27 -> CallPipelinePhases.setup
            else -> ResponsePhases.render
        }
        applicationPipeline.intercept(phase, FeatureInterceptor(feature, null))
        return feature
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }

    override fun intercept(request: HttpRequest) {
        val method = request.requestMethod
        if (method != "POST") {
            // Methods the transport supports go out unchanged, unless a GET URL is longer than 2048 characters
            if (method != "GET" || request.url.build().length <= 2048) {
                if (request.transport.supportsMethod(method)) {
                    return
                }
            }
            // Send as POST and carry the original method in a header
            val originalMethod = request.requestMethod
            // A method gets here when it is unsupported, or when it is a GET whose URL is over
            // 2048 characters. A URL of exactly 2048 characters still goes out as a GET.
            request.requestMethod = "POST"
            request.headers.set("X-HTTP-Method-Override", originalMethod)
            // For a GET, the query moves into a form-encoded body and the URL is cleared. The
            // query is read before the clear, so that order must stay.
            if (originalMethod == "GET") {
                val query = request.url.clone()
                val content = UrlEncodedContent(query)
                request.content = content
                request.url.clear()
            } else if (request.content == null) {
                request.content = EmptyContent()
            }
        }
    }

    override fun toDialogContent(): NavDirections {
        return ActionShowSimpleErrorDialog(R.string.ACT_FAILED_TITLE, R.string.error_legacy_restore_invalid_activation)
    }

    val key: AttributeKey<PipelineFeature>
        get() = PipelineFeature.KEY

    /**
     * The caller suspends while the bitmap is built on the background dispatcher: the QR code of
     * [data] as a square as wide as the shorter edge of the display. The system resources describe
     * the whole display, not the app window. ALPHA_8 stores only alpha, so dark modules become
     * fully opaque and light ones transparent; color is applied when the bitmap is drawn.
     */
    suspend fun createBitmap(data: String): Bitmap {
        return withContext(Dispatchers.Default) {
            val displayMetrics = Resources.getSystem().displayMetrics
            val side = minOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
            val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, side, side)
            val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ALPHA_8)
            for (x in 0 until bitmap.width) {
                for (y in 0 until bitmap.height) {
                    bitmap.setPixel(x, y, if (matrix.get(x, y)) -0x1 else 0)
                }
            }
            bitmap
        }
    }

    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? = keyListener

    fun wrapInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo?): InputConnection? = inputConnection

    fun setEnabled(enabled: Boolean) {}

    /**
     * The card's drawable takes the elevation and the card its shadow padding; CardView does both.
     */
    fun setMaxElevation(delegate: CardView, elevation: Float) {
        delegate.maxCardElevation = elevation
    }

    fun initStatic() {
    }

    fun generateRandomToken(): String {
        // 32 random bytes encode to 44 Base64 characters with no line break.
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    companion object {
        // The reflective lookup of SystemProperties.getBoolean, made once.
        private var systemPropertiesClass: Class<*>? = null
        private var getBooleanMethod: Method? = null

        @JvmStatic
        fun isShowingLayoutBounds(): Boolean {
            var showing = false
            try {
                if (systemPropertiesClass == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    systemPropertiesClass = systemProperties
                    getBooleanMethod = systemProperties.getDeclaredMethod(
                        "getBoolean", String::class.java, Boolean::class.javaPrimitiveType
                    )
                }
                val result = getBooleanMethod?.invoke(null, "debug.layout", false)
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
        fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            // Typeface.DEFAULT is returned only for regular style, normal weight and a null or
            // empty family. Anything else is built with the given weight and an italic flag.
            if (style == 0 && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            val base = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0)
            return Typeface.create(base, weight.weight, style == 1)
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
            val minHeightOffset = MIN_HEIGHT_OFFSETS[focus.toInt()]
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

        // Where minHeight starts for each focus: after the 2 focus bits and minWidth's 16, 18, 15
        // or 13 bits.
        private val MIN_HEIGHT_OFFSETS = intArrayOf(18, 20, 17, 15)

        @JvmStatic
        fun getCardBackground(delegate: CardView): Drawable = delegate.background

        @JvmStatic
        fun injectReportFragment(activity: Activity) {
            ReportFragment.injectIfNeededIn(activity)
        }
    }
}

// R8 merged into this class a server pipeline feature, a Firebase component factory and text
// settings of libraries that are not in the build; the declarations below are written from their
// use above, and nothing in the build calls those members.
fun interface ComponentLookup {
    fun get(type: Class<*>): Any?
}

class PipelineFeature(val pipeline: ApplicationCallPipeline) {
    companion object {
        val KEY = AttributeKey<PipelineFeature>("PipelineFeature")
    }
}

private class FeatureInterceptor(val feature: PipelineFeature, completion: Continuation<*>?) :
    suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {
    override suspend fun invoke(context: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
        context.proceed()
    }
}

private class PhaseId(val id: Int)

private object CallPipelinePhases {
    val current = PhaseId(0)
    val setup: PipelinePhase = ApplicationCallPipeline.ApplicationPhase.Setup
}

private object ResponsePhases {
    val render = PipelinePhase("Render")
}

private class TextCache

private class TextSettings {
    var primary: Any? = null
    var secondary: Any? = null
    var count = 0
}

private object TextDefaults {
    val PRIMARY: Any? = null
    val SECONDARY: Any? = null
}
