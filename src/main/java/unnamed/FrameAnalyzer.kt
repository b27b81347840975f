/*
 * Analyzes camera frames in one of three modes picked by type. Type 0 runs two side processors and
 * tags the first usable result with its side. Type 1 measures brightness, contrast and tonal range
 * of the first image plane. Any other type counts repeated date pairs from text extraction. The
 * private constructor stores a mode-specific state object that each mode casts back: a processor
 * map, a byte row buffer or a hit-count map.
 */
package unnamed

import android.graphics.Rect
import android.util.Size
import com.jalrador.sdk2.camera.ExtractedTexts
import com.jalrador.sdk2.camera.ImageLightCondition

internal class FrameAnalyzer private constructor(private val type: Int, private val state: Any) :
    FrameProcessor2 {
    /**
     * mapOf keeps insertion order, so the back processor is tried before the front one.
     */
    constructor(front: FrontSideProcessor, back: BackSideProcessor) : this(
        0,
        mapOf(
            Pair(back, AnalysisResult.Back),
            Pair(front, AnalysisResult.Front),
        ),
    )

    constructor(type: Int) : this(
        type,
        when (type) {
            // Type 2 gets a hit-count map only when the named class cannot be loaded; every other
            // type gets a 32768-byte row buffer.
            2 -> try {
                Class.forName("com.jalrador.sdk2.inquiry.extraction.impl.TextEntityExtractorImpl")
                    .newInstance()
                // A present extractor implementation is not usable here.
                throw ClassCastException()
            } catch (e: ClassNotFoundException) {
                HashMap<String, Int>()
            }
            else -> ByteArray(32768).also { Size(0, 0) }
        },
    )

    override suspend fun process(frame: ImageFrame, rect: Rect?): Any {
        return when (type) {
            0 -> runProcessors(frame, rect)
            1 -> lightCondition(frame, rect)
            else -> extractTexts()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runProcessors(frame: ImageFrame, rect: Rect?): Any {
        var value: Any? = null
        val throwableHolder = ErrorHolder()
        // Returns on the first processor whose result is neither a Failure2 nor PendingMarker;
        // otherwise only the first exception seen is kept.
        for (entry in (state as Map<FrameProcessor2, AnalysisResult>).entries) {
            val result = entry.key.process(frame, rect)
            if (result !is Failure2 && (result as AnalysisResult2) != PendingMarker) {
                return SuccessResult(entry.value, result)
            }
            val e = ResultWrapper.exceptionOf(result)
            if (e != null && throwableHolder.error == null) {
                throwableHolder.error = e
            }
        }
        if (throwableHolder.error != null) {
            value = Failure2(throwableHolder.error as Throwable)
        }
        // If every processor is pending, the result is PendingMarker; if any failed, it is a
        // Failure2 carrying the earliest error.
        return value ?: PendingMarker
    }

    @Suppress("UNCHECKED_CAST")
    private fun extractTexts(): Any {
        // No earlier extraction result is carried into this call.
        val result: ResultWrapper<*>? = null
        val analysisResult = result?.value.let {
            if (it != null && it !is Failure2) it as AnalysisResult2 else null
        }
        val extractedTextsState = analysisResult as? ExtractedTextsState
        val dateOfBirth = extractedTextsState?.extractedTexts?.a
        val expirationDate = extractedTextsState?.extractedTexts?.b
        val state = state as HashMap<String, Any>
        // Each call with both dates present bumps the counter for their concatenated key, so the
        // third call with the same pair reaches 3.
        if (dateOfBirth != null && expirationDate != null) {
            StringBuilder().run {
                append("")
                append(dateOfBirth)
                append(expirationDate)
                val mapKey = toString()
                val hits = (state[mapKey] as Int?) ?: 0
                state[mapKey] = hits + 1
            }
        }
        val mapKey = StringBuilder().run {
            append("")
            append(dateOfBirth)
            append(expirationDate)
            toString()
        }
        // The texts are returned only once the same pair has been counted at least three times; an
        // absent count reads as -1 and never qualifies.
        return if (dateOfBirth != null && expirationDate != null && (state[mapKey] as Int? ?: -1) >= 3) {
            ExtractedTextsState(ExtractedTexts(dateOfBirth, expirationDate))
        } else {
            // Below that count, a present extracted state yields PendingMarker.
            if (extractedTextsState == null) result?.value as? Any else PendingMarker
        } ?: PendingMarker
    }

    private fun lightCondition(frame: ImageFrame, rect: Rect?): Any {
        val byteArray = state as ByteArray
        val imageWidth = frame.image.width
        val image = frame.image
        val imageHeight = image.height
        val planes = image.planes ?: return PendingMarker
        val plane = planes[0] ?: return PendingMarker
        val bufferRect = rect ?: Rect(0, 0, imageWidth, imageHeight)
        val planeBuffer = plane.buffer
        var condition: ImageLightCondition? = null
        if (imageWidth != 0 && imageHeight != 0) {
            val histogram = LongArray(256)
            planeBuffer.rewind()
            val rectWidth = bufferRect.width()
            val pixelCount = bufferRect.height() * rectWidth
            val rowWidth = bufferRect.width()
            // Rows wider than the row buffer are not measured.
            if (rowWidth <= 32768) {
                var sum = 0L
                for (row in bufferRect.top until bufferRect.bottom) {
                    // Rows start every rowStride bytes, which can exceed imageWidth when padded.
                    planeBuffer.position(row * plane.rowStride + bufferRect.left)
                    planeBuffer.get(byteArray, 0, rowWidth)
                    for (x in 0 until rowWidth) {
                        // Plane 0 bytes are read as unsigned luma values from 0 to 255, one byte
                        // per pixel.
                        val luma = byteArray[x].toInt() and 0xff
                        sum += luma
                        histogram[luma] += 1L
                    }
                }
                // For a 100×100 rect, count is 10000, and a luma sum of 1,280,000 gives a mean of
                // 128, reported as 128/255 ≈ 0.50.
                val count = pixelCount.toDouble()
                val mean = sum / count
                val meanLuma = mean.toInt()
                val varianceWidth = bufferRect.width()
                val varianceCount = bufferRect.height() * varianceWidth
                val varianceRowWidth = bufferRect.width()
                var squaredSum = 0L
                for (row in bufferRect.top until bufferRect.bottom) {
                    planeBuffer.position(row * plane.rowStride + bufferRect.left)
                    planeBuffer.get(byteArray, 0, varianceRowWidth)
                    for (x in 0 until varianceRowWidth) {
                        // Deviations are measured from the mean truncated to an int.
                        val diff = (byteArray[x].toInt() and 0xff) - meanLuma
                        squaredSum += (diff * diff).toLong()
                    }
                }
                // The standard deviation is scaled by 128, so a deviation of 64 gives a contrast
                // of 0.5.
                val contrast = Math.sqrt(squaredSum.toDouble() / varianceCount) / 128.0
                // With count 10000, lowThreshold is 100 and upperTail is 10000 − 9900 = 100. So
                // low and high are the first levels from each end whose cumulative count exceeds
                // 100 pixels.
                val lowThreshold = Math.floor(0.01 * count)
                val highThreshold = Math.floor(0.99 * count)

                // Lowest luma level above the 1st percentile.
                var low = 0
                var lowCumulative = 0L
                while (true) {
                    if (low >= 256) {
                        low = 0
                        break
                    }
                    lowCumulative += histogram[low]
                    if (lowCumulative > lowThreshold) {
                        break
                    }
                    low++
                }

                // Highest luma level below the 99th percentile.
                val upperTail = count - highThreshold
                var highCumulative = 0L
                var high = 255
                while (true) {
                    val next = high - 1
                    highCumulative += histogram[high]
                    if (highCumulative > upperTail) {
                        break
                    }
                    if (next < 0) {
                        high = 0
                        break
                    }
                    high = next
                }
                // Example: low 20 and high 235 give a range of 215/255 ≈ 0.84.
                condition = ImageLightCondition(mean / 255.0, contrast, (high - low) / 255.0, pixelCount)
            }
        }
        // Missing planes, zero image dimensions or a rect wider than the buffer all end in
        // PendingMarker.
        return condition?.let { LightConditionEvent(it) } ?: PendingMarker
    }
}
