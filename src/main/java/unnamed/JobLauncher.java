/*
 * Keeps at most one coroutine job, started on a scope fixed at construction, and also serves as a
 * context element that routes uncaught exceptions. launch replaces the current job, and cancel and
 * cancelAll both cancel it and clear the field. m passes an exception to any th1 handler in the
 * failing context, then to a parent yp1 from the stored context, and rethrows it when there is
 * none.
 */
package unnamed;

public final class JobLauncher implements d27, yp1 {
    public y88 job;
    public final vp1 context;
    public final xf3 block;
    public final CoroutineScopeImpl scope;

    public JobLauncher(vp1 context, xf3 block) {
        this.context = context;
        this.block = block;
        // The scope adds this object to the context only when the context already has a th1.b
        // element. Otherwise it adds DispatchersUnconfined.a.
        this.scope = wpb.a(this.context.E((this.context.F(th1.b) != null) ? this : DispatchersUnconfined.a));
    }

    @Override
    public final vp1 E(vp1 context) {
        return npb.c(this, context);
    }

    @Override
    public final tp1 F(up1 key) {
        return npb.a(this, key);
    }

    @Override
    public final void cancel() {
        zi4 currentJob = this.job;
        if (currentJob != null) {
            currentJob.G(new hb3(1));
        }
        this.job = null;
    }

    @Override
    public final void cancelAll() {
        zi4 currentJob = this.job;
        if (currentJob != null) {
            currentJob.G(new hb3(1));
        }
        this.job = null;
    }

    @Override
    public final up1 getKey() {
        return ya1.c;
    }

    @Override
    public final void launch() {
        zi4 oldJob = this.job;
        if (oldJob != null) {
            // The previous job is handed an exception built by owb.a and then dropped from the
            // field.
            oldJob.a(owb.a("Old job was still running!", null));
        }
        this.job = CoroutineLauncher.d(this.scope, null, null, this.block, 3);
    }

    @Override
    public final void m(vp1 context, Throwable exception) throws Throwable {
        th1 handler = (th1) context.F(th1.b);
        if (handler != null) {
            wmb.b(exception, new w8(handler, 17, this));
        }
        // With no yp1 under ya1.c in the stored context, the exception propagates to the caller.
        yp1 parent = (yp1) this.context.F(ya1.c);
        if (parent == null) {
            throw exception;
        }
        parent.m(context, exception);
    }

    @Override
    public final Object p(xf3 operation, Object initial) {
        // Folds by applying operation to initial and this object, as the only element.
        return operation.invoke(initial, this);
    }

    @Override
    public final vp1 t(up1 key) {
        return npb.b(this, key);
    }
}
