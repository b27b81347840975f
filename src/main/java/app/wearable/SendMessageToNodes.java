package app.wearable;

import restore.AppHelpers;

import ah.Intrinsics;

import ak.Function1;

import app.feedback.LogoException;
import app.feedback.MessageException;

import com.welsarix.duokit.util.WearableMessage;
import com.google.android.gms.wearable.internal.zzhg;

import java.util.Set;

import kotlin.coroutines.Continuation;

import mc.s_2;

import nc.f_2;

import ob.z_2;

import oc.e_2;
import oc.q_2;

import pj.Unit;

import app.gms.client.j_2;

import qj.t_2;

import vj.SuspendLambda;

import xb.g_2;

/**
 * Sends one message to the nodes that advertise a capability, and fails if none is found or any
 * send fails.
 */
public final class SendMessageToNodes extends SuspendLambda implements Function1 {
    public final WearableMessageSender $this_sendMessageToSingleNode;
    public final String $capability;
    public final boolean $isMobileOnly;
    public final WearableMessage $message;

    public SendMessageToNodes(final WearableMessageSender $this_sendMessageToSingleNode, final WearableMessage $message, final String $capability, final boolean $isMobileOnly, final Continuation continuation) {
        this.$this_sendMessageToSingleNode = $this_sendMessageToSingleNode;
        this.$message = $message;
        this.$capability = $capability;
        this.$isMobileOnly = $isMobileOnly;
        super(1, continuation);
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return new SendMessageToNodes(this.$this_sendMessageToSingleNode, this.$message, this.$capability, this.$isMobileOnly, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        // A fresh copy is built through create and run; its result is discarded and Unit is always
        // returned.
        final SendMessageToNodes lambda = (SendMessageToNodes) this.create((Continuation) o);
        lambda.invokeSuspend(Unit.a);
        return Unit.a;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            g_2.K(o);
            final WearableMessageSender $this_sendMessageToSingleNode = this.$this_sendMessageToSingleNode;
            final s_2 capabilityTask = $this_sendMessageToSingleNode.capabilityClient.d(this.$capability);
            Intrinsics.F(capabilityTask, "capabilityClient.getCapa\u2026yClient.FILTER_REACHABLE)");
            $this_sendMessageToSingleNode.helpers.getClass();
            // The same 15000L bound is passed to each send await below.
            Set set = ((nc.a_2) AppHelpers.awaitTask(capabilityTask, 15000L)).I();
            // With no node for the capability, fail with LogoException before anything is
            // serialized.
            if (set.isEmpty()) {
                throw new LogoException();
            }
            // When not mobile-only, the set is narrowed to one node: the first with d set, else
            // the first in iteration order. Mobile-only sends to every node found.
            if (!this.$isMobileOnly) {
                // prefer a nearby node, else fall back to the first reachable one
                f_2 nearbyNode = null;
                for (final Object node : set) {
                    if (((zzhg) node).d) {
                        nearbyNode = (f_2) node;
                        break;
                    }
                }
                set = g_2.H(nearbyNode == null ? (f_2) t_2.d2(set) : nearbyNode);
            }
            // Serialized once; the same bytes go to every node.
            final String json = $this_sendMessageToSingleNode.gson.i(this.$message);
            Intrinsics.F(json, "gson.toJson(message)");
            final byte[] bytes = json.getBytes(pm.a_2.a);
            Intrinsics.F(bytes, "this as java.lang.String).getBytes(charset)");
            // A failed send does not stop the loop, so the other nodes still get the message. One
            // MessageException is thrown after all sends if any failed.
            boolean failed = false;
            for (final f_2 node : (Set<f_2>) set) {
                final String nodeId = ((zzhg) node).a;
                final e_2 messageClient = $this_sendMessageToSingleNode.messageClient;
                Object k = messageClient.k;
                final z_2 apiClient = messageClient.h;
                final q_2 sendCall = new q_2(apiClient, nodeId, bytes);
                apiClient.b.b(0, sendCall);
                final s_2 sendTask = j_2.o(sendCall, oc.s_2.a);
                Intrinsics.F(sendTask, "messageClient.sendMessag\u2026_PATH, serializedMessage)");
                try {
                    AppHelpers.awaitTask(sendTask, 15000L);
                }
                catch (final Throwable t) {
                    io.a_2.d();
                    failed = true;
                }
            }
            if (failed) {
                throw new MessageException();
            }
            return Unit.a;
        } catch (final Throwable thrown) {
            // Rethrows unchanged, including checked exceptions, since invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the task awaits without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
