/*
 * Packs one of three deferred actions into one callable object. The constructor stores two untyped
 * payloads, an integer and a kind, and invoke casts the payloads by kind only when called. Every
 * branch casts without checking, so payloads that do not match kind throw ClassCastException at
 * invoke time.
 */
package unnamed

import android.widget.ImageView
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureButtonEventData
import com.jalrador.sdk2.inquiry.tracking.model.SelfieCaptureButtonType

// kind selects the action: 0 switches the selfie camera, 1 builds enum element descriptors, 2 shows an image
class DeferredAction : hf3<Any?> {
    /**
     * Values other than 0 and 1 all reach the image branch.
     */
    @JvmField
    val kind: Int
    /**
     * Its meaning depends on kind: an index into lensOrder, the number of elements to build, or an
     * image resource id.
     */
    @JvmField
    val intValue: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?, intValue: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.intValue = intValue
    }

    /**
     * This overload fixes kind to 1, so it always yields the element-building action.
     */
    constructor(intValue: Int, first: String, second: lt2) {
        this.kind = 1
        this.intValue = intValue
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val controller = first as SelfieCameraController
                val config = second as SelfieConfig
                controller.eventsLogger.logSelfieCaptureButtonClickedEvent(SelfieCaptureButtonEventData(SelfieCaptureButtonType.SWITCH_CAMERA))
                // intValue must be a valid index into lensOrder, or the array access throws.
                config.onCameraSelected.invoke(controller.lensOrder[intValue])
                return c69.a
            }
            1 -> {
                val name = first as String
                val descriptor: xh6 = second as lt2
                val elements = arrayOfNulls<gw7>(intValue)
                // Example: name "Color", intValue 2 and descriptor.e holding RED and GREEN give
                // element names Color.RED and Color.GREEN. descriptor.e needs at least intValue
                // entries.
                for (i in 0 until intValue) {
                    val elementName = name + "." + descriptor.e[i]
                    val elementKind = vc8.i
                    val typeParameters = emptyArray<gw7>()
                    if (jc8.H(elementName)) {
                        ExceptionThrowers2.throwIllegalArgumentMessage("Blank serial names are prohibited")
                        return null
                    }
                    if (elementKind == vc8.f) {
                        ExceptionThrowers2.throwIllegalArgumentMessage("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                        return null
                    }
                    val builder = s91(elementName)
                    elements[i] = iw7(elementName, elementKind, builder.c.size, nx.R(typeParameters), builder)
                }
                return elements
            }
            else -> {
                val binding = first as ImageViewBinding
                val image = second as RemoteImage
                val imageView = binding.image as ImageView
                RemoteImageLoader.loadImage(imageView, image)
                // The resource id in intValue is set right after loadImage returns, and the view
                // is then stretched with FIT_XY.
                imageView.setImageResource(intValue)
                imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                imageView.setAdjustViewBounds(true)
                return c69.a
            }
        }
    }
}
