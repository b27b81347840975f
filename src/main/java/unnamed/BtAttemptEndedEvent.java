/*
 * Records how one connection attempt ended and turns it into telemetry. toMap flattens the fields
 * into an ordered map, and toPayload hands that map to AttributeMaps to build the Attributes that
 * are sent. Connection and error events are reduced to their names, the optional identifiers go
 * through MapUtils.putOptional, and the condition names come from the inherited conditionNames().
 * Every field is final, and equals, hashCode and toString each cover all thirteen of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class BtAttemptEndedEvent extends TelemetryEventBase
{
    public final AttemptContext context;
    public final String primaryKey;
    public final String urgId;
    public final String pwlOsLogonId;
    public final String serviceId;
    public final AttemptOutcome outcome;
    public final ArrayList<ConnectionEvent> eventsDuring;
    public final ArrayList<ErrorEvent> errorsDuring;
    public final ArrayList suppliedConditions;
    public final Long timeSinceRadioLastUsed;
    public final int attemptNumber;
    public final String internalError;
    public final TelemetryEvent eventLabel;

    /**
     * Only primaryKey and outcome are checked for null here. toMap also reads context.value and
     * iterates eventsDuring and errorsDuring, and hashCode calls hashCode on context,
     * eventsDuring, errorsDuring, suppliedConditions and eventLabel, so callers must pass non-null
     * values for those too. The lists are stored by reference, so later changes by the caller show
     * up in toMap, equals and hashCode.
     */
    public BtAttemptEndedEvent(AttemptContext ctx, String primaryKey, String urgId,
            String pwlLogonId, String serviceId, AttemptOutcome outcome,
            ArrayList<ConnectionEvent> eventsDuring, ArrayList<ErrorEvent> errorsDuring,
            ArrayList conditions, Long timeSinceRadioLastUsed,
            int attemptNumber, String internalError, TelemetryEvent eventLabel)
    {
        // The label and the conditions list go to the base class and are also kept here as
        // eventLabel and suppliedConditions; the condition names written by toMap come from the
        // inherited conditionNames().
        super(eventLabel, conditions);
        Objects.requireNonNull(primaryKey);
        Objects.requireNonNull(outcome);

        this.context = ctx;
        this.primaryKey = primaryKey;
        this.urgId = urgId;
        this.pwlOsLogonId = pwlLogonId;
        this.serviceId = serviceId;
        this.outcome = outcome;
        this.eventsDuring = eventsDuring;
        this.errorsDuring = errorsDuring;
        this.suppliedConditions = conditions;
        this.timeSinceRadioLastUsed = timeSinceRadioLastUsed;
        this.attemptNumber = attemptNumber;
        this.internalError = internalError;
        this.eventLabel = eventLabel;
    }

    @Override
    public Attributes toPayload()
    {
        return AttributeMaps.toAttributes(toMap());
    }

    @Override
    public Map toMap()
    {
        // Only each event's getName() is kept; the list is presized through sizeOrDefault, with 10
        // as the fallback argument.
        ArrayList<String> eventNames = new ArrayList<>(CollectionSizes.sizeOrDefault(10, eventsDuring));
        for (ConnectionEvent event : eventsDuring) {
            eventNames.add(event.getName());
        }
        ArrayList<String> errorNames = new ArrayList<>(CollectionSizes.sizeOrDefault(10, errorsDuring));
        for (ErrorEvent error : errorsDuring) {
            errorNames.add(error.getName());
        }
        // toLinkedMap keeps these six required keys in the listed order, so the output starts with
        // context, pkey, outcome, attempt_number, events and errors. Events and errors become
        // String arrays of names, so two connection events give a two-element array.
        Map<String, Object> result = PairMaps.toLinkedMap(new KeyValue[] {
            new KeyValue("context", context.value),
            new KeyValue("pkey", primaryKey),
            new KeyValue("outcome", outcome.value),
            new KeyValue("attempt_number", attemptNumber),
            new KeyValue("events", eventNames.toArray(new String[0])),
            new KeyValue("errors", errorNames.toArray(new String[0]))
        });

        // The five optional fields follow in this order; MapUtils.putOptional decides whether a
        // null value gets a key.
        MapUtils.putOptional(result, "urgid", urgId);
        MapUtils.putOptional(result, "pwloslogonid", pwlOsLogonId);
        MapUtils.putOptional(result, "serviceid", serviceId);
        MapUtils.putOptional(result, "idle_time_msec", timeSinceRadioLastUsed);
        MapUtils.putOptional(result, "internal_error", internalError);

        String[] conditionNames = conditionNames();
        // conditions is written last in both branches. With no other entries a single-entry map is
        // returned. Otherwise the entries are copied into a new LinkedHashMap, so the key is
        // appended after the existing ones and their order is kept.
        if (result.isEmpty()) {
            result = Collections.singletonMap("conditions", conditionNames);
        } else {
            Map<String, Object> extended = new LinkedHashMap<>(result);
            extended.put("conditions", conditionNames);
            result = extended;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj instanceof BtAttemptEndedEvent) {
            BtAttemptEndedEvent other = (BtAttemptEndedEvent) obj;
            // context, outcome and eventLabel are compared with ==, attemptNumber as a plain int,
            // and the other object fields through Objects2.equal.
            return context == other.context
                && Objects2.equal(primaryKey, other.primaryKey)
                && Objects2.equal(urgId, other.urgId)
                && Objects2.equal(pwlOsLogonId, other.pwlOsLogonId)
                && Objects2.equal(serviceId, other.serviceId)
                && outcome == other.outcome
                && Objects2.equal(eventsDuring, other.eventsDuring)
                && Objects2.equal(errorsDuring, other.errorsDuring)
                && Objects2.equal(suppliedConditions, other.suppliedConditions)
                && Objects2.equal(timeSinceRadioLastUsed, other.timeSinceRadioLastUsed)
                && attemptNumber == other.attemptNumber
                && Objects2.equal(internalError, other.internalError)
                && eventLabel == other.eventLabel;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each step adds the next field's hash, using 0 for a null optional String or Long, and
        // then multiplies by 31. The chain starts from context's hash times 31 combined with
        // primaryKey, IntHashing.combine folds in attemptNumber, and eventLabel's hash is added
        // last with no final multiply.
        int result = StringHashing.combine(context.hashCode() * 31, 31, primaryKey);
        result = (result + (urgId == null ? 0 : urgId.hashCode())) * 31;
        result = (result + (pwlOsLogonId == null ? 0 : pwlOsLogonId.hashCode())) * 31;
        result = (result + (serviceId == null ? 0 : serviceId.hashCode())) * 31;
        result = (outcome.hashCode() + result) * 31;
        result = (eventsDuring.hashCode() + result) * 31;
        result = (errorsDuring.hashCode() + result) * 31;
        result = (suppliedConditions.hashCode() + result) * 31;
        result = (result + (timeSinceRadioLastUsed == null ? 0 : timeSinceRadioLastUsed.hashCode())) * 31;
        result = IntHashing.combine(attemptNumber, result, 31);
        result = (result + (internalError == null ? 0 : internalError.hashCode())) * 31;
        return eventLabel.hashCode() + result;
    }

    @Override
    public String toString()
    {
        // Fields appear under their Java names except primaryKey, which is shown as pkey to match
        // its map key.
        return "BtAttemptEndedEvent(context=" + context + ", pkey=" + primaryKey +
            ", urgId=" + urgId + ", pwlOsLogonId=" + pwlOsLogonId +
            ", serviceId=" + serviceId + ", outcome=" + outcome +
            ", eventsDuring=" + eventsDuring + ", errorsDuring=" + errorsDuring +
            ", suppliedConditions=" + suppliedConditions + ", timeSinceRadioLastUsed=" + timeSinceRadioLastUsed +
            ", attemptNumber=" + attemptNumber + ", internalError=" + internalError +
            ", eventLabel=" + eventLabel + ")";
    }
}
