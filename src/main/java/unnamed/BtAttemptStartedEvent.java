/*
 * An analytics event describing an attempt start, with all fields final. getParams flattens the
 * fields into an ordered parameter map, and toLogEvent turns that same map into log attributes, so
 * both carry the same keys. equals, hashCode and toString each cover all ten fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BtAttemptStartedEvent extends AnalyticsEvent {
    public final BtContext context;
    public final int attemptNumber;
    public final TelemetryEvent eventLabel;
    public final String internalError;
    public final String pkey;
    public final String pwlOsLogonId;
    public final String serviceId;
    public final ArrayList suppliedConditions;
    public final Long timeSinceRadioLastUsed;
    public final String urgId;

    public BtAttemptStartedEvent(BtContext context, String pkey, String urgId, String pwlOsLogonId, String serviceId, ArrayList suppliedConditions, TelemetryEvent eventLabel, Long timeSinceRadioLastUsed, int attemptNumber, String internalError) {
        // The superclass also receives the label and the condition list, and getParams later reads
        // the conditions back through the inherited getConditions.
        super(eventLabel, suppliedConditions);
        this.context = context;
        this.pkey = pkey;
        this.urgId = urgId;
        this.pwlOsLogonId = pwlOsLogonId;
        this.serviceId = serviceId;
        this.suppliedConditions = suppliedConditions;
        this.eventLabel = eventLabel;
        this.timeSinceRadioLastUsed = timeSinceRadioLastUsed;
        this.attemptNumber = attemptNumber;
        this.internalError = internalError;
    }

    @Override
    public final Map<String, Object> getParams() {
        // The three fixed keys go in first. context is recorded by its key field rather than by
        // the object, and attempt_number is boxed.
        LinkedHashMap params = MapFactory.linkedMapOf(new KeyValue[] {new KeyValue("context", this.context.key), new KeyValue("pkey", this.pkey), new KeyValue("attempt_number", Integer.valueOf(this.attemptNumber))});
        // Each optional value goes through MapUtils.putIfNotNull after the fixed keys, so in the
        // linked map's insertion order these keys follow them.
        MapUtils.putIfNotNull(params, "urgid", this.urgId);
        MapUtils.putIfNotNull(params, "pwloslogonid", this.pwlOsLogonId);
        MapUtils.putIfNotNull(params, "serviceid", this.serviceId);
        MapUtils.putIfNotNull(params, "idle_time_msec", this.timeSinceRadioLastUsed);
        MapUtils.putIfNotNull(params, "internal_error", this.internalError);
        String[] conditions = getConditions();
        if (params.isEmpty()) {
            // With no other parameters, the result is a one-entry map from
            // Collections.singletonMap, which cannot be modified.
            return Collections.singletonMap("conditions", conditions);
        }
        // The map is copied before conditions is added, so conditions is always the last key and
        // the caller gets a fresh LinkedHashMap.
        Map<String, Object> withConditions = new LinkedHashMap<String, Object>(params);
        withConditions.put("conditions", conditions);
        return withConditions;
    }

    @Override
    public final LogAttributes toLogEvent() {
        // Attributes are built from getParams, so any key added or removed there changes the log
        // output too.
        return AttributeUtils.attributesFromMap(getParams());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BtAttemptStartedEvent)) {
            return false;
        }
        BtAttemptStartedEvent btAttemptStartedEvent = (BtAttemptStartedEvent) obj;
        // context and eventLabel are compared with ==, so two events match only when they hold the
        // very same instances; the remaining fields go through NullSafety.areEqual.
        return this.context == btAttemptStartedEvent.context && NullSafety.areEqual(this.pkey, btAttemptStartedEvent.pkey) && NullSafety.areEqual(this.urgId, btAttemptStartedEvent.urgId) && NullSafety.areEqual(this.pwlOsLogonId, btAttemptStartedEvent.pwlOsLogonId) && NullSafety.areEqual(this.serviceId, btAttemptStartedEvent.serviceId) && NullSafety.areEqual(this.suppliedConditions, btAttemptStartedEvent.suppliedConditions) && this.eventLabel == btAttemptStartedEvent.eventLabel && NullSafety.areEqual(this.timeSinceRadioLastUsed, btAttemptStartedEvent.timeSinceRadioLastUsed) && this.attemptNumber == btAttemptStartedEvent.attemptNumber && NullSafety.areEqual(this.internalError, btAttemptStartedEvent.internalError);
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash (0 for a null string or Long) to the running value and
        // multiplies by 31, in the same field order that equals uses. context seeds the chain, and
        // StringHashes.hashString folds in pkey.
        int pkeyHash = StringHashes.hashString(this.context.hashCode() * 31, 31, this.pkey);
        String urgId = this.urgId;
        int urgIdHash = (pkeyHash + (urgId == null ? 0 : urgId.hashCode())) * 31;
        String pwlOsLogonId = this.pwlOsLogonId;
        int logonHash = (urgIdHash + (pwlOsLogonId == null ? 0 : pwlOsLogonId.hashCode())) * 31;
        String serviceId = this.serviceId;
        // This line folds in serviceId, then suppliedConditions, then eventLabel, innermost first.
        // For example, with logonHash 62 and a null serviceId, the innermost term is 62 * 31 =
        // 1922 before the conditions hash is added.
        int labelHash = (this.eventLabel.hashCode() + ((this.suppliedConditions.hashCode() + ((logonHash + (serviceId == null ? 0 : serviceId.hashCode())) * 31)) * 31)) * 31;
        Long idleTime = this.timeSinceRadioLastUsed;
        // CodeHelpers.hashInt folds in attemptNumber after the idle-time term.
        int attemptHash = CodeHelpers.hashInt(this.attemptNumber, (labelHash + (idleTime == null ? 0 : idleTime.hashCode())) * 31, 31);
        String internalError = this.internalError;
        // internalError is added last, with no further multiply, which closes the chain.
        return attemptHash + (internalError != null ? internalError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BtAttemptStartedEvent(context=");
        sb.append(this.context);
        sb.append(", pkey=");
        sb.append(this.pkey);
        sb.append(", urgId=");
        // appendPairs receives urgId, the pwlOsLogonId label and value, and the serviceId label,
        // so the next append supplies the serviceId value itself.
        StringBuilderHelpers.appendPairs(sb, this.urgId, ", pwlOsLogonId=", this.pwlOsLogonId, ", serviceId=");
        sb.append(this.serviceId);
        sb.append(", suppliedConditions=");
        sb.append(this.suppliedConditions);
        sb.append(", eventLabel=");
        sb.append(this.eventLabel);
        sb.append(", timeSinceRadioLastUsed=");
        sb.append(this.timeSinceRadioLastUsed);
        sb.append(", attemptNumber=");
        sb.append(this.attemptNumber);
        sb.append(", internalError=");
        sb.append(this.internalError);
        sb.append(")");
        return sb.toString();
    }
}
