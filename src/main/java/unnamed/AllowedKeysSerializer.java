/*
 * Builds an account's JSON by letting the OtpAccountJsonCodec parent produce the full object, then
 * copying only the whitelisted members into a fresh wrapper. The untyped serialize entry point
 * casts and forwards to serializeAccount, so both paths give the same filtered result.
 */
package unnamed;

import com.welsarix.duokit.codec.OtpAccountJsonCodec;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Serializes an account and keeps only the keys listed in ALLOWED_KEYS.
public final class AllowedKeysSerializer extends OtpAccountJsonCodec {
    /**
     * Fourteen member names survive filtering, and matching is exact and case-sensitive. Set.of
     * rejects duplicates, so a repeated name makes class loading fail.
     */
    public static final Set<String> ALLOWED_KEYS =
            Set.of(new String[] {
                    "version",
                    "accountType",
                    "name",
                    "label",
                    "cardAccentColor",
                    "pkey",
                    "logoUri",
                    "logoMd5",
                    "serviceTypeLabel",
                    "serviceTypeLabelIsCustom",
                    "type",
                    "offlineAkey",
                    "isAdmin",
                    "pushHost"});

    public AllowedKeysSerializer(CryptoHolder cryptoHolder) {
        super(cryptoHolder);
    }

    @Override
    public final JsonValue serialize(Object src, Type typeOfSrc, lg6 context) {
        // A src that is not an Account2 throws ClassCastException here.
        return serializeAccount((Account2) src, typeOfSrc, context);
    }

    public final JsonObjectWrapper serializeAccount(
            Account2 src,
            Type typeOfSrc,
            lg6 context) {
        JsonObjectWrapper serialized = super.serializeAccount(src, typeOfSrc, context);
        JsonObjectWrapper filtered = new JsonObjectWrapper();

        Iterator iterator = ((EntrySetView) serialized.members.entrySet()).iterator();
        while (((LinkedIteratorBase) iterator).hasNext()) {
            Map.Entry entry = ((EntryIterator) iterator).nextEntry();
            // Members keep the parent's iteration order. Any member whose key is not in the set,
            // such as one named extra, is dropped.
            if (ALLOWED_KEYS.contains(entry.getKey())) {
                filtered.add((String) entry.getKey(), (JsonValue) entry.getValue());
            }
        }

        return filtered;
    }
}
