/*
 * Updates the selfie workflow state while it waits for WebRTC setup, with the behaviour chosen by
 * which constructor was used. The five-argument constructor sets kind 0, which leaves the
 * updater's state unchanged. The two-argument constructor sets kind 1, which replaces the state
 * with a camera restart. Both constructors keep only the waiting state.
 */
package unnamed;

import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.inquiry.selfie.SelfieState;
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow$Input;

public final class CameraSetupAction implements jf3 {
    public final int kind;
    public final SelfieState.WaitForWebRtcSetup state;

    public CameraSetupAction(com.jalrador.sdk2.inquiry.selfie.h0 args, SelfieState.WaitForWebRtcSetup state) {
        this.kind = 1;
        this.state = state;
    }

    public CameraSetupAction(SelfieState.WaitForWebRtcSetup state, com.jalrador.sdk2.inquiry.selfie.h0 args, pi9 sink,
            SelfieWorkflow$Input input, ca8 emitter) {
        this.kind = 0;
        this.state = state;
    }
    
    @Override
    public final Object invoke(Object obj) {
        // Both branches expect an lm9 updater and throw on null through getClass().
        SelfieState.WaitForWebRtcSetup state2 = this.state;
        lm9 updater = (lm9) obj;
        switch (kind) {
            case 0:
                {
                    updater.getClass();
                    CameraProperties properties = state2.b;
                    properties.c.getWidth();
                    properties.c.getHeight();
                    return c69.a;
                }
            default:
                {
                    updater.getClass();
                    // The restart clears both boolean flags, derives its third value from the
                    // updater through i0.a, and carries over field h of the waiting state.
                    updater.b = new SelfieState.RestartCamera(false, false,
                            com.jalrador.sdk2.inquiry.selfie.i0.a(updater, false), state2.h);
                    return c69.a;
                }
        }
    }
}
