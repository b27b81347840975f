/*
 * Packs five untyped values and an integer kind into one no-argument function. invoke casts the
 * values back to the types the selected branch expects and runs one of six actions: two
 * manual-selection capture renders, a Drive file update, a retake-photo click that logs and sends
 * a workflow action, a Lottie style application, or barcode scanner setup. The casts rely on the
 * caller putting each value in the slot its kind reads, so a misplaced value fails with
 * ClassCastException when invoke runs, not at construction.
 */
package unnamed

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.journeyapps.barcodescanner.BarcodeView
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.LocalImageComponentStyle
import com.jalrador.sdk2.inquiry.shared.ui.ThemeableLottieAnimationView
import com.jalrador.sdk2.inquiry.tracking.model.GovIdCaptureButtonType
import com.jalrador.sdk2.inquiry.tracking.model.GovernmentIdButtonEventData
import java.util.Collections

/**
 * A shared no-argument function whose behaviour is selected by [kind].
 */
class CaseDispatcher : () -> Any? {
    /**
     * Branch selector read by invoke: 0 through 4 pick fixed branches, and every other value,
     * including negatives, falls through to the barcode scanner setup.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        // kind is the last constructor argument but decides how the other five fields are cast
        // back in invoke.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes kind at 3 and puts context in third and state in second, which is the slot layout the
     * kind 3 branch casts back.
     */
    constructor(
        workflow: com.jalrador.sdk2.inquiry.governmentid.w,
        context: WorkflowRenderContext,
        state: GovernmentIdState,
        input: GovernmentIdWorkflow.Input,
        captureConfig: CaptureConfig,
    ) {
        kind = 3
        first = workflow
        third = context
        second = state
        fourth = input
        fifth = captureConfig
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val config = first as IdConfig?
                val select = second as GovernmentIdState.AutoClassificationManualSelect
                val context = third as WorkflowRenderContext
                val input = fourth as GovernmentIdWorkflow.Input
                val settings = fifth as CaptureSettings
                // A null config skips the call entirely, yet the branch still returns Unit, so
                // callers cannot tell a skipped render from a performed one.
                if (config != null) {
                    com.jalrador.sdk2.inquiry.governmentid.x.i(
                        select, context, input, null, config, settings, select.i,
                        false, config.d, -1, select.k, 1152,
                    )
                }
                return Unit
            }
            1 -> {
                val client = first as DriveBackupClient
                val drive = second as Drive
                val fileName = third as String
                val properties = fourth as Map<String, String>
                val content = fifth as BackupContent
                val id: String
                try {
                    // The non-null assertion turns a missing file into a NullPointerException,
                    // which the catch below turns into a logged error and a null result; a
                    // NullPointerException raised inside the lookup itself takes the same path.
                    id = DriveFileLookup.findFile(client.parentFolder, drive, fileName)!!.id
                } catch (e: NullPointerException) {
                    AppLog.error("File not found.")
                    return null
                }
                val backupFlag = Collections.singletonMap("IS_DUO_BACKUP_FILE", "YES")
                // Map plus keeps later entries, so a caller property with the same key as the
                // backup flag overrides the flag's value.
                val appProperties = backupFlag + properties
                val metadata = File().setMimeType(content.type).setAppProperties(appProperties)
                try {
                    // Runs the update request synchronously and returns the updated File metadata;
                    // only errors that isAccessError recognizes become DriveAccessException, and
                    // anything else is rethrown unchanged.
                    return drive.files().update(id, metadata, content).execute()
                } catch (e: Throwable) {
                    if (DriveBackupClient.isAccessError(e)) {
                        throw DriveAccessException()
                    }
                    throw e
                }
            }
            2 -> {
                val config = first as IdConfig?
                val select = second as GovernmentIdState.AutoClassificationManualSelect
                val context = third as RenderContextAdapter
                val input = fourth as GovernmentIdWorkflow.Input
                val settings = fifth as CaptureSettings
                // Same as kind 0, except that the context is a RenderContextAdapter and the call
                // goes to ManualSelectRenderer.
                if (config != null) {
                    ManualSelectRenderer.renderCapture(
                        select, context, input, null, config, settings, select.i,
                        false, config.d, -1, select.k, 1152,
                    )
                }
                return Unit
            }
            3 -> {
                val workflow = first as com.jalrador.sdk2.inquiry.governmentid.w
                val context = third as WorkflowRenderContext
                val state = second as GovernmentIdState
                val input = fourth as GovernmentIdWorkflow.Input
                val captureConfig = fifth as CaptureConfig
                // The retake click is logged first; then an action wrapping a CaptureActionLambda
                // over the same state, input, config, context and workflow is sent to the base
                // context's action sink.
                workflow.l.logGovernmentIdButtonClickEvent(
                    GovernmentIdButtonEventData(GovIdCaptureButtonType.RETAKE_PHOTO)
                )
                context.baseContext.actionSink().send(
                    WorkflowActions.create(
                        workflow,
                        CaptureActionLambda(state, input, captureConfig, context, workflow, 6),
                    )
                )
                return Unit
            }
            4 -> {
                // Casts the five slots in order to the view, the style and three string arrays,
                // and hands them to applyStyle.
                LottieStyler.applyStyle(
                    first as ThemeableLottieAnimationView,
                    second as LocalImageComponentStyle,
                    third as Array<String>,
                    fourth as Array<String>,
                    fifth as Array<String>,
                )
                return Unit
            }
            else -> {
                val controller = first as BarcodeScanController
                val view = second as BarcodeView
                val decoderFactory = third as ScanDecoderFactory
                val onResult = fourth as Function1<*, *>
                val onStarted = fifth as () -> Any?
                controller.barcodeView = view
                view.setDecoderFactory(decoderFactory)
                controller.barcodeView?.d()
                val callback = ScanCallbackLambda(controller, 15, onResult)
                val barcodeView = controller.barcodeView
                // The callback is attached only when the controller's property is non-null on this
                // read; onStarted runs afterwards in either case.
                if (barcodeView != null) {
                    barcodeView.G = 2
                    barcodeView.H = callback
                    barcodeView.i()
                }
                onStarted()
                return Unit
            }
        }
    }
}
