/*
 * A workflow task with two variants chosen by constructor. Kind 0 holds a Worker2, a String key
 * and a value, and running it passes the value to the state holder's update. Kind 1 holds an
 * ActionBody, a NameSupplier and an ActionTag, and running it hands the state holder to the body.
 * toString formats each variant from the same three fields.
 */
package unnamed;

import java.io.Serializable;

public final class ActionTask extends WorkflowTask {
    public final int kind;
    public final Object handler;
    public final Serializable label;
    public final Object payload;

    public ActionTask(Worker2 worker, String key, Object value) {
        super();
        this.kind = 0;
        this.handler = worker;
        this.label = key;
        this.payload = value;
    }

    public ActionTask(ActionBody body, NameSupplier name, ActionTag tag) {
        super();
        this.kind = 1;
        this.handler = body;
        this.label = name;
        this.payload = tag;
    }

    @Override
    public final void run(StateHolder2 stateHolder) {
        // Any kind other than 0 takes the body branch; only the two constructors set kind, so it
        // is 0 or 1.
        switch (this.kind) {
            case 0:
                stateHolder.update(this.payload);
                return;

            default:
                ((ActionBody) this.handler).invoke(stateHolder);
                return;
        }
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        Serializable serializable = this.label;
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append((Object) ReflectTypes.factory.classOf(ActionTask.class).getSimpleName());
                sb.append("(worker=");
                sb.append((Worker2) handler);
                sb.append(", key=\"");
                return TextJoiners.appendAndBuild(sb, (String) serializable, "\")");
            default:
                return "action(" + (String) ((NameSupplier) serializable).invoke() + ")-" + (ActionTag) payload;
        }
    }
}
