/*
 * Collects JSON serialization settings and adapter registrations, then builds an immutable-style
 * config from them. Callers either start from defaults or copy an existing config, register
 * exact-type and hierarchy adapters, and call build(). Registrations go into two lists that
 * build() reverses and concatenates. build() then appends date adapters when both date and time
 * styles are set. Each build copies the collections, so a builder can keep changing after building
 * without affecting earlier configs.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

/** @noinspection ALL */
public final class JsonConfigBuilder {
    public ExclusionPolicy excluder;
    public int dateFormatMode;
    public int version;
    /**
     * Copied into a new map on each build, so configs already built do not see later additions.
     */
    public final HashMap instanceCreators;
    /**
     * Exact-type entries, plus extra bindings for adapters that are also AdapterMarkers, including
     * those registered through the hierarchy method.
     */
    public final ArrayList typeAdapterFactories;
    public final ArrayList hierarchyAdapterFactories;
    /**
     * Date and time styles. Style-based date adapters are added in build() only when both differ
     * from 2, the default.
     */
    public int dateStyle;
    public int timeStyle;
    public boolean serializeNulls;
    public boolean prettyPrinting;
    public boolean escapeHtmlChars;
    public int indentSize;
    public int jsonVersionFlags;
    /**
     * Not touched by the registration methods. It is carried unchanged from a copied config into
     * each built config.
     */
    public final LinkedList reservedFactories;

    public JsonConfigBuilder() {
        this.excluder = ExclusionPolicy.DEFAULT;
        this.dateFormatMode = 1;
        this.version = 1;
        this.instanceCreators = new HashMap();
        this.typeAdapterFactories = new ArrayList();
        this.hierarchyAdapterFactories = new ArrayList();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.serializeNulls = true;
        this.prettyPrinting = false;
        this.escapeHtmlChars = true;
        this.indentSize = 1;
        this.jsonVersionFlags = 2;
        this.reservedFactories = new LinkedList();
    }

    /**
     * Applies the defaults first and then overwrites them with the source config's values. The
     * lists and map are filled by copying their elements, so registering on this builder leaves
     * the source config's collections unchanged.
     */
    public JsonConfigBuilder(JsonConfig gson) {
        this.excluder = ExclusionPolicy.DEFAULT;
        this.dateFormatMode = 1;
        this.version = 1;
        this.instanceCreators = new HashMap();
        this.typeAdapterFactories = new ArrayList();
        this.hierarchyAdapterFactories = new ArrayList();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.serializeNulls = true;
        this.prettyPrinting = false;
        this.escapeHtmlChars = true;
        this.indentSize = 1;
        this.jsonVersionFlags = 2;
        this.reservedFactories = new LinkedList();
        this.excluder = gson.excluder;
        this.version = gson.version;
        this.instanceCreators.putAll(gson.instanceCreators);
        this.serializeNulls = gson.serializeNulls;
        this.prettyPrinting = gson.prettyPrinting;
        this.dateFormatMode = gson.dateFormatMode;
        this.dateStyle = gson.dateStyle;
        this.timeStyle = gson.timeStyle;
        this.typeAdapterFactories.addAll(gson.typeAdapterFactories);
        this.hierarchyAdapterFactories.addAll(gson.hierarchyAdapterFactories);
        this.escapeHtmlChars = gson.escapeHtmlChars;
        this.indentSize = gson.indentSize;
        this.jsonVersionFlags = gson.jsonVersionFlags;
        this.reservedFactories.addAll(gson.reservedFactories);
    }

    /**
     * Orders factories so later registrations take precedence. For example, registering A then B
     * gives [B, A], followed by the reversed hierarchy factories and then any date adapters.
     */
    public final JsonConfig build() {
        ArrayList factories = this.typeAdapterFactories;
        // Three extra slots leave room for the util Date, SQL timestamp and SQL date adapters.
        int size = factories.size() + this.hierarchyAdapterFactories.size() + 3;
        ArrayList allFactories = new ArrayList(size);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        // The hierarchy list is reversed on a copy so the builder's own registration order stays
        // intact for the next build.
        ArrayList copy = new ArrayList(this.hierarchyAdapterFactories);
        Collections.reverse(copy);
        allFactories.addAll(copy);
        boolean sqlTypesAvailable = SqlDateTypes.sqlTypesAvailable;
        int dateStyle = this.dateStyle;
        // If either style is still 2, no date adapter is added, and date handling is left to the
        // factories already in the list.
        if (dateStyle != 2) {
            int timeStyle = this.timeStyle;
            if (timeStyle != 2) {
                DefaultDateAdapter dateBinding = SqlAdapter.DEFAULT;
                DateFactory utilDateFactory = new DateFactory(dateBinding, dateStyle, timeStyle);
                TypeAdapterBinding defaultBinding = TypeBindings.DEFAULT_BINDING;
                TypeAdapterBinding dateTypeAdapter = new TypeAdapterBinding(Date.class, utilDateFactory, 0);
                TypeAdapterBinding timestampTypeAdapter;
                TypeAdapterBinding sqlDateTypeAdapter;
                // The SQL adapters are added only when the SQL date types are available at
                // runtime; otherwise only the util Date adapter is appended.
                if (sqlTypesAvailable) {
                    SqlAdapter value = SqlDateTypes.timestampAdapter;
                    DateFactory sqlTimestampFactory = new DateFactory(value, dateStyle, timeStyle);
                    timestampTypeAdapter = new TypeAdapterBinding(value.type, sqlTimestampFactory, 0);
                    SqlAdapter adapter = SqlDateTypes.dateAdapter;
                    DateFactory sqlDateFactory = new DateFactory(adapter, dateStyle, timeStyle);
                    sqlDateTypeAdapter = new TypeAdapterBinding(adapter.type, sqlDateFactory, 0);
                } else {
                    timestampTypeAdapter = null;
                    sqlDateTypeAdapter = null;
                }
                allFactories.add(dateTypeAdapter);
                if (sqlTypesAvailable) {
                    allFactories.add(timestampTypeAdapter);
                    allFactories.add(sqlDateTypeAdapter);
                }
            }
        }
        // The config receives its own copies of the map and lists, while allFactories is already a
        // fresh list built above.
        return new JsonConfig(
                this.excluder,
                this.version,
                new HashMap(this.instanceCreators),
                this.serializeNulls,
                this.prettyPrinting,
                this.escapeHtmlChars,
                this.dateFormatMode,
                this.dateStyle,
                this.timeStyle,
                new ArrayList(factories),
                new ArrayList(this.hierarchyAdapterFactories),
                allFactories,
                this.indentSize,
                this.jsonVersionFlags,
                new ArrayList(this.reservedFactories)
        );
    }

    /**
     * Registers an adapter for one exact type. exactType is true when the token's type is the raw
     * class itself.
     */
    public final void registerTypeAdapter(Class type, Object typeAdapter) {
        TypeToken token = TypeToken.get((Type) type);
        boolean exactType = token.getType() == token.getRawType();
        TypeEntry entry = new TypeEntry(typeAdapter, token, exactType, null);
        ArrayList list = this.typeAdapterFactories;
        list.add(entry);
        // An adapter that is also an AdapterMarker gets a second binding of kind 2 for the same
        // type, in the same list.
        if (typeAdapter instanceof AdapterMarker) {
            TypeToken adapterToken = TypeToken.get((Type) type);
            TypeAdapterBinding defaultBinding = TypeBindings.DEFAULT_BINDING;
            list.add(new TypeAdapterBinding(
                    adapterToken,
                    (AdapterMarker) typeAdapter,
                    2
            ));
        }
    }

    /**
     * Hierarchy entries carry no type token, only the class, and are stored with exactType false.
     */
    public final void registerTypeHierarchyAdapter(Class type, Object typeAdapter) {
        TypeEntry entry = new TypeEntry(typeAdapter, null, false, type);
        ArrayList list = this.hierarchyAdapterFactories;
        list.add(entry);
        // A marker adapter's binding of kind 1 goes into the exact-type list, not the hierarchy
        // list.
        if (typeAdapter instanceof AdapterMarker) {
            TypeAdapterBinding defaultBinding = TypeBindings.DEFAULT_BINDING;
            this.typeAdapterFactories.add(new TypeAdapterBinding(
                    type,
                    (AdapterMarker) typeAdapter,
                    1
            ));
        }
    }
}
