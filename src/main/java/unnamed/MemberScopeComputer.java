/*
 * Computes the members of a deserialized scope for one owner, one computation per kind value.
 * Kinds 2 to 4 turn the owner's type alias, function and property protos into descriptors; kinds 0
 * and 1 take the declared functions or properties and add what the scope supplies for each name;
 * kinds 5 and 6 group all functions or properties by name; the default indexes type aliases by
 * name. Inputs come from the owner's other lazy values, read with StorageKt.getValue and an entry
 * of MemberScopeData.lazyProperties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;

public final class MemberScopeComputer extends Lambda implements Action {
    /**
     * Selects the branch of invoke; the owner supplies the scope, the protos and the lazy values
     * each branch reads.
     */
    public final int kind;
    public final MemberScopeData owner;

    public MemberScopeComputer(MemberScopeData owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        MemberScopeData owner = this.owner;
        switch (this.kind) {
            case 0: {
                NotNullLazyValue declaredFunctions = owner.declaredFunctions;
                // declared is the full declared list; it is read again inside the loop to pick
                // each name's candidates.
                Collection declared = (List) StorageKt.getValue(declaredFunctions, owner, MemberScopeData.lazyProperties[0]);
                DeserializedMemberScope scope = owner.scope;
                ArrayList computed = new ArrayList();
                // For each name from scope.g(), the declared functions with that name are
                // gathered, scope.c may append more to that list, and only the appended part is
                // kept. Two declared functions named foo and one appended give subList(2, 3), that
                // one function.
                for (Name name : (Iterable<Name>) scope.g()) {
                    List candidates = (List) StorageKt.getValue(declaredFunctions, owner, MemberScopeData.lazyProperties[0]);
                    ArrayList named = new ArrayList();
                    for (Object descriptor : candidates) {
                        if (EqualityCheck.areEqual(((DeclarationDescriptor) descriptor).getName(), name)) {
                            named.add(descriptor);
                        }
                    }
                    int size = named.size();
                    scope.c(name, named);
                    // only the entries appended by the scope are collected
                    ListAppender.addAll(computed, (Iterable) named.subList(size, named.size()));
                }
                // Declared functions come first, then the computed ones in the order scope.g()
                // gave the names.
                return CollectionMerger.concat(declared, computed);
            }
            case 1: {
                NotNullLazyValue declaredProperties = owner.declaredProperties;
                Collection declared = (List) StorageKt.getValue(declaredProperties, owner, MemberScopeData.lazyProperties[1]);
                DeserializedMemberScope scope = owner.scope;
                ArrayList computed = new ArrayList();
                // Same scheme as kind 0, with properties, scope.h() for names and scope.d to
                // append.
                for (Name name : (Iterable<Name>) scope.h()) {
                    List candidates = (List) StorageKt.getValue(declaredProperties, owner, MemberScopeData.lazyProperties[1]);
                    ArrayList named = new ArrayList();
                    for (Object descriptor : candidates) {
                        if (EqualityCheck.areEqual(((DeclarationDescriptor) descriptor).getName(), name)) {
                            named.add(descriptor);
                        }
                    }
                    int size = named.size();
                    scope.d(name, named);
                    ListAppender.addAll(computed, (Iterable) named.subList(size, named.size()));
                }
                return CollectionMerger.concat(declared, computed);
            }
            case 2: {
                Iterable typeAliasList = (Iterable) owner.typeAliasProtos;
                DeserializedMemberScope scope = owner.scope;
                ArrayList transform = new ArrayList();
                for (MessageLite proto : (Iterable<MessageLite>) typeAliasList) {
                    // Type aliases the deserializer returns as null are skipped.
                    TypeAliasDescriptor loadTypeAlias = scope.a.getMemberDeserializer().loadTypeAlias((ProtoBuf.TypeAlias) proto);
                    if (loadTypeAlias != null) {
                        transform.add(loadTypeAlias);
                    }
                }
                return transform;
            }
            case 3: {
                Iterable functionList = (Iterable) owner.functionProtos;
                DeserializedMemberScope scope = owner.scope;
                ArrayList transform2 = new ArrayList();
                for (MessageLite proto : (Iterable<MessageLite>) functionList) {
                    SimpleFunctionDescriptor loadFunction = scope.a.getMemberDeserializer().loadFunction((ProtoBuf.Function) proto);
                    // A function is kept only when scope.j accepts it and it is non-null.
                    if (!scope.j(loadFunction)) {
                        loadFunction = null;
                    }
                    if (loadFunction != null) {
                        transform2.add(loadFunction);
                    }
                }
                return transform2;
            }
            case 4: {
                Iterable propertyList = (Iterable) owner.propertyProtos;
                DeserializedMemberScope scope = owner.scope;
                ArrayList transform3 = new ArrayList();
                for (MessageLite proto : (Iterable<MessageLite>) propertyList) {
                    PropertyDescriptor loadProperty = scope.a.getMemberDeserializer().loadProperty((ProtoBuf.Property) proto);
                    // Null properties from the deserializer are skipped.
                    if (loadProperty != null) {
                        transform3.add(loadProperty);
                    }
                }
                return transform3;
            }
            case 5: {
                Iterable functions = (List) StorageKt.getValue(owner.allFunctions, owner, MemberScopeData.lazyProperties[3]);
                // LinkedHashMap keeps names in first-seen order and each list keeps the original
                // order: functions named foo, bar, foo yield keys foo then bar, with foo mapped to
                // two functions.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj : functions) {
                    Name name = ((SimpleFunctionDescriptor) obj).getName();
                    Object obj2 = linkedHashMap.get(name);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(name, obj2);
                    }
                    ((List) obj2).add(obj);
                }
                return linkedHashMap;
            }
            case 6: {
                Iterable properties = (List) StorageKt.getValue(owner.allProperties, owner, MemberScopeData.lazyProperties[4]);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Same grouping as kind 5, over all properties.
                for (Object obj : properties) {
                    PropertyDescriptor propertyDescriptor = (PropertyDescriptor) obj;
                    Name name = propertyDescriptor.getName();
                    Object obj2 = linkedHashMap.get(name);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(name, obj2);
                    }
                    ((List) obj2).add(propertyDescriptor);
                }
                return linkedHashMap;
            }
            default: {
                Iterable typeAliases = (List) StorageKt.getValue(owner.typeAliases, owner, MemberScopeData.lazyProperties[2]);
                int i = 16;
                // The capacity comes from mapCapacity applied to sizeOrDefault(10, typeAliases);
                // any value under 16 is raised to 16.
                int capacity = MapFactoryKt.mapCapacity(CollectionSizeKt.sizeOrDefault(10, typeAliases));
                if (capacity >= 16) {
                    i = capacity;
                }
                Map linkedHashMap2 = new LinkedHashMap(i);
                for (Object obj3 : typeAliases) {
                    // Aliases sharing a name keep only the last one, since put overwrites.
                    linkedHashMap2.put(((TypeAliasDescriptor) obj3).getName(), obj3);
                }
                return linkedHashMap2;
            }
        }
    }
}
