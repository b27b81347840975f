/*
 * Implements a one-argument callback whose behaviour is chosen by the integer tracking. The other
 * four fields hold different types depending on that choice. Each constructor fills the same slots
 * with its own types, and invoke casts them back, so a slot's contents must match what the
 * constructor for that tracking value stored. Tracking 0 draws onto a canvas, 2 handles a
 * permission prompt, and the remaining values build workflow actions.
 */
package unnamed

import com.jalrador.sdk2.inquiry.integration.`IntegrationWorkflow$Input`
import com.jalrador.sdk2.inquiry.integration.`IntegrationWorkflow$State`
import com.jalrador.sdk2.inquiry.permissions.`PermissionRequestWorkflow$Output`
import com.jalrador.sdk2.inquiry.permissions.`PermissionRequestWorkflow$Props`
import com.jalrador.sdk2.inquiry.permissions.PermissionState
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationEventData
import com.jalrador.sdk2.inquiry.tracking.model.IntegrationState
import com.jalrador.sdk2.inquiry.ui.UiState
import com.jalrador.sdk2.inquiry.workflows.SimpleWorkflowState

/**
 * Callback shared by several drawing and workflow call sites; [tracking]
 * selects which one runs.
 */
class ActionFunction : Function1<Any, Any?> {
    /**
     * Selects the invoke branch. The draw constructor sets 0, the permission constructor sets 2,
     * and the general constructor stores whatever it is given: 1 logs an integration event, and
     * any value other than 0, 1 or 2 builds a UI action.
     */
    @JvmField
    val tracking: Int
    @JvmField
    val uri: Any
    @JvmField
    val reason: Any
    @JvmField
    val isRetryDeviceInsecure: Any
    @JvmField
    val branch: Boolean

    /**
     * Serves tracking 1 and values above 2, so uri must be the integration or UI workflow that
     * invoke casts it to for that branch.
     */
    constructor(
        uri: BaseWorkflow,
        reason: Any,
        branch: Boolean,
        isRetryDeviceInsecure: SimpleWorkflowState,
        tracking: Int
    ) {
        this.tracking = tracking
        this.uri = uri
        this.reason = reason
        this.branch = branch
        this.isRetryDeviceInsecure = isRetryDeviceInsecure
    }

    constructor(
        start: Action,
        onWebcamSetupFailure: Boolean,
        settings: DrawOptions,
        paint: PaintOptions
    ) {
        this.tracking = 0
        this.uri = start
        this.branch = onWebcamSetupFailure
        this.reason = settings
        this.isRetryDeviceInsecure = paint
    }

    constructor(
        noCamera: Boolean,
        cameraPermissionWorkflow: com.jalrador.sdk2.inquiry.permissions.p,
        props: `PermissionRequestWorkflow$Props`,
        resolver: ReferenceResolver
    ) {
        this.tracking = 2
        this.branch = noCamera
        this.uri = cameraPermissionWorkflow
        this.reason = props
        this.isRetryDeviceInsecure = resolver
    }

    override fun invoke(p1: Any): Any? {
        return when (this.tracking) {
            0 -> {
                val retryDeviceInsecure = this.uri as Action
                val reason = this.reason as DrawOptions
                val isRetryDeviceInsecure = this.isRetryDeviceInsecure as PaintOptions
                val contentDrawScope = p1 as ContentDrawScopeDelegate
                // Content is drawn first and always, so any option drawing lands on top of it.
                contentDrawScope.drawContent()
                val drawScope = contentDrawScope.drawScope
                // The action is called on every invocation. Only a true result adds the option
                // drawing, and a non-Boolean result throws on the cast.
                if (retryDeviceInsecure.invoke() as Boolean) {
                    if (this.branch) {
                        // Draws mirrored horizontally around the center.
                        val center = drawScope.center()
                        val canvas = drawScope.canvas2
                        // The count taken before save is handed to restore, which returns the
                        // canvas to this depth and drops the mirror scale.
                        val saveCount = canvas.size()
                        canvas.target().save()
                        try {
                            (canvas.transform as GroupedStore).scale(-1f, 1f, center)
                            drawScope.draw(reason, isRetryDeviceInsecure)
                        } finally {
                            // Runs even if drawing throws, so the negative x-scale never carries
                            // into later drawing on the same canvas.
                            CanvasUtils.restore(canvas, saveCount)
                        }
                    } else {
                        drawScope.draw(reason, isRetryDeviceInsecure)
                    }
                }
                Unit
            }
            1 -> {
                val integrationWorkflow = this.uri as com.jalrador.sdk2.inquiry.integration.c
                val input = this.reason as `IntegrationWorkflow$Input`
                val initialState = this.isRetryDeviceInsecure as `IntegrationWorkflow$State`.Starting
                val startState = p1 as IntegrationOutput
                when (startState) {
                    is IntegrationOutput -> {
                        // Logs completion with the input's e value and the branch flag, then
                        // returns an action built from the starting state.
                        integrationWorkflow
                            .d
                            .logIntegrationEvent(
                                IntegrationEventData(
                                    IntegrationState.COMPLETE,
                                    input.e,
                                    this.branch,
                                )
                            )

                        Lambdas.createAction(integrationWorkflow, c84(initialState, 2))
                    }
                }
            }
            2 -> {
                val permissionWorkflow = this.uri as com.jalrador.sdk2.inquiry.permissions.p
                val props = this.reason as `PermissionRequestWorkflow$Props`
                val resolver = this.isRetryDeviceInsecure as ReferenceResolver
                val stateHolder = p1 as StateHolder2
                // When branch (the noCamera argument) is set, the rejection is applied directly to
                // the state holder. Otherwise an action is sent through the resolver's sink. Both
                // paths return Unit.
                if (this.branch) {
                    permissionWorkflow.e(stateHolder, PermissionState(props.a, PermissionResult2.PermissionRejected))
                } else {
                    resolver.context.actionSink().send(Lambdas.createAction(permissionWorkflow, ec6(2)))
                }
                Unit
            }
            else -> {
                val uiWorkflow = this.uri as com.jalrador.sdk2.inquiry.ui.k
                val resolver = this.reason as ReferenceResolver
                val state = this.isRetryDeviceInsecure as UiState
                val output = p1 as `PermissionRequestWorkflow$Output`
                // The action is returned rather than sent, so the caller decides where it goes.
                Lambdas.createAction(uiWorkflow, cp1(2, output, resolver, uiWorkflow, state, this.branch))
            }
        }
    }
}
