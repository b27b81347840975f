/*
 * Action that runs one of a CallbackHost's two callbacks, chosen by kind, and returns c69.a.
 */
package unnamed;

public final class CallbackInvoker2 implements Action {
    public final CallbackHost host;
    public final int kind;

    public CallbackInvoker2(CallbackHost callbackHost, int i) {
        this.kind = i;
        this.host = callbackHost;
    }

    @Override
    public final Object invoke() {
        CallbackHost callbackHost = this.host;
        int i = this.kind;
        c69 unit0 = c69.a;
        // Kind 0 runs onPrimary; every other value runs onSecondary.
        switch(i) {
            case 0: {
                callbackHost.onPrimary.invoke();
                return unit0;
            }
            default: {
                callbackHost.onSecondary.invoke();
                return unit0;
            }
        }
    }
}
