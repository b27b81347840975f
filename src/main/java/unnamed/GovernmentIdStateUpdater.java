/*
 * A function applied to a StateBuilder that moves an ID-capture flow to its next state. It does
 * nothing unless the builder's current state has exactly the class of initialState. Otherwise it
 * appends the optional governmentId to the collected list and computes the next part index. From
 * there it picks one path. A SideIdPart goes to ChooseCaptureMethod or WaitForAutocapture. Having
 * no part left goes to FinalizeWebRtc, FinalizeLocalVideoCapture or Submit, depending on
 * captureMode and the current state. The new state is written into stateBuilder.state, and
 * UnitResult is returned.
 */
package unnamed;

import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.governmentid.IdConfig;
import com.jalrador.sdk2.inquiry.governmentid.IdPart;
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdRequestArguments;

import java.util.Collection;
import java.util.List;

public final class GovernmentIdStateUpdater implements SingleArgFunction {
    public final GovernmentIdWorkflow$Input workflowInput;
    public final GovernmentIdState initialState;
    public final GovernmentId governmentId;
    /**
     * Index of the part just handled. The next one is partIndex + 1 unless partIndex already
     * equals parts.size().
     */
    public final int partIndex;
    public final List parts;
    public final ToggleEventMapper actionSink;
    public final IdConfig idConfig;
    public final boolean enableCapture;
    public final String sessionId;
    public final CaptureMode captureMode;
    public final CameraProperties cameraProperties;
    public final String endpoint;
    public final ReferenceResolver scope;

    public GovernmentIdStateUpdater(GovernmentIdState governmentIdState, GovernmentId governmentId, int i, List list, GovernmentIdWorkflow$Input governmentIdWorkflow$Input, ToggleEventMapper toggleEventMapper, IdConfig idConfig, boolean z, String str, CaptureMode captureMode, CameraProperties cameraProperties, String str2, ReferenceResolver referenceResolver) {
        this.initialState = governmentIdState;
        this.governmentId = governmentId;
        this.partIndex = i;
        this.parts = list;
        this.workflowInput = governmentIdWorkflow$Input;
        this.actionSink = toggleEventMapper;
        this.idConfig = idConfig;
        this.enableCapture = z;
        this.sessionId = str;
        this.captureMode = captureMode;
        this.cameraProperties = cameraProperties;
        this.endpoint = str2;
        this.scope = referenceResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        StateBuilder stateBuilder = (StateBuilder) obj;
        stateBuilder.getClass();
        Object retainedActivity = stateBuilder.state;
        Class<?> clazz = this.initialState.getClass();
        UnitResult unit = UnitResult.INSTANCE;
        // Exact class comparison, not instanceof. A subclass or any other state leaves the builder
        // unchanged and still returns unit.
        if (retainedActivity.getClass() != clazz) {
            return unit;
        }
        GovernmentId governmentId = this.governmentId;
        GovernmentIdState bid = (GovernmentIdState) retainedActivity;
        // governmentId goes on the end of the state's existing list; when it is null the existing
        // list is used as is.
        List list = governmentId != null ? CollectionUtils.plus((Collection) bid.u(), (Object) governmentId) : bid.u();
        // Example: with 2 parts, partIndex 0 gives 1 and partIndex 1 gives 2, while partIndex 2
        // stays 2. Index 2 is past the end, so getOrNull returns null and the finishing branch
        // runs.
        int currentPartIndex = this.parts.size() == this.partIndex ? this.partIndex : this.partIndex + 1;
        List partsList = this.parts;
        IdPart nextPart = (IdPart) CollectionUtils.getOrNull(currentPartIndex, partsList);
        
        GovernmentIdState finalState;
        
        if (nextPart instanceof IdPart.SideIdPart) {
            // With more than one entry in workflowInput.i the next state is ChooseCaptureMethod;
            // with one or none it goes straight to WaitForAutocapture.
            if (this.workflowInput.i.size() > 1) {
                // Null check on actionSink only; its result is unused.
                this.actionSink.getClass();
                
                IdConfig specificConfig = this.idConfig;
                IdPart.SideIdPart sidePart = (IdPart.SideIdPart) nextPart;
                CaptureConfig.IdCaptureConfig captureConfig = new CaptureConfig.IdCaptureConfig(specificConfig);
                
                GovernmentIdState mediaState = com.jalrador.sdk2.inquiry.governmentid.x.b(stateBuilder, this.enableCapture);
                
                finalState = new GovernmentIdState.ChooseCaptureMethod(sidePart, list, partsList, currentPartIndex, this.sessionId, captureConfig, mediaState);
            } else {
                IdConfig specificConfig = this.idConfig;
                IdPart.SideIdPart sidePart = (IdPart.SideIdPart) nextPart;
                boolean captureEnabled = this.enableCapture;
                CaptureConfig.IdCaptureConfig captureConfig = new CaptureConfig.IdCaptureConfig(specificConfig);
                // Autocapture settings come from the builder's input and the side of the next
                // part, not from this object's workflowInput.
                AutocaptureSettings autocaptureSettings = com.jalrador.sdk2.inquiry.governmentid.x.e((GovernmentIdWorkflow$Input) stateBuilder.input, sidePart.a);
                GovernmentIdState mediaState = com.jalrador.sdk2.inquiry.governmentid.x.b(stateBuilder, captureEnabled);
                String detail = this.workflowInput.t.d;
                this.actionSink.getClass();
                BoundCallback callback = new BoundCallback(this.scope, this.actionSink, 7);
                // WaitForAutocapture starts out Disconnected, with the bound callback routing
                // events through scope and actionSink.
                ConnectionState connectionState = ConnectionState.Disconnected;
                
                finalState = new GovernmentIdState.WaitForAutocapture(
                    sidePart, 
                    list, 
                    captureConfig, 
                    autocaptureSettings, 
                    partsList, 
                    currentPartIndex, 
                    mediaState, 
                    connectionState, 
                    detail, 
                    null, 
                    false, 
                    false, 
                    this.sessionId, 
                    null, 
                    callback, 
                    11776
                );
            }
        } else if (nextPart != null) {
            // Any part that is not a SideIdPart falls through to failNoMatchingBranch. The null
            // return is reached only if that call returns, and the state is left unchanged.
            ErrorCheckers.failNoMatchingBranch();
            return null;
        } else {
            // Final branch where all parts are processed
            CaptureMode activeCaptureMode = this.captureMode;
            boolean captureEnabled = this.enableCapture;
            IdConfig specificConfig = this.idConfig;
            
            // Stream mode goes to FinalizeWebRtc unless the flow is already in FinalizeWebRtc or
            // ReviewSelectedImage. In those states the Upload check also fails, so Stream ends in
            // Submit.
            if (activeCaptureMode == CaptureMode.Stream && !(stateBuilder.state instanceof GovernmentIdState.FinalizeWebRtc) && !(stateBuilder.state instanceof GovernmentIdState.ReviewSelectedImage)) {
                // nextPart is null here, so the last part of the list is what the finalize state
                // receives.
                IdPart lastPart = (IdPart) CollectionUtils.last(partsList);
                GovernmentIdState mediaState = com.jalrador.sdk2.inquiry.governmentid.x.b(stateBuilder, captureEnabled);
                
                finalState = new GovernmentIdState.FinalizeWebRtc(lastPart, list, partsList, currentPartIndex, mediaState, this.sessionId, specificConfig, this.cameraProperties);
            } else if (activeCaptureMode == CaptureMode.Upload && !(stateBuilder.state instanceof GovernmentIdState.FinalizeLocalVideoCapture) && !(stateBuilder.state instanceof GovernmentIdState.ReviewSelectedImage)) {
                IdPart lastPart = (IdPart) CollectionUtils.last(partsList);
                GovernmentIdState mediaState = com.jalrador.sdk2.inquiry.governmentid.x.b(stateBuilder, captureEnabled);
                
                finalState = new GovernmentIdState.FinalizeLocalVideoCapture(
                    specificConfig, 
                    list, 
                    lastPart, 
                    partsList, 
                    currentPartIndex, 
                    mediaState, 
                    this.sessionId, 
                    new GovernmentIdRequestArguments(this.workflowInput.m, list, this.workflowInput.n), 
                    3000L, 
                    false
                );
            } else {
                // Submit is the fallback for any other mode and for the skipped cases above. Its
                // request arguments come from workflowInput.m, the updated list and
                // workflowInput.n.
                GovernmentIdState mediaState = com.jalrador.sdk2.inquiry.governmentid.x.b(stateBuilder, captureEnabled);
                
                finalState = new GovernmentIdState.Submit(
                    specificConfig, 
                    list, 
                    partsList, 
                    currentPartIndex, 
                    mediaState, 
                    this.sessionId, 
                    new GovernmentIdRequestArguments(this.workflowInput.m, list, this.workflowInput.n), 
                    this.endpoint, 
                    this.cameraProperties
                );
            }
        }
        
        // Reached only when a new state was built; the early returns leave the builder's state
        // unchanged.
        stateBuilder.state = finalState;
        return unit;
    }
}
