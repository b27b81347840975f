/*
 * Flow that, when collected, collects its upstream through a RestoreCallbackCollector built from
 * the downstream collector, the handler, and the file and folder names.
 */
package pelrozo;

import kotlin.coroutines.Continuation;

public final class FilteredFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final InstantRestoreHandler restoreHandler;
    public final String fileName;
    public final String folderName;
    
    public FilteredFlow(kotlinx.coroutines.flow.Flow upstream, InstantRestoreHandler restoreHandler, String fileName, String folderName) {
        super();
        this.upstream = upstream;
        this.restoreHandler = restoreHandler;
        this.fileName = fileName;
        this.folderName = folderName;
    }
    
    @Override
    public final Object collect(final kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new RestoreCallbackCollector(collector, this.restoreHandler, this.fileName, this.folderName), continuation);
        // A suspended upstream collection returns the suspension marker so the calling coroutine
        // pauses; a finished one returns Unit, whatever value upstream produced.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
