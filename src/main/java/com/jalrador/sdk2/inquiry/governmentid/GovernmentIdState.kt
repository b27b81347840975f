/*
 * Models each screen of a government ID capture flow as an immutable, parcelable state value, so
 * the workflow can save and restore where the user is. Every state carries the same navigation
 * data: the part being captured, the list of parts, an index into that list, the IDs gathered for
 * upload, an optional state to return to, and a country code. A transition builds a new state or
 * copies an existing one. withError attaches a message to the four states that show one.
 * deleteCapturedFiles removes frame files from disk, and states that hold frames outside
 * uploadingIds extend it to remove those too.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.live_hint.Hint
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdRequestArguments
import com.jalrador.sdk2.inquiry.workflows.SimpleWorkflowState
import java.io.File
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.Action
import unnamed.CapturePhase
import unnamed.ClassificationResult
import unnamed.IndexedAction
import unnamed.Retryable
import unnamed.Side
import unnamed.VisibilityState
import unnamed.WebRtcState

/**
 * Being sealed lets a when over states be exhaustive. isActive is declared in the body rather than
 * in a constructor, so it is left out of every subclass's equals, copy and parcel; a copied or
 * restored state starts with it false.
 */
internal sealed class GovernmentIdState : SimpleWorkflowState(), Parcelable {
  abstract val currentPart: IdPart
  abstract val uploadingIds: List<GovernmentId>
  abstract val parts: List<IdPart>
  /**
   * The ShowInstructions convenience constructor sets this to -1 with an empty parts list, so it
   * is not always a valid index into parts.
   */
  abstract val partIndex: Int
  /**
   * Holds a whole earlier state, so parceling a state also parcels the chain of back states it
   * links to.
   */
  abstract val backState: GovernmentIdState?
  abstract val countryCode: String?
  var isActive: Boolean = false

  /**
   * Deletes the file behind every frame of every ID in uploadingIds. The Boolean from File.delete
   * is ignored, so a missing or undeletable file is skipped without error. Overrides call super
   * first and then delete the frames they hold themselves.
   */
  open fun deleteCapturedFiles() {
    uploadingIds.forEach { id ->
      id.frames.forEach { File(it.path).delete() }
    }
  }

  /**
   * Narrows currentPart to a SideIdPart. choosingDocumentToUpload defaults to false.
   */
  @Parcelize
  data class ChooseCaptureMethod(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val countryCode: String?,
    val captureConfig: CaptureConfig,
    val choosingDocumentToUpload: Boolean = false,
    override val backState: GovernmentIdState?,
    val error: String? = null,
  ) : GovernmentIdState()

  @Parcelize
  data class ShowInstructions(
    override val currentPart: IdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val backState: GovernmentIdState?,
    override val partIndex: Int,
    override val countryCode: String?,
    val selectedId: IdConfig?,
    val error: String? = null
  ) : GovernmentIdState() {
    /**
     * Starting state: front side, no parts, nothing uploaded, no selected ID and index -1.
     */
    constructor(countryCode: String?) :
      this(
        IdPart.SideIdPart(Side.Front),
        listOf(),
        listOf(),
        partIndex = -1,
        backState = null,
        countryCode = countryCode,
        selectedId = null
      )
  }

  /**
   * Its error is a Throwable rather than a String, so withError leaves this state as it is.
   * webRtcConnectionEstablished is ignored on parcel, so after a restore it comes back as its
   * default, IndexedAction(19).
   */
  @Parcelize
  data class WaitForAutocapture(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    val captureConfig: CaptureConfig,
    val manualCapture: VisibilityState,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    val webRtcState: WebRtcState?,
    val webRtcJwt: String?,
    val error: Throwable? = null,
    val checkCameraPermissions: Boolean = true,
    val checkAudioPermissions: Boolean = true,
    override val countryCode: String?,
    val hint: Hint? = null,
    @IgnoredOnParcel
    val webRtcConnectionEstablished: Action = IndexedAction(19)
  ) : GovernmentIdState(), CapturePhase, Retryable

  /**
   * Holds the image under review as a GovernmentIdImage, next to the IDs already collected.
   */
  @Parcelize
  data class CountdownToCapture(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    val captureConfig: CaptureConfig,
    val idForReview: GovernmentId.GovernmentIdImage,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val hint: Hint?
  ) : GovernmentIdState() {
    /**
     * idForReview is held apart from uploadingIds, so its frames are deleted here as well. If a
     * frame appears in both, the second delete just returns false.
     */
    override fun deleteCapturedFiles() {
      super.deleteCapturedFiles()
      idForReview.frames.forEach { File(it.path).delete() }
    }
  }

  /**
   * Groups the two review screens so shared code can read the config, the camera properties, the
   * ID under review and the side without knowing which screen it has.
   */
  sealed class ReviewImageState : GovernmentIdState() {
    abstract val captureConfig: CaptureConfig
    abstract val cameraProperties: CameraProperties
    abstract val idForReview: GovernmentId
    /**
     * Needed because the base currentPart is typed as IdPart. Both subclasses return their own
     * currentPart, which is already a SideIdPart.
     */
    abstract val currentSidePart: IdPart.SideIdPart

    /**
     * Both implementations change only the submitting flag through copy and return the same
     * subclass with every other field kept.
     */
    abstract fun withSubmitting(submitting: Boolean): ReviewImageState
  }

  @Parcelize
  data class ReviewCapturedImage(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val captureConfig: CaptureConfig,
    override val idForReview: GovernmentId,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val cameraProperties: CameraProperties,
    val error: String?,
    val submittingForAutoClassification: Boolean,
    override val countryCode: String?
  ) : ReviewImageState() {
    override val currentSidePart: IdPart.SideIdPart
      get() = currentPart

    /**
     * Example: withSubmitting(true) gives an equal state except that
     * submittingForAutoClassification is true.
     */
    override fun withSubmitting(submitting: Boolean): ReviewImageState {
      return copy(submittingForAutoClassification = submitting)
    }

    override fun deleteCapturedFiles() {
      super.deleteCapturedFiles()
      idForReview.frames.forEach { File(it.path).delete() }
    }
  }

  /**
   * A user-picked file under review. cameraProperties defaults to CameraProperties(), and fileName
   * may be null.
   */
  @Parcelize
  data class ReviewSelectedImage(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val captureConfig: CaptureConfig,
    override val idForReview: GovernmentId,
    val fileName: String?,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val cameraProperties: CameraProperties = CameraProperties(),
    val error: String? = null,
    val submittingForAutoClassification: Boolean = false,
    override val countryCode: String?
  ) : ReviewImageState() {
    override val currentSidePart: IdPart.SideIdPart
      get() = currentPart

    override fun withSubmitting(submitting: Boolean): ReviewImageState {
      return copy(submittingForAutoClassification = submitting)
    }

    /**
     * Same cleanup order as ReviewCapturedImage: first the uploadingIds frames, then the
     * idForReview frames.
     */
    override fun deleteCapturedFiles() {
      super.deleteCapturedFiles()
      idForReview.frames.forEach { File(it.path).delete() }
    }
  }

  @Parcelize
  data class AutoClassificationError(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val captureFrames: List<Frame>,
    val cameraProperties: CameraProperties,
    val idConfigsForCountry: ArrayList<IdConfigForCountry>,
    val selectedCountryCode: String? = null,
    val selectedIdClass: String? = null,
    val errorType: ClassificationResult,
  ) : GovernmentIdState() {
    // captureFrames sit outside uploadingIds here, so they are deleted after the base cleanup.
    override fun deleteCapturedFiles() {
      super.deleteCapturedFiles()
      captureFrames.forEach { File(it.path).delete() }
    }
  }

  /**
   * Unlike AutoClassificationError, this state keeps the default cleanup, which deletes only the
   * frames in uploadingIds. Its idConfigsForCountry is a List, where the error state uses an
   * ArrayList.
   */
  @Parcelize
  data class AutoClassificationManualSelect(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val captureFrames: List<Frame>,
    val cameraProperties: CameraProperties,
    val idConfigsForCountry: List<IdConfigForCountry>,
    val selectedCountryCode: String? = null,
    val selectedIdClass: String? = null,
  ) : GovernmentIdState()

  /**
   * Carries a minimum duration in milliseconds and a flag for whether the delay is complete, along
   * with the request arguments, which may be null.
   */
  @Parcelize
  data class FinalizeLocalVideoCapture(
    val id: IdConfig,
    override val uploadingIds: List<GovernmentId>,
    override val currentPart: IdPart,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val governmentIdRequestArguments: GovernmentIdRequestArguments?,
    val minDurationMs: Long,
    val isDelayComplete: Boolean
  ) : GovernmentIdState()

  /**
   * A plain class rather than a data class, so it has no copy, and two instances with equal fields
   * still compare unequal.
   */
  @Parcelize
  class FinalizeWebRtc(
    override val currentPart: IdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val idConfig: IdConfig,
    val cameraProperties: CameraProperties
  ) : GovernmentIdState()

  /**
   * torchDurationMs is an Int here, while the video state uses a Long for its duration.
   */
  @Parcelize
  data class HolographicTorchDelay(
    override val currentPart: IdPart.SideIdPart,
    override val uploadingIds: List<GovernmentId>,
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val id: IdConfig,
    val acceptedId: GovernmentId,
    val cameraProperties: CameraProperties,
    val torchDurationMs: Int
  ) : GovernmentIdState() {
    override fun deleteCapturedFiles() {
      super.deleteCapturedFiles()
      // acceptedId is held outside uploadingIds, so its frames are deleted after the base cleanup.
      acceptedId.frames.forEach { File(it.path).delete() }
    }
  }

  /**
   * currentPart defaults to the front side and hasSubmitted to false, so a fresh Submit state
   * starts unsent.
   */
  @Parcelize
  data class Submit(
    val id: IdConfig,
    override val uploadingIds: List<GovernmentId>,
    override val currentPart: IdPart = IdPart.SideIdPart(Side.Front),
    override val parts: List<IdPart>,
    override val partIndex: Int,
    override val backState: GovernmentIdState?,
    override val countryCode: String?,
    val governmentIdRequestArguments: GovernmentIdRequestArguments?,
    val webRtcObjectId: String?,
    val cameraProperties: CameraProperties,
    val hasSubmitted: Boolean = false,
  ) : GovernmentIdState()

  // Returns a copy carrying the given error for states that can show one; other states are returned unchanged.
  fun withError(error: String?): GovernmentIdState {
    /**
     * Each branch copies the smart-cast type, so every other field is kept. For example,
     * withError(null) on ShowInstructions clears its message, while on CountdownToCapture it
     * returns the same object.
     */
    return when (this) {
      is ReviewSelectedImage -> this.copy(error = error)
      is ReviewCapturedImage -> this.copy(error = error)
      is ShowInstructions -> this.copy(error = error)
      is ChooseCaptureMethod -> this.copy(error = error)
      else -> this
    }
  }
}
