/*
 * Suspendable task that serializes one WearableMessage to JSON and sends it to nodes advertising a
 * capability. It asks the capability client for reachable nodes, throwing LogoException when there
 * are none. Unless isMobileOnly is set, the set is narrowed to one node, a nearby one if any.
 * Every chosen node gets the same UTF-8 bytes on a fixed path; a failed send is logged and the
 * loop continues, and afterwards any failure raises MessageException.
 */
package app.wearable;

import restore.AppHelpers;

import app.feedback.LogoException;
import app.feedback.MessageException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.welsarix.duokit.util.WearableMessage;

import java.nio.charset.StandardCharsets;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SendMessageToNodes extends SuspendLambda implements Function1<Object, Object> {
    /**
     * The sender supplies the capability client, helpers, Gson instance and message client used by
     * the body.
     */
    public final WearableMessageSender $this_sendMessageToSingleNode;
    public final String $capability;
    public final boolean $isMobileOnly;
    public final WearableMessage $message;

    public SendMessageToNodes(final WearableMessageSender $this_sendMessageToSingleNode, final WearableMessage $message, final String $capability, final boolean $isMobileOnly, final Continuation continuation) {
        super(1, continuation);
        this.$this_sendMessageToSingleNode = $this_sendMessageToSingleNode;
        this.$message = $message;
        this.$capability = $capability;
        this.$isMobileOnly = $isMobileOnly;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return new SendMessageToNodes(this.$this_sendMessageToSingleNode, this.$message, this.$capability, this.$isMobileOnly, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        // Builds a fresh copy bound to the given continuation and runs its body directly,
        // returning Unit rather than the body's result; exceptions from the body propagate.
        final SendMessageToNodes lambda = (SendMessageToNodes) this.create((Continuation) o);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            // Rethrows if the resume value carries a failure, so the capability lookup is never
            // attempted after one.
            ResultKt.throwOnFailure(o);
            final WearableMessageSender $this_sendMessageToSingleNode = this.$this_sendMessageToSingleNode;
            // FILTER_REACHABLE limits the answer to nodes that can currently be reached.
            final Task capabilityTask = $this_sendMessageToSingleNode.capabilityClient.getCapability(this.$capability, CapabilityClient.FILTER_REACHABLE);
            Intrinsics.checkNotNullExpressionValue(capabilityTask, "capabilityClient.getCapa\u2026yClient.FILTER_REACHABLE)");
            $this_sendMessageToSingleNode.helpers.getClass();
            // Waits on the lookup task through AppHelpers.awaitTask with a limit of 15000.
            Set set = ((CapabilityInfo) AppHelpers.awaitTask(capabilityTask, 15000L)).getNodes();
            // An empty set ends the call here, before anything is serialized or sent.
            if (set.isEmpty()) {
                throw new LogoException();
            }
            if (!this.$isMobileOnly) {
                // prefer a nearby node, else fall back to the first reachable one
                Node nearbyNode = null;
                for (final Object node : set) {
                    if (((Node) node).isNearby()) {
                        nearbyNode = (Node) node;
                        break;
                    }
                }
                // Example: nodes A (not nearby) and B (nearby) give {B}; if none is nearby, the
                // first in the set's iteration order is kept. first cannot fail because emptiness
                // was already ruled out.
                set = SetsKt.setOf(nearbyNode == null ? (Node) CollectionsKt.first(set) : nearbyNode);
            }
            // Serialized once, so every node receives identical bytes.
            final String json = $this_sendMessageToSingleNode.gson.toJson(this.$message);
            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(message)");
            final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            boolean failed = false;
            for (final Node node : (Set<Node>) set) {
                final String nodeId = node.getId();
                final MessageClient messageClient = $this_sendMessageToSingleNode.messageClient;
                final Task sendTask = messageClient.sendMessage(nodeId, "/duo_path", bytes);
                Intrinsics.checkNotNullExpressionValue(sendTask, "messageClient.sendMessag\u2026_PATH, serializedMessage)");
                // A failing node does not stop sends to the rest; the flag only records that one
                // failed.
                try {
                    AppHelpers.awaitTask(sendTask, 15000L);
                }
                catch (final Throwable t) {
                    io.DebugLog.d();
                    failed = true;
                }
            }
            // A single failed node fails the whole call, even if other nodes received the message.
            if (failed) {
                throw new MessageException();
            }
            return Unit.INSTANCE;
        } catch (final Throwable thrown) {
            // Every throwable, LogoException and MessageException included, leaves unchanged
            // through sneakyThrow; the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the task awaits without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable itself is thrown and
        // the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
