/*
 * Models each step of a selfie capture flow as an immutable subclass of SelfieState that can be
 * written into an Android Parcel, so the current step can be saved and rebuilt later. Every step
 * provides the camera facing mode, the selfies gathered so far and an optional backState. The
 * backState is another SelfieState nested by value, so writing one step also writes the whole
 * chain of steps behind it. Capture-related steps expose pose and timing values through
 * SelfieCameraState or SelfieFlowState, by forwarding to their own fields or to shared default
 * helpers. Each writeToParcel writes fields in constructor order, and the matching CREATOR must
 * read them back in exactly that order.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo
import com.jalrador.sdk2.inquiry.workflows.SimpleWorkflowState
import unnamed.CameraPosition
import unnamed.FaceQualityIssue
import unnamed.FlashState
import unnamed.PoseTransition
import unnamed.SelfieCameraStateDefaults
import unnamed.SelfieFlowStateDefaults
import unnamed.fc1

/**
 * Common base for all steps. The three abstract members below are the only data every step must
 * supply, so code that handles an arbitrary step can rely only on them.
 */
public abstract class SelfieState : SimpleWorkflowState() {
  /**
   * Step to return to, held as a complete nested state rather than an identifier; null means there
   * is no earlier step. Every subclass writes it with writeParcelable, so a chain of three back
   * states nests three levels deep in the parcel.
   */
  public abstract val backState: SelfieState?

  public abstract val cameraFacingMode: PoseTransition

  /**
   * Typed only as Parcelable. Several steps return an empty list here that is neither stored in
   * the constructor nor written to the parcel.
   */
  public abstract val selfies: List<Parcelable>

  /**
   * Active capture step. Compared with StartCapture it adds flashState and has no centered flag,
   * and it writes selfies before posesNeeded because that is its constructor order. The two parcel
   * layouts are therefore not interchangeable.
   */
  public data class Capture(
    public val selfieError: FaceQualityIssue? = null,
    public val poseScore: Float,
    public val brightnessInfo: SelfieBrightnessInfo?,
    public override val selfies: List<Parcelable> = emptyList(),
    public val posesNeeded: List<CameraPosition>,
    public val startCaptureTimestamp: Long,
    public val autoCaptureSupported: Boolean = true,
    public val startSelfieTimestamp: Long,
    public override val cameraProperties: CameraProperties,
    public override val backState: SelfieState?,
    public override val poseConfigs: PoseConfigs,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
    public val flashState: FlashState = FlashState.Disabled,
  ) : SelfieState(),
    SelfieCameraState {
    // Returns startCaptureTimestamp unchanged. Nothing is subtracted from the current time here,
    // so callers receive the raw stored value.
    override val elapsedTime: Long
      get() = startCaptureTimestamp

    // Defaults to true, because autoCaptureSupported defaults to true in the constructor.
    override val isPosing: Boolean
      get() = autoCaptureSupported

    // Returns the remaining-poses list itself. pose and nextPose derive from this same list.
    override fun getPoses(): List<CameraPosition> = posesNeeded

    // Delegates to the shared SelfieCameraStateDefaults helper with this instance, so the result
    // depends on that helper and not on a field of this class.
    override val isFrontCamera: Boolean
      get() = SelfieCameraStateDefaults.isFrontCamera(this)

    // Uses the shared SelfieFlowStateDefaults helper, like StartCapture and
    // CountdownToManualCapture do. The flow-only states compute pose directly from fc1.H instead.
    override val pose: CameraPosition
      get() = SelfieFlowStateDefaults.getPose(this)

    override val currentPoseConfig: PoseConfig
      get() = SelfieFlowStateDefaults.getCurrentPoseConfig(this)

    // The cast to CameraPosition? is checked only at run time: a non-null result of any other type
    // would throw ClassCastException here.
    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    // Returns startSelfieTimestamp as stored; no countdown arithmetic happens in this getter.
    override val countdownMillis: Long
      get() = startSelfieTimestamp

    // Zero means no special contents such as file descriptors are flagged for this parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // let is called without ?., so the block runs for null too, and that is what writes the
      // absence marker. For FaceNotCentered it writes 1 and then the string "FaceNotCentered"; for
      // null it writes only 0. A reader must check the int before reading a string.
      selfieError?.name.let {
        dest.writeInt(if (it == null) 0 else 1)
        it?.let { dest.writeString(it) }
      }
      // Written as a raw float. Nothing here bounds the score to any range.
      dest.writeFloat(poseScore)
      // brightnessInfo may be null. writeParcelable writes a null marker in that case, and the
      // reader must accept a null back.
      dest.writeParcelable(brightnessInfo, flags)
      // Lists are written as a count followed by each element. An empty list writes only 0, and
      // the count tells the reader how many elements follow.
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        // Enum constants are stored by name, not by ordinal. Renaming a constant changes the
        // stored text, while reordering constants does not.
        dest.writeString(position.name)
      }
      dest.writeLong(startCaptureTimestamp)
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeLong(startSelfieTimestamp)
      // Written with writeParcelable, which records the concrete class so the matching creator can
      // be found on read.
      dest.writeParcelable(cameraProperties, flags)
      // Recurses into the previous step's own writeToParcel, so the cost of this call grows with
      // the length of the back chain.
      dest.writeParcelable(backState, flags)
      // poseConfigs writes itself inline rather than through writeParcelable, so no class name
      // precedes its data. The reader must rebuild it directly from the bytes that follow.
      poseConfigs.writeToParcel(dest, flags)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
      // flashState is non-null and defaults to Disabled, so its name is always written and no
      // presence marker is needed.
      dest.writeString(flashState.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Capture> = SelfieStateCaptureCreator()
    }
  }

  /**
   * First capture step. Its defaults start with centered false and selfieError set to
   * FaceNotCentered, so a freshly built step already reports an off-centre face until told
   * otherwise.
   */
  public data class StartCapture(
    public val centered: Boolean = false,
    public val selfieError: FaceQualityIssue? = FaceQualityIssue.FaceNotCentered,
    public val poseScore: Float,
    public val brightnessInfo: SelfieBrightnessInfo?,
    public val posesNeeded: List<CameraPosition>,
    public override val selfies: List<Parcelable> = emptyList(),
    public val startCaptureTimestamp: Long,
    public val autoCaptureSupported: Boolean = true,
    public val startSelfieTimestamp: Long,
    public override val cameraProperties: CameraProperties,
    public override val backState: SelfieState?,
    public override val poseConfigs: PoseConfigs,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState(),
    SelfieCameraState {
    override val elapsedTime: Long
      get() = startCaptureTimestamp

    override val isPosing: Boolean
      get() = autoCaptureSupported

    override fun getPoses(): List<CameraPosition> = posesNeeded

    override val isFrontCamera: Boolean
      get() = SelfieCameraStateDefaults.isFrontCamera(this)

    override val pose: CameraPosition
      get() = SelfieFlowStateDefaults.getPose(this)

    override val currentPoseConfig: PoseConfig
      get() = SelfieFlowStateDefaults.getCurrentPoseConfig(this)

    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    override val countdownMillis: Long
      get() = startSelfieTimestamp

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // The flag is written first, as 1 or 0. The reader must consume this int before the
      // selfieError marker.
      dest.writeInt(if (centered) 1 else 0)
      // Same presence-marker scheme as in Capture. Because the default is FaceNotCentered rather
      // than null, a default-built step writes 1 followed by that name.
      selfieError?.name.let {
        dest.writeInt(if (it == null) 0 else 1)
        it?.let { dest.writeString(it) }
      }
      dest.writeFloat(poseScore)
      dest.writeParcelable(brightnessInfo, flags)
      // Here posesNeeded comes before selfies, which is the reverse of Capture, following this
      // class's own constructor order.
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        dest.writeString(position.name)
      }
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      dest.writeLong(startCaptureTimestamp)
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(dest, flags)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<StartCapture> = StartCaptureParcelCreator()
    }
  }

  /**
   * Step that follows face detection. It implements SelfieFlowState rather than SelfieCameraState,
   * so it has no elapsedTime, isFrontCamera or countdownMillis, and it carries no selfieError.
   */
  public data class StartCaptureFaceDetected(
    public val startCaptureTimestamp: Long,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public val poseScore: Float,
    public val brightnessInfo: SelfieBrightnessInfo?,
    public val posesNeeded: List<CameraPosition>,
    public override val selfies: List<Parcelable>,
    public override val backState: SelfieState?,
    override val poseConfigs: PoseConfigs,
    public val autoCaptureSupported: Boolean,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState(),
    SelfieFlowState {
    override val isPosing: Boolean
      get() = autoCaptureSupported

    override fun getPoses(): List<CameraPosition> = posesNeeded

    /**
     * The result of fc1.H is cast to a non-null CameraPosition. If that call returns null, for
     * example for some value of posesNeeded, the cast throws NullPointerException in this getter.
     */
    override val pose: CameraPosition
      get() = fc1.H(getPoses()) as CameraPosition

    override val currentPoseConfig: PoseConfig?
      get() = throw NullPointerException()

    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The parcel starts with the two timestamps and cameraProperties, which is a different
      // layout from the camera-state classes above.
      dest.writeLong(startCaptureTimestamp)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeFloat(poseScore)
      dest.writeParcelable(brightnessInfo, flags)
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        dest.writeString(position.name)
      }
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      dest.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(dest, flags)
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<StartCaptureFaceDetected> = StartCaptureFaceDetectedParcelCreator()
    }
  }

  /**
   * Automatic countdown step. countDown defaults to 3, and selfieError defaults to null, unlike
   * StartCapture.
   */
  public data class CountdownToCapture(
    public val countDown: Int = 3,
    public val selfieError: FaceQualityIssue? = null,
    public val startCaptureTimestamp: Long,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public val poseScore: Float,
    public val brightnessInfo: SelfieBrightnessInfo?,
    public val posesNeeded: List<CameraPosition>,
    public override val selfies: List<Parcelable>,
    public override val backState: SelfieState?,
    override val poseConfigs: PoseConfigs,
    public val autoCaptureSupported: Boolean,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState(),
    SelfieFlowState {
    override val isPosing: Boolean
      get() = autoCaptureSupported

    override fun getPoses(): List<CameraPosition> = posesNeeded

    override val pose: CameraPosition
      get() = fc1.H(getPoses()) as CameraPosition

    override val currentPoseConfig: PoseConfig?
      get() = throw NullPointerException()

    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // The countdown is written first as a plain int exactly as given. Nothing here checks that
      // it is positive.
      dest.writeInt(countDown)
      // Same one-int marker followed by an optional name, placed right after countDown.
      selfieError?.name.let {
        dest.writeInt(if (it == null) 0 else 1)
        it?.let { dest.writeString(it) }
      }
      dest.writeLong(startCaptureTimestamp)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeFloat(poseScore)
      dest.writeParcelable(brightnessInfo, flags)
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        dest.writeString(position.name)
      }
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      dest.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(dest, flags)
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<CountdownToCapture> = CountdownToCaptureParcelCreator()
    }
  }

  /**
   * Manual-capture countdown. Its constructor has no poseScore, brightnessInfo or selfies, so none
   * of them are written to the parcel.
   */
  public data class CountdownToManualCapture(
    public val countDown: Int = 3,
    public val selfieError: FaceQualityIssue? = null,
    override val cameraProperties: CameraProperties,
    public val posesNeeded: List<CameraPosition>,
    public val startCaptureTimestamp: Long,
    public val autoCaptureSupported: Boolean,
    public val startSelfieTimestamp: Long,
    override val backState: SelfieState?,
    override val poseConfigs: PoseConfigs,
    override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState(),
    SelfieCameraState {
    override val elapsedTime: Long
      get() = startCaptureTimestamp

    override val isPosing: Boolean
      get() = autoCaptureSupported

    override fun getPoses(): List<CameraPosition> = posesNeeded

    override val isFrontCamera: Boolean
      get() = SelfieCameraStateDefaults.isFrontCamera(this)

    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    override val countdownMillis: Long
      get() = startSelfieTimestamp

    /**
     * Declared in the body rather than the constructor. It is therefore left out of the generated
     * equals, hashCode, copy and toString, is never written to the parcel, and is always an empty
     * list.
     */
    override val selfies: List<Parcelable> = emptyList()

    override val pose: CameraPosition
      get() = SelfieFlowStateDefaults.getPose(this)

    override val currentPoseConfig: PoseConfig
      get() = SelfieFlowStateDefaults.getCurrentPoseConfig(this)

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // Layout here: countDown, the error marker and name, then cameraProperties. This differs
      // from CountdownToCapture, which writes timestamps before cameraProperties.
      dest.writeInt(countDown)
      selfieError?.name.let {
        dest.writeInt(if (it == null) 0 else 1)
        it?.let { dest.writeString(it) }
      }
      dest.writeParcelable(cameraProperties, flags)
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        dest.writeString(position.name)
      }
      dest.writeLong(startCaptureTimestamp)
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(dest, flags)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<CountdownToManualCapture> =
        CountdownToManualCaptureParcelCreator()
    }
  }

  /**
   * Review step with two independent lists. It is a plain class, so unlike the data-class steps it
   * has no generated copy or component functions.
   */
  public class ReviewCaptures(
    public override val selfies: List<Parcelable>,
    public val selfieFiles: ArrayList<Parcelable>,
    public val token: String?,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public override val backState: SelfieState?,
    public override val cameraFacingMode: PoseTransition,
  ) : SelfieState() {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      // Uses the same count-then-items shape as selfies. The reader must take the two lists in
      // this order, selfies first and then selfieFiles.
      dest.writeInt(selfieFiles.size)
      selfieFiles.forEach { dest.writeParcelable(it, flags) }
      // token may be null; writeString writes a null marker in that case, which a matching string
      // read returns as null.
      dest.writeString(token)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ReviewCaptures> = ReviewCapturesParcelCreator()
    }
  }

  /**
   * Submission step carrying the selfies, an optional token, cameraProperties and the start
   * timestamp; it has no pose data.
   */
  public class Submit(
    public override val selfies: List<Parcelable>,
    public val token: String?,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public override val backState: SelfieState?,
    public override val cameraFacingMode: PoseTransition,
  ) : SelfieState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      dest.writeString(token)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<Submit> = SubmitParcelCreator()
    }
  }

  /**
   * Waiting step for WebRTC setup. webRtcJwt may be null and is the first value in the parcel.
   */
  public data class WaitForWebRtcSetup(
    public val webRtcJwt: String?,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public override val backState: SelfieState?,
    public val posesNeeded: List<CameraPosition>,
    public override val poseConfigs: PoseConfigs,
    public val autoCaptureSupported: Boolean,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState(),
    SelfieFlowState {
    override val isPosing: Boolean
      get() = autoCaptureSupported

    override fun getPoses(): List<CameraPosition> = posesNeeded

    override val pose: CameraPosition
      get() = fc1.H(getPoses()) as CameraPosition

    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    /**
     * A getter that returns a new empty list on each read. Nothing is stored or parceled for it.
     */
    override val selfies: List<Parcelable>
      get() = emptyList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // writeString accepts the null token. The reader then gets null back rather than an empty
      // string.
      dest.writeString(webRtcJwt)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        dest.writeString(position.name)
      }
      poseConfigs.writeToParcel(dest, flags)
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<WaitForWebRtcSetup> = WaitForWebRtcSetupParcelCreator()
    }
  }

  /**
   * Minimal restart step. Its parcel holds only the two permission flags, as 1/0 ints, followed by
   * the back chain and the facing mode.
   */
  public data class RestartCamera(
    public val hasRequestedCameraPermissions: Boolean,
    public val hasRequestedAudioPermissions: Boolean,
    public override val backState: SelfieState?,
    public override val cameraFacingMode: PoseTransition,
  ) : SelfieState() {
    /**
     * A stored empty list. Because it is outside the constructor, it is excluded from data-class
     * equality and from the parcel.
     */
    public override val selfies: List<Parcelable> = emptyList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeInt(if (hasRequestedCameraPermissions) 1 else 0)
      dest.writeInt(if (hasRequestedAudioPermissions) 1 else 0)
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<RestartCamera> = RestartCameraParcelCreator()
    }
  }

  /**
   * Waiting step for the camera feed. It keeps both permission flags alongside the pose data, so
   * one parcel carries both.
   */
  public data class WaitForCameraFeed(
    public val hasRequestedCameraPermissions: Boolean,
    public val hasRequestedAudioPermissions: Boolean,
    public override val backState: SelfieState?,
    public val posesNeeded: List<CameraPosition>,
    public override val poseConfigs: PoseConfigs,
    public val autoCaptureSupported: Boolean,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState(),
    SelfieFlowState {
    override val isPosing: Boolean
      get() = autoCaptureSupported

    override fun getPoses(): List<CameraPosition> = posesNeeded

    override val pose: CameraPosition
      get() = fc1.H(getPoses()) as CameraPosition

    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    public override val selfies: List<Parcelable> = emptyList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // Permission flags come first, in the same order as in RestartCamera, and are followed by
      // the pose fields.
      dest.writeInt(if (hasRequestedCameraPermissions) 1 else 0)
      dest.writeInt(if (hasRequestedAudioPermissions) 1 else 0)
      dest.writeParcelable(backState, flags)
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        dest.writeString(position.name)
      }
      poseConfigs.writeToParcel(dest, flags)
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<WaitForCameraFeed> = WaitForCameraFeedParcelCreator()
    }
  }

  /**
   * Local video finalizing step. minDurationMs defaults to 3000 ms, and both completion flags
   * start false.
   */
  public data class FinalizeLocalVideoCapture(
    public override val selfies: List<Parcelable>,
    public val minDurationMs: Long = 3_000,
    public val isDelayComplete: Boolean = false,
    public val isFinalizeComplete: Boolean = false,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public override val backState: SelfieState?,
    public override val cameraFacingMode: PoseTransition,
  ) : SelfieState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      // Both completion flags are written after the minimum duration, so a rebuilt step keeps its
      // progress.
      dest.writeLong(minDurationMs)
      dest.writeInt(if (isDelayComplete) 1 else 0)
      dest.writeInt(if (isFinalizeComplete) 1 else 0)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<FinalizeLocalVideoCapture> =
        FinalizeLocalVideoCaptureParcelCreator()
    }
  }

  /**
   * Its selfies are typed as ArrayList, which narrows the base List type. Callers holding this
   * class can therefore use the list as an ArrayList.
   */
  public class FinalizeWebRtc(
    public override val selfies: ArrayList<Parcelable>,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public override val backState: SelfieState?,
    public override val cameraFacingMode: PoseTransition,
  ) : SelfieState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // Uses the same count-then-items layout as the other steps, with forEach writing each
      // element through writeParcelable.
      dest.writeInt(selfies.size)
      selfies.forEach { dest.writeParcelable(it, flags) }
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<FinalizeWebRtc> = FinalizeWebRtcParcelCreator()
    }
  }

  /**
   * Both parameters have defaults, so ShowInstructions() builds a step with no back state and the
   * User facing mode.
   */
  public class ShowInstructions(
    public override val backState: SelfieState? = null,
    override val cameraFacingMode: PoseTransition = PoseTransition.User,
  ) : SelfieState() {
    /**
     * A stored empty list that is never parceled; the parcel holds only backState and the facing
     * mode.
     */
    public override val selfies: List<Parcelable> = emptyList()

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ShowInstructions> = ShowInstructionsParcelCreator()
    }
  }

  /**
   * Step between two capture steps. It wraps the full previous step and records the pose it is
   * moving to, rather than deriving that pose from a list.
   */
  public class CaptureTransition(
    public val previousState: SelfieState,
    public val pose: CameraPosition,
    public override val backState: SelfieState?,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState() {
    /**
     * Reads previousState on each access, so this step never holds its own copy of the selfies. In
     * the parcel they appear only inside previousState.
     */
    override val selfies: List<Parcelable>
      get() = previousState.selfies

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // Two separate nested states are written: previousState here and backState below. Each one
      // carries its own back chain.
      dest.writeParcelable(previousState, flags)
      dest.writeString(pose.name)
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<CaptureTransition> = SelfieCaptureTransitionCreator()
    }
  }

  /**
   * A data class whose equals, hashCode and toString are written by hand over the same nine
   * constructor properties. A new constructor property must be added to all three and to
   * writeToParcel.
   */
  public data class ShowPoseHint(
    public override val selfies: List<Parcelable>,
    public val posesNeeded: List<CameraPosition>,
    public val autoCaptureSupported: Boolean,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public override val backState: SelfieState?,
    public override val poseConfigs: PoseConfigs,
    public override val cameraFacingMode: PoseTransition,
    public val isFlashEnabled: Boolean,
  ) : SelfieState(),
    SelfieFlowState {
    override val isPosing: Boolean
      get() = autoCaptureSupported

    override fun getPoses(): List<CameraPosition> = posesNeeded

    override val pose: CameraPosition
      get() = fc1.H(getPoses()) as CameraPosition

    override val nextPose: CameraPosition?
      get() = fc1.J(getPoses()) as CameraPosition?

    override val isPoseLocked: Boolean
      get() = isFlashEnabled

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      dest.writeInt(selfies.size)
      for (selfie in selfies) {
        dest.writeParcelable(selfie, flags)
      }
      dest.writeInt(posesNeeded.size)
      for (position in posesNeeded) {
        dest.writeString(position.name)
      }
      dest.writeInt(if (autoCaptureSupported) 1 else 0)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      poseConfigs.writeToParcel(dest, flags)
      dest.writeString(cameraFacingMode.name)
      dest.writeInt(if (isFlashEnabled) 1 else 0)
    }

    /**
     * Returns true at once for the same instance. Otherwise it compares all nine properties only
     * when the other object is a ShowPoseHint; every other type is unequal.
     */
    public override fun equals(other: Any?): Boolean =
      if (this === other) {
        true
      } else if (other is ShowPoseHint) {
        selfies == other.selfies &&
          posesNeeded == other.posesNeeded &&
          autoCaptureSupported == other.autoCaptureSupported &&
          cameraProperties == other.cameraProperties &&
          startSelfieTimestamp == other.startSelfieTimestamp &&
          backState == other.backState &&
          poseConfigs == other.poseConfigs &&
          cameraFacingMode == other.cameraFacingMode &&
          isFlashEnabled == other.isFlashEnabled
      } else {
        false
      }

    public override fun hashCode(): Int {
      // Folds the nine fields with a multiplier of 31. A null backState contributes 0, so that
      // step reduces to result = 31 * result.
      var result = selfies.hashCode()
      result = 31 * result + posesNeeded.hashCode()
      result = 31 * result + autoCaptureSupported.hashCode()
      result = 31 * result + cameraProperties.hashCode()
      result = 31 * result + startSelfieTimestamp.hashCode()
      result = 31 * result + (backState?.hashCode() ?: 0)
      result = 31 * result + poseConfigs.hashCode()
      result = 31 * result + cameraFacingMode.hashCode()
      result = 31 * result + isFlashEnabled.hashCode()
      return result
    }

    /**
     * Lists every constructor property in declaration order, using the same name=value format a
     * generated toString would use.
     */
    public override fun toString(): String =
      "ShowPoseHint(" +
        "selfies=$selfies, " +
        "posesNeeded=$posesNeeded, " +
        "autoCaptureSupported=$autoCaptureSupported, " +
        "cameraProperties=$cameraProperties, " +
        "startSelfieTimestamp=$startSelfieTimestamp, " +
        "backState=$backState, " +
        "poseConfigs=$poseConfigs, " +
        "cameraFacingMode=$cameraFacingMode, " +
        "isFlashEnabled=$isFlashEnabled)"

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<ShowPoseHint> = ShowPoseHintParcelCreator()
    }
  }

  /**
   * End step of the WebRTC path. Unlike Submit and ReviewCaptures, its token is non-null, so
   * writeString always receives a real string.
   */
  public class WebRtcFinished(
    public override val selfies: ArrayList<Parcelable>,
    public val token: String,
    public val cameraProperties: CameraProperties,
    public val startSelfieTimestamp: Long,
    public override val backState: SelfieState?,
    public override val cameraFacingMode: PoseTransition,
  ) : SelfieState() {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) {
      // Writes the count and then each selfie with forEach, followed by the token,
      // cameraProperties, start timestamp, back chain and facing mode.
      dest.writeInt(selfies.size)
      selfies.forEach { dest.writeParcelable(it, flags) }
      dest.writeString(token)
      dest.writeParcelable(cameraProperties, flags)
      dest.writeLong(startSelfieTimestamp)
      dest.writeParcelable(backState, flags)
      dest.writeString(cameraFacingMode.name)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<WebRtcFinished> = WebRtcFinishedParcelCreator()
    }
  }
}
