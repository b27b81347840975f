/*
 * Mutable record of a use case's session setup, configuration, stream settings and capture types,
 * plus attached and active flags that both start as false.
 */
package unnamed;

import java.util.List;

public final class UseCaseAttachInfo {
    public final SessionSetup sessionConfig;
    public final UseCaseSetup useCaseConfig;
    public final StreamSettings streamSpec;
    public final List captureTypes;
    public boolean attached = false;
    public boolean active = false;

    public UseCaseAttachInfo(SessionSetup sessionConfig, UseCaseSetup configuration, StreamSettings streamSpec, List captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = configuration;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }

    @Override
    public final String toString() {
        // Lists every field under an m-prefixed label, ending for example in mAttached=true,
        // mActive=false}. The last flag and the closing brace are passed to
        // SchemaBuilder.appendClosing.
        return SchemaBuilder.appendClosing(new StringBuilder("UseCaseAttachInfo{mSessionConfig=")
                .append(this.sessionConfig)
                .append(", mUseCaseConfig=")
                .append(this.useCaseConfig)
                .append(", mStreamSpec=")
                .append(this.streamSpec)
                .append(", mCaptureTypes=")
                .append(this.captureTypes)
                .append(", mAttached=")
                .append(this.attached)
                .append(", mActive="), this.active, '}');
    }
}
