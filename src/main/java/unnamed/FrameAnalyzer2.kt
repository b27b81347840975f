package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import com.jalrador.sdk2.camera.ExtractedTexts
import com.jalrador.sdk2.camera.ImageIdMetadata
import com.jalrador.sdk2.camera.ImageLightCondition

/**
 * An analyzer wrapper which runs its analyzers on each frame and merges their results.
 *
 * @param activeDetector The analyzer that collection requests are delegated to
 */
internal class FrameAnalyzer2(
    private val activeDetector: FrameProcessor,
) : FrameProcessorContract by activeDetector,
    CropRegionSetter,
    MutableFlowSink<FrameEvent>,
    ImageListener {
    /**
     * Results from detectors are marked active and those from postDetectors are not. Only active
     * results can complete frame detection or fail the whole analysis.
     */
    private var detectors: List<FrameProcessor2> = emptyList()
    private var postDetectors: List<FrameProcessor2> = detectors
    private var cropRegion: CropRegion? = null
    private var lastResult: AnalysisResult? = null

    /**
     * Runs the analyzers on a single [ImageFrame], returning the merged result.
     */
    private suspend fun analyzeFrame(frame: ImageFrame): Result<Any> {
        val allResults = mutableListOf<AnalyzerResult>()

        // Compute view coordinate crop rect in image coordinates
        val cropRect =
            cropRegion?.let { cropRegion ->
                cropRectFor(cropRegion, frame)
            }

        val imageRect = Rect(0, 0, frame.width, frame.height)

        val rawBounds =
            when {
                // The crop is used only when it lies fully inside the frame; otherwise analyzers
                // receive null bounds.
                cropRect != null && imageRect.contains(cropRect) -> cropRect
                else -> null
            }

        // Run the main analyzers first, then all the side related ones
        detectors.mapTo(allResults) {
            val result = it.analyze(frame, rawBounds)
            AnalyzerResult(result, isActiveAnalyzer = true)
        }

        postDetectors.mapTo(allResults) {
            val result = it.analyze(frame, rawBounds)
            AnalyzerResult(result, isActiveAnalyzer = false)
        }

        // With no analyzers there is nothing to merge, so the frame fails with LaunchException.
        if (allResults.isEmpty()) {
            return Result.failure(LaunchException())
        }

        var completedFrameDetection = false
        var failurePending = false
        // Starting from lastResult means a stored earlier result wins over any AnalysisCompleted
        // from this frame.
        var completeAnalysisResult: AnalysisResult? = lastResult
        var metadata: ImageIdMetadata? = null
        var quality: ImageQuality? = null
        var extractedTexts: ExtractedTexts? = null
        var lightConditionResult: ImageLightCondition? = null
        var activeException: Throwable? = null

        fun collectResult(
            result: AnalysisResult2,
            isActiveAnalyzer: Boolean,
        ) {
            // A pending result from the active analyzer does not complete detection, and a pending
            // result from any analyzer marks the frame pending.
            if (result != PendingAnalysisResult && isActiveAnalyzer) {
                // We consider frame detection to be completed when the active detection result comes back.
                completedFrameDetection = true
            }
            when (result) {
                is AnalysisCompleted -> {
                    // If there is more than one analyzer that returns a result, pick the first one, since
                    // the active one is always added first.
                    if (completeAnalysisResult == null) {
                        completeAnalysisResult = result.value
                    }
                }
                is MetadataCollected -> {
                    metadata = result.value
                }
                is SuccessResult -> {
                    // The nested result keeps the wrapper's active flag; quality comes from the
                    // wrapper itself.
                    collectResult(result.nested, isActiveAnalyzer)
                    quality = result.quality
                }
                is ExtractedTextsState -> {
                    extractedTexts = result.extractedTexts
                }
                PendingAnalysisResult -> failurePending = true
                is LightConditionEvent -> {
                    lightConditionResult = result.condition
                }
                else -> throwUnreachable()
            }
        }

        // Only the first exception from an active analyzer is kept; exceptions from other
        // analyzers are ignored.
        allResults.forEach { (result, isActiveAnalyzer) ->
            val exception = result.exceptionOrNull()

            result.onSuccess { collectResult(it, isActiveAnalyzer) }
            // An exception happened in the process of analyzing an image.
            // If the exception came from the active analyzer then fail the entire analysis
            if (exception != null && activeException == null && isActiveAnalyzer) {
                failurePending = true
                activeException = exception
            }
        }

        // Precedence: an active exception fails the frame. Pending, incomplete detection, no
        // analysis or no bitmap each yield only the light condition.
        if (failurePending) {
            val exception = activeException
            if (exception != null) {
                return Result.failure(exception)
            } else {
                return Result.success(LightConditionResult(lightConditionResult))
            }
        } else if (!completedFrameDetection) {
            return Result.success(LightConditionResult(lightConditionResult))
        }

        val analysis =
            completeAnalysisResult
                ?: return Result.success(LightConditionResult(lightConditionResult))
        val bitmap: Bitmap =
            frame.bitmap.value
                ?: return Result.success(LightConditionResult(lightConditionResult))
        return Result.success(
            CompleteAnalysisResult(
                analysis,
                bitmap,
                metadata,
                quality,
                extractedTexts,
                lightConditionResult,
            ),
        )
    }

    override suspend fun process(collector: Collector): Any? {
        return activeDetector.process(collector)
    }

    override fun setCropRegion(
        cropRegion: Rect?,
        healthAiCropRegion: Rect?,
    ) {
        this.cropRegion =
            CropRegion(
                cropRegion = cropRegion,
                healthAiCropRegion = healthAiCropRegion,
            )
    }

    override fun onImageAvailable(
        image: Image,
        orientation: Int,
    ) {
        CoroutineLauncher.launchTask {
            analyzeFrame(ImageFrame(image, orientation))
        }
    }

    override fun handleEvent(event: FrameEvent) {
        CoroutineLauncher.launchTask {
        }
    }

    private data class AnalyzerResult(
        val analysisResult: Result<AnalysisResult2>,
        val isActiveAnalyzer: Boolean,
    )
}
