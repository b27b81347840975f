/*
 * Runs a UI workflow callback chosen by kind, using three captured context objects and the single
 * argument passed to invoke. Branches cover several jobs: binding a rendered component's change
 * streams to workers, applying address lookup results, handling reusable-persona sheet outcomes,
 * and applying NFC scan results and request failures. Most branches build a new UiState.Displaying
 * through UiState.Displaying.n and then either store it in a StateUpdater, set it on an EventSink
 * or hand it to AlarmSyncController. Case 2 creates a kind-1 instance for each address details
 * worker it binds, so case 1 receives those results. Every branch returns Done.INSTANCE except
 * case 6 and the paths that reach Assertions.unreachable.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo;
import com.jalrador.sdk2.inquiry.network.core.dto.UiComponentError;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan;
import com.jalrador.sdk2.inquiry.network.dto.ui.components.PhoneNumberSna;
import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderOutput;
import com.jalrador.sdk2.inquiry.sna.SilentNetworkAuthConfig;
import com.jalrador.sdk2.inquiry.steps.ui.components.ButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.ESignatureComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputAddressComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCheckboxComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputCheckboxGroupComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputDateComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputInternationalDbComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputPhoneNumberComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.MdocComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.PhoneNumberSnaComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.VerifyPersonaButtonComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData;
import com.jalrador.sdk2.inquiry.ui.UiState;
import com.jalrador.sdk2.inquiry.ui.UiWorkflow$Input;
import com.jalrador.sdk2.inquiry.ui.network.LocationData;
import com.jalrador.sdk2.inquiry.workflows.WorkflowState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/* One callback class shared by several UI handlers; kind selects which one runs. */
public final class UiComponentHandler implements ValueFunction {
    /**
     * Values 0 to 11 have their own case. Any other value falls to default, which expects a
     * RequestResult, a renderer and a Displaying state in first, second and third.
     */
    public final int kind;
    /**
     * first, second and third have no fixed types. Each branch casts them to the types it needs,
     * so building an instance with a kind that does not match its arguments fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last. For example, case 2 builds new UiComponentHandler(eventSink, component,
     * null2Event, 1), which case 1 later reads back as the event sink, the address field and the
     * error callback.
     */
    public UiComponentHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Cases 3 and 6 compare the incoming event with this sentinel using equals to recognise
        // the success outcome before they test for BackEventError.
        Sentinel success = Sentinel.INSTANCE;
        // street2 is not specific to streets. Case 1 falls back to it when the location has no
        // street, and case 2 overwrites it with the SNA check URL when one is present. It is a
        // local variable, so each call starts again from "".
        String street2 = "";
        ButtonComponent action = null;
        // result stays null on paths that end in Assertions.unreachable. In case 5 it also records
        // whether the component is a ButtonComponent.
        Object result = null;
        Done unit = Done.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    VerifyPersonaHandler verifyPersonaHandler = (VerifyPersonaHandler) first;
                    ComponentValueCollector collector = (ComponentValueCollector) second;
                    ArrayList components = (ArrayList) third;
                    VerifyPersonaButtonComponent it2 = (VerifyPersonaButtonComponent) value;
                    // Calling getClass() on a null argument throws NullPointerException, so this
                    // line and the matching calls in the other branches reject null before any
                    // work starts.
                    it2.getClass();
                    // The captured component list is turned into values by the collector at tap
                    // time, not at construction, so edits made after the handler was built are
                    // included.
                    verifyPersonaHandler.onVerified.invoke(it2, collector.collectValues(components));
                    return unit;
                }
            case 1:
                {
                    EventSink this_with = (EventSink) first;
                    UiComponent addressField = (UiComponent) second;
                    FunctionDispatch onError = (FunctionDispatch) third;
                    ActionEvent it3 = (ActionEvent) value;
                    it3.getClass();
                    // The state is read fresh from the sink rather than captured, because the
                    // address lookup finishes later and the screen may have changed in the
                    // meantime.
                    WorkflowState state = this_with.getState();
                    UiState.Displaying currentState;
                    if (state instanceof UiState.Displaying) {
                        currentState = (UiState.Displaying) state;
                    } else {
                        currentState = null;
                    }
                    // Nothing happens if the workflow is no longer displaying, or if no
                    // InputAddressComponent with the same a value, the key case 2 uses as the
                    // address name, is still in the list. A stale result is dropped silently and
                    // unit is still returned.
                    if (currentState != null) {
                        List existingComponents = currentState.a;
                        UiComponent uiComponent = Resolver.find(((InputAddressComponent) addressField).a, existingComponents);
                        InputAddressComponent found;
                        if (uiComponent instanceof InputAddressComponent) {
                            found = (InputAddressComponent) uiComponent;
                        } else {
                            found = null;
                        }
                        if (found != null) {
                            if (it3 instanceof LocationEvent) {
                                Boolean notLoading = Boolean.FALSE;
                                // Each call returns a component that the next call builds on. The
                                // location's b, c, d, e and f values are copied in, with ""
                                // replacing a null street, k and m are cleared to null, and i and
                                // j both receive Boolean.FALSE. Case 8 is the opposite: it sets m
                                // from typed text and passes Boolean.TRUE to j.
                                InputAddressComponent loaded = found.i(notLoading);
                                LocationData responseValue = ((LocationEvent) it3).location;
                                InputAddressComponent locationSet = loaded.f(responseValue.b);
                                String street = responseValue.c;
                                InputAddressComponent locationAdded = locationSet.g(street != null ? street : street2)
                                        .b(responseValue.d).h(responseValue.e)
                                        .c(responseValue.f).k(null).m(null).j(notLoading);
                                // Only the component list is replaced, by swapping found for
                                // locationAdded. The remaining arguments are null or false, and
                                // the trailing 16382 is the same constant case 8 uses for a
                                // single-component swap.
                                this_with.setState(UiState.Displaying.n(currentState,
                                        Resolver.replace(existingComponents, found, locationAdded), null, null,
                                        null, null, null, false, null, null, null, false, 16382));

                                // Push the new values into the fields' text controllers.
                                locationAdded.s.setText(locationAdded.b);
                                // The controllers s, t, w, x and y are the ones whose change
                                // streams case 2 binds for street 1, street 2, city, subdivision
                                // and postal code. Each one receives the matching value just
                                // stored on locationAdded.
                                locationAdded.t.setText(locationAdded.c);
                                locationAdded.w.setText(locationAdded.d);
                                locationAdded.x.setText(locationAdded.e);
                                locationAdded.y.setText(locationAdded.f);
                            } else {
                                // An event that is neither a LocationEvent nor an ErrorEvent goes
                                // to Assertions.unreachable, and this path returns null rather
                                // than unit.
                                if (!(it3 instanceof ErrorEvent)) {
                                    Assertions.unreachable();
                                    return result;
                                }
                                InternalErrorInfo errorValue = ((ErrorEvent) it3).error;
                                // onError is the setOutput dispatch that case 2 builds, so a
                                // failed address lookup reaches AlarmSyncController as an
                                // ErrorResult output instead of changing the displayed state.
                                onError.invoke(new ErrorResult(errorValue));
                            }
                        }
                    }
                    // unit is returned whether or not the state was updated.
                    result = unit;
                    return result;
                }
            case 2:
                {
                    // Binds workers to one rendered component. The instanceof chain is tested in
                    // order and the first match wins, so a component matching several types gets
                    // only the first matching branch's bindings. Phone-number inputs are the one
                    // nested extra, handled inside the TextInput branch.
                    AlarmSyncController this_run = (AlarmSyncController) first;
                    UiWorkflow$Input input = (UiWorkflow$Input) second;
                    UiState rendering = (UiState) third;
                    UiComponent component = (UiComponent) value;

                    component.getClass();

                    ComponentWorkers componentsFactory = this_run.componentsFactory;
                    UiState.Displaying rendering2 = (UiState.Displaying) rendering;
                    EventSink eventSink = this_run.eventSink;
                    // Wraps AlarmSyncController.setOutput as a one-argument callable. It is only
                    // used as the error callback for the kind-1 handler bound to the address
                    // details worker.
                    FunctionDispatch null2Event = new FunctionDispatch(1, this_run, AlarmSyncController.class, "setOutput",
                            "setOutput(Lcom/jalrador/sdk2/inquiry/ui/UiWorkflow$Output;)V", 0, 15);

                    componentsFactory.getClass();
                    input.getClass();
                    // The inquiry id taken from the workflow input is needed only by the
                    // autocomplete and details workers built further down.
                    String inquiryId = input.a;
                    rendering2.getClass();
                    eventSink.getClass();
                    // Every StreamWorker is keyed by the component name, or by the name joined
                    // with a suffix, so one component can have several distinct subscriptions. The
                    // integer passed to ComponentUpdateHandler selects which update it applies.
                    if (component instanceof TextInput) {
                        ChangeStream this_apply = ((TextInput) component).textController().changes;
                        String str = component.getName();
                        eventSink.bind(new StreamWorker(str, this_apply),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 0));

                        // A phone number also has a country selector. Its value stream gets a
                        // second binding, keyed by the component's a joined with ":country", and
                        // handled with kind 2.
                        if (component instanceof InputPhoneNumberComponent) {
                            InputPhoneNumberComponent phoneComponent = (InputPhoneNumberComponent) component;
                            ChangeStream this_apply2 = (ChangeStream) phoneComponent.j.valueChanges;
                            String str2 = StringFormat.concat(phoneComponent.a, ":country");
                            eventSink.bind(new StreamWorker(str2, this_apply2),
                                    new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 2));
                        }

                    } else if (component instanceof SelectInput) {
                        ChangeStream this_apply3 = (ChangeStream) ((SelectInput) component).selectController().valueChanges;
                        String str3 = component.getName();
                        eventSink.bind(new StreamWorker(str3, this_apply3),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 6));

                    } else if (component instanceof CheckboxGroupInput) {
                        ChangeStream this_apply4 = (ChangeStream) ((InputCheckboxGroupComponent) component).f.valueChanges;
                        String str4 = component.getName();
                        eventSink.bind(new StreamWorker(str4, this_apply4),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 7));

                    } else if (component instanceof InputAddressComponent) {
                        // The collapsed-state stream q goes to AddressStateHandler kind 1. The
                        // five text fields go to AddressFieldHandler kinds 0 to 4 in the order
                        // street 1, street 2, city, subdivision, postal code, and each gets its
                        // own key suffix.
                        InputAddressComponent this_apply5 = (InputAddressComponent) component;
                        String name = this_apply5.a;

                        ChangeStream library = this_apply5.q.changes;
                        String str5 = StringFormat.concat(name, "UpdateCollapsedState");
                        eventSink.bind(new StreamWorker(str5, library), new AddressStateHandler(eventSink, component, 1));

                        ChangeStream library2 = this_apply5.s.changes;
                        String str6 = StringFormat.concat(name, "UpdateAddressStreet1");
                        eventSink.bind(new StreamWorker(str6, library2), new AddressFieldHandler(eventSink, component, componentsFactory, 0));

                        ChangeStream library3 = this_apply5.t.changes;
                        String str7 = StringFormat.concat(name, "UpdateAddressStreet2");
                        eventSink.bind(new StreamWorker(str7, library3), new AddressFieldHandler(eventSink, component, componentsFactory, 1));

                        ChangeStream library4 = this_apply5.w.changes;
                        String str8 = StringFormat.concat(name, "UpdateAddressCity");
                        eventSink.bind(new StreamWorker(str8, library4), new AddressFieldHandler(eventSink, component, componentsFactory, 2));

                        ChangeStream library5 = this_apply5.x.changes;
                        String str9 = StringFormat.concat(name, "UpdateAddressSubdivision");
                        eventSink.bind(new StreamWorker(str9, library5), new AddressFieldHandler(eventSink, component, componentsFactory, 3));

                        ChangeStream library6 = this_apply5.y.changes;
                        String str10 = StringFormat.concat(name, "UpdateAddressPostalCode");
                        eventSink.bind(new StreamWorker(str10, library6), new AddressFieldHandler(eventSink, component, componentsFactory, 4));
                        if (component instanceof InputAddressComponent) {
                            InputAddressComponent this_apply6 = (InputAddressComponent) component;
                            // Server-side autocomplete needs the search and details workers.
                            if (this_apply6.i == AddressAutocompleteMode.Server) {
                                String str11 = this_apply6.j;
                                if (str11 != null) {
                                    AutocompleteWorkerFactory cmpFactory = componentsFactory.autocompleteFactory;
                                    cmpFactory.getClass();
                                    inquiryId.getClass();
                                    AutocompleteWorker component2 = new AutocompleteWorker(inquiryId, component, str11, (AddressService) cmpFactory.service);
                                    String str12 = StringJoin.join("autocomplete_", name);
                                    // The autocomplete key is "autocomplete_" joined with the
                                    // name, and its results go to AddressStateHandler kind 0.
                                    eventSink.bind(new KeyedWorker(str12, component2), new AddressStateHandler(eventSink, component, 0));
                                }
                                String str13 = this_apply6.l;
                                if (str13 != null) {
                                    AddressDetailsWorkerFactory cmpFactory2 = componentsFactory.detailsFactory;
                                    cmpFactory2.getClass();
                                    inquiryId.getClass();
                                    AddressDetailsWorker component3 = new AddressDetailsWorker(inquiryId, str13, (AddressService) cmpFactory2.service);
                                    // The details worker is bound without a StreamWorker or
                                    // KeyedWorker wrapper. Its results reach case 1 of this class
                                    // through a new kind-1 instance.
                                    eventSink.bind(component3, new UiComponentHandler(eventSink, component, null2Event, 1));
                                }
                            }
                        }

                    } else if (component instanceof CheckboxInput) {
                        ChangeStream this_apply7 = ((InputCheckboxComponent) component).f.changes;
                        String str14 = component.getName();
                        // Checkbox changes go to ComponentStateHandler kind 4, not to
                        // ComponentUpdateHandler.
                        eventSink.bind(new StreamWorker(str14, this_apply7), new ComponentStateHandler(eventSink, rendering2, component, 4));

                    } else if (component instanceof ControlledComponent) {
                        // Generic controlled components use ComponentUpdateHandler kind 8 with the
                        // plain component name as key.
                        ChangeStream this_apply8 = ((ControlledComponent) component).controller().changes;
                        String str15 = component.getName();
                        eventSink.bind(new StreamWorker(str15, this_apply8),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 8));

                    } else if (component instanceof SignatureInput) {
                        // Signature changes go to ComponentStateHandler kind 5.
                        ChangeStream this_apply9 = (ChangeStream) ((ESignatureComponent) component).e.valueChanges;
                        String str16 = component.getName();
                        eventSink.bind(new StreamWorker(str16, this_apply9), new ComponentStateHandler(eventSink, rendering2, component, 5));

                    } else if (component instanceof DateInput) {
                        // Date inputs expose a ValueStream rather than a ChangeStream, and they
                        // are bound with ComponentUpdateHandler kind 9.
                        ValueStream this_apply10 = (ValueStream) ((InputDateComponent) component).h.dateChanges;
                        String str17 = component.getName();
                        eventSink.bind(new StreamWorker(str17, this_apply10),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 9));

                    } else if (component instanceof GovernmentIdNfcScanComponent) {
                        GovernmentIdNfcScanComponent this_apply11 = (GovernmentIdNfcScanComponent) component;
                        String name2 = this_apply11.a;

                        // An NFC scan component gets five bindings. Card access number, document
                        // number, date of birth and expiration date use update kinds 10, 11, 12
                        // and 1. The q stream is keyed by the bare name and uses
                        // ComponentStateHandler kind 0.
                        ChangeStream library7 = this_apply11.l.changes;
                        String str18 = StringFormat.concat(name2, "UpdateCardAccessNumber");
                        eventSink.bind(new StreamWorker(str18, library7),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 10));

                        ChangeStream library8 = this_apply11.m.changes;
                        String str19 = StringFormat.concat(name2, "UpdateDocumentNumber");
                        eventSink.bind(new StreamWorker(str19, library8),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 11));

                        ValueStream this_apply12 = (ValueStream) this_apply11.n.dateChanges;
                        String str20 = StringFormat.concat(name2, "UpdateDateOfBirth");
                        eventSink.bind(new StreamWorker(str20, this_apply12),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 12));

                        ValueStream this_apply13 = (ValueStream) this_apply11.p.dateChanges;
                        String str21 = StringFormat.concat(name2, "UpdateExpirationDate");
                        eventSink.bind(new StreamWorker(str21, this_apply13),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 1));

                        ChangeStream library9 = this_apply11.q.changes;
                        eventSink.bind(new StreamWorker(name2, library9), new ComponentStateHandler(eventSink, rendering2, component, 0));

                    } else if (component instanceof InputInternationalDbComponent) {
                        InputInternationalDbComponent this_apply14 = (InputInternationalDbComponent) component;
                        String name3 = this_apply14.a;

                        // Country, id type and id value are bound under the ":country", ":idType"
                        // and ":idValue" suffixes, with update kinds 3, 4 and 5.
                        ChangeStream library10 = (ChangeStream) this_apply14.n.valueChanges;
                        String str22 = StringFormat.concat(name3, ":country");
                        eventSink.bind(new StreamWorker(str22, library10),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 3));

                        ChangeStream library11 = (ChangeStream) this_apply14.p.valueChanges;
                        String str23 = StringFormat.concat(name3, ":idType");
                        eventSink.bind(new StreamWorker(str23, library11),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 4));

                        ChangeStream library12 = this_apply14.w.changes;
                        String str24 = StringFormat.concat(name3, ":idValue");
                        eventSink.bind(new StreamWorker(str24, library12),
                                new ComponentUpdateHandler(eventSink, rendering2, component, componentsFactory, 5));

                    } else if (component instanceof MdocComponent) {
                        MdocComponent this_apply15 = (MdocComponent) component;
                        String name4 = this_apply15.a;

                        // The n stream, keyed ":error", goes to ComponentStateHandler kind 1. The
                        // m stream, keyed ":data", goes to kind 2.
                        ChangeStream library13 = this_apply15.n.changes;
                        String str25 = StringFormat.concat(name4, ":error");
                        eventSink.bind(new StreamWorker(str25, library13), new ComponentStateHandler(eventSink, rendering2, component, 1));

                        ChangeStream library14 = this_apply15.m.changes;
                        String str26 = StringFormat.concat(name4, ":data");
                        eventSink.bind(new StreamWorker(str26, library14), new ComponentStateHandler(eventSink, rendering2, component, 2));

                    } else if (component instanceof PhoneNumberSnaComponent) {

                        PhoneNumberSnaComponent phoneNumberSnaComponent = (PhoneNumberSnaComponent) component;
                        PhoneNumberSna.Attributes attributes = phoneNumberSnaComponent.b.getAttributes();
                        // The check URL falls back to "" when either the attributes or the URL
                        // itself is null.
                        if (attributes != null) {
                            String str27 = attributes.getCheckUrl();
                            if (str27 != null) {
                                street2 = str27;
                            }
                        }
                        // The 10 and 30000L arguments are fixed here and are not taken from the
                        // component.
                        SilentNetworkAuthConfig config = new SilentNetworkAuthConfig(street2, 10, 30000L);
                        SnaWorkerFactory cmpFactory3 = componentsFactory.snaFactory;
                        Context context3 = componentsFactory.context;
                        cmpFactory3.getClass();
                        SnaWorker snaWorker = SnaWorkerFactory.create(context3, config);
                        String key = phoneNumberSnaComponent.a;
                        key.getClass();
                        // Unlike the other branches, this ComponentStateHandler takes the
                        // component first and has no kind argument. The worker is keyed by the
                        // component's a.
                        eventSink.bind(new KeyedWorker(key, snaWorker), new ComponentStateHandler(component, eventSink, rendering2));
                    }
                    // A component that matches none of the branches gets no bindings, and unit is
                    // still returned.
                    return unit;
                }
            case 3:
                {
                    // The cast to CreateReusablePersona throws ClassCastException if a different
                    // pending action is captured. finish and createPersonaSheetComponent2 are the
                    // same object read twice.
                    UiState.PendingAction pendingAction = (UiState.PendingAction) first;
                    AlarmSyncController alarmSyncController = (AlarmSyncController) second;
                    UiState.Displaying displaying10 = (UiState.Displaying) third;
                    BackEvent backEvent = (BackEvent) value;
                    backEvent.getClass();

                    UiState.PendingAction.CreateReusablePersona createReusablePersona = (UiState.PendingAction.CreateReusablePersona) pendingAction;
                    CreatePersonaSheetComponent finish = createReusablePersona.a;
                    CreatePersonaSheetComponent createPersonaSheetComponent2 = createReusablePersona.a;

                    // The sheet's d flag is checked first. When it is set, the workflow completes
                    // whatever the event was, even an error.
                    if (finish.d) {
                        alarmSyncController.emitOutput(CompleteResult.INSTANCE);
                    } else if (backEvent.equals(success)) {
                        // A success event swaps the sheet for a copy from
                        // CreatePersonaSheetComponent.a(sheet, null, 207) and uses the 16254
                        // constant.
                        alarmSyncController.updateState(UiState.Displaying.n(displaying10,
                                Resolver.replace(displaying10.a, createPersonaSheetComponent2,
                                        CreatePersonaSheetComponent.a(createPersonaSheetComponent2, null, 207)), null, null, null,
                                null, null, false, null, null, null, false, 16254));
                    } else {
                        if (!(backEvent instanceof BackEventError)) {
                            Assertions.unreachable();
                            return result;
                        }
                        // A network error leaves the component list alone and sets only the
                        // pi2_network_connection_error message, with 16239. Any other error builds
                        // the same state as a success.
                        alarmSyncController.updateState(((BackEventError) backEvent).error instanceof InternalErrorInfo.NetworkErrorInfo
                                ? UiState.Displaying.n(displaying10, null, null,
                                alarmSyncController.context.getString(R.string.pi2_network_connection_error), null, null,
                                null, false, null, null, null, false, 16239)
                                : UiState.Displaying.n(displaying10,
                                Resolver.replace(displaying10.a, createPersonaSheetComponent2,
                                        CreatePersonaSheetComponent.a(createPersonaSheetComponent2, null, 207)), null, null, null,
                                null, null, false, null, null, null, false, 16254));
                    }
                    result = unit;
                    return result;
                }
            case 4:
                {
                    // Starts an NFC scan. The cast to Displaying throws if the captured state is
                    // anything else.
                    com.jalrador.sdk2.inquiry.ui.k renderer = (com.jalrador.sdk2.inquiry.ui.k) first;
                    UiState displaying5 = (UiState) second;
                    RenderScope startData = (RenderScope) third;
                    GovernmentIdNfcScanComponent component5 = (GovernmentIdNfcScanComponent) value;
                    component5.getClass();
                    UiState.Displaying displaying = (UiState.Displaying) displaying5;

                    // k.f receives the displaying components and a LoadingUpdate carrying true
                    // before the action is sent, so the loading marker comes before any scan
                    // result.
                    com.jalrador.sdk2.inquiry.ui.k.f(displaying.a, new LoadingUpdate(true, component5, 1));

                    // The step action is sent through the render context's action sink rather than
                    // applied here. FlowStepLambda carries the component, the constant 22 and the
                    // current displaying state.
                    startData.context.actionSink().send(Lambdas.action(renderer, new FlowStepLambda(component5, 22, displaying)));

                    return unit;
                }
            case 5:
                {
                    // Opens the persona sheet from a tapped component. The state is stored in the
                    // StateUpdater instead of being returned.
                    UiState rendering7 = (UiState) first;
                    CreatePersonaSheetComponent field3 = (CreatePersonaSheetComponent) second;
                    UiComponent component6 = (UiComponent) third;
                    StateUpdater statehodler = (StateUpdater) value;
                    statehodler.getClass();
                    UiState.Displaying rendering6 = (UiState.Displaying) rendering7;
                    List components = rendering6.a;
                    // Only a ButtonComponent gets l(true), and the return value of l is not used.
                    // For any other component, result stays null and the call is skipped.
                    if (component6 instanceof ButtonComponent) {
                        action = (ButtonComponent) component6;
                        result = action;
                    }
                    if (result != null) {
                        action.l(true);
                    }
                    // The sheet is replaced using PersonaSheetHelper.update, which receives the
                    // tapped component twice. The new pending action CreateReusablePersona(field3)
                    // is the one that cases 3 and 6 later cast back.
                    statehodler.state = UiState.Displaying.n(rendering6,
                            Resolver.replace(components, field3, PersonaSheetHelper.update(field3, component6, component6)), null, null,
                            null, null, new UiState.PendingAction.CreateReusablePersona(field3), false, null, null, null, false,
                            16254);
                    return unit;
                }
            case 6:
                {
                    // Makes the same three-way decision as case 3 but returns an action built on
                    // the renderer instead of applying state. The d check again comes before the
                    // event outcome. On the unreachable path the result is null.
                    UiState.PendingAction pendingAction = (UiState.PendingAction) first;
                    com.jalrador.sdk2.inquiry.ui.k renderer = (com.jalrador.sdk2.inquiry.ui.k) second;
                    UiState.Displaying displaying = (UiState.Displaying) third;
                    BackEvent backEvent = (BackEvent) value;
                    backEvent.getClass();
                    if (((UiState.PendingAction.CreateReusablePersona) pendingAction).a.d) {
                        result = Lambdas.action(renderer, new StateLambda(25));
                    } else if (backEvent.equals(success)) {
                        result = Lambdas.action(renderer, new FlowStepLambda(displaying, 27, pendingAction));
                    } else if (backEvent instanceof BackEventError) {
                        // The error lambda receives the event, the state, the renderer and the
                        // pending action, so it can branch on the error itself.
                        result = Lambdas.action(renderer, new PersonaErrorLambda(backEvent, displaying, renderer, pendingAction));
                    } else {
                        Assertions.unreachable();
                    }
                    return result;
                }
            case 7:
                {
                    UiState rendering4 = (UiState) first;
                    Map map = (Map) second;
                    UiComponent component7 = (UiComponent) third;
                    StateUpdater updater = (StateUpdater) value;
                    updater.getClass();
                    // Only the boolean flag, set to true, the map and the component are supplied.
                    // All list, message and pending-action arguments are left null, and the
                    // trailing constant is 12735.
                    updater.state = UiState.Displaying.n((UiState.Displaying) rendering4, null, null, null, null, null, null, true,
                            map, component7, null, false, 12735);
                    return unit;
                }
            case 8:
                {
                    UiState rendering4 = (UiState) first;
                    InputAddressComponent field2 = (InputAddressComponent) second;
                    String text = (String) third;
                    StateUpdater updater = (StateUpdater) value;
                    updater.getClass();
                    UiState.Displaying displaying6 = (UiState.Displaying) rendering4;
                    // Typed address text is written through m, and j receives Boolean.TRUE. Case 1
                    // resets both when a location arrives.
                    updater.state = UiState.Displaying.n(displaying6,
                            Resolver.replace(displaying6.a, field2, field2.m(text).j(Boolean.TRUE)), null, null, null, null,
                            null, false, null, null, null, false, 16382);
                    return unit;
                }
            case 9:
                {
                    UiState rendering4 = (UiState) first;
                    VerifyPersonaButtonComponent verifyButton = (VerifyPersonaButtonComponent) second;
                    Map map = (Map) third;
                    StateUpdater updater = (StateUpdater) value;
                    updater.getClass();
                    // Records a VerifyReusablePersona pending action holding the button and the
                    // map, and leaves the components as they are.
                    updater.state = UiState.Displaying.n((UiState.Displaying) rendering4, null, null, null, null, null,
                            new UiState.PendingAction.VerifyReusablePersona(verifyButton, map), false, null, null, null,
                            false, 16255);
                    return unit;
                }
            case 10:
                {
                    UiState.Displaying.NfcScan scan = (UiState.Displaying.NfcScan) first;
                    GovernmentIdNfcScanComponent nfcComponent = (GovernmentIdNfcScanComponent) second;
                    UiState.Displaying displaying = (UiState.Displaying) third;
                    StateUpdater updater = (StateUpdater) value;
                    updater.getClass();
                    // The error is attached to the component name taken from the scan's own
                    // component, scan.a.a, not from nfcComponent.
                    String componentName = scan.a.a;
                    GovernmentIdNfcScan.Attributes attributes = nfcComponent.b.getAttributes();
                    String scanDocumentError;
                    // The assignment inside the condition reads the configured message. A missing
                    // attributes object or a null message both end up as "", so the error entry is
                    // never built with null.
                    if (attributes == null || (scanDocumentError = attributes.getScanDocumentError()) == null) {
                        scanDocumentError = "";
                    }
                    // The second argument is a one-element error list, with "" as the middle field
                    // of the error. The 16347 constant goes with it.
                    updater.state = UiState.Displaying.n(displaying, null,
                            ListUtils.listOf(new UiComponentError.UiInputComponentError(componentName, "", scanDocumentError)), null, null,
                            null, null, false, null, null, null, false, 16347);
                    return unit;
                }
            case 11:
                {
                    PassportNfcReaderOutput output = (PassportNfcReaderOutput) first;
                    UiState.Displaying displaying = (UiState.Displaying) second;
                    UiState.Displaying.NfcScan scan = (UiState.Displaying.NfcScan) third;
                    StateUpdater updater = (StateUpdater) value;
                    updater.getClass();
                    // The current state is read from the updater rather than from the captured
                    // displaying, so any change made while the scan ran is kept.
                    Object current = updater.state;
                    UiState.Displaying currentDisplaying;
                    if (current instanceof UiState.Displaying) {
                        currentDisplaying = (UiState.Displaying) current;
                    } else {
                        currentDisplaying = null;
                    }
                    if (currentDisplaying != null) {
                        List components = currentDisplaying.a;
                        NfcScanMatcher matcher = new NfcScanMatcher(scan, 1);
                        // Finds the first NFC scan component in the current list that
                        // NfcScanMatcher accepts for this scan. If there is none, or the state is
                        // not Displaying, nothing is changed.
                        GovernmentIdNfcScanComponent nfcComponent = (GovernmentIdNfcScanComponent) TypedComponents.findFirst(components,
                                ClassRefs.INSTANCE.classRef(GovernmentIdNfcScanComponent.class), matcher);
                        if (nfcComponent != null) {
                            ValueController controller = nfcComponent.q;
                            // The cast to Success throws ClassCastException for any other reader
                            // output, so this handler must be used only with a successful read.
                            PassportNfcReaderOutput.Success successOutput = (PassportNfcReaderOutput.Success) output;
                            Uri firstUri = successOutput.a;
                            Uri secondUri = successOutput.b;
                            Uri thirdUri = successOutput.c;
                            NfcExtraData extraData = successOutput.d;
                            GovernmentIdNfcData data = new GovernmentIdNfcData(firstUri, secondUri, thirdUri, extraData);
                            MutableValue holder = controller.value;
                            holder.getClass();
                            // The three URIs and the extra data are packed into
                            // GovernmentIdNfcData and written into the q controller's value holder
                            // before the new state is set.
                            holder.update(null, data);
                            // ui.b.a builds the state from the updated displaying state and the
                            // output's e value.
                            updater.state = com.jalrador.sdk2.inquiry.ui.b.a(currentDisplaying, successOutput.e);
                        }
                    }
                    return unit;
                }
            default:
                {
                    RequestResult requestResult = (RequestResult) first;
                    com.jalrador.sdk2.inquiry.ui.k renderer = (com.jalrador.sdk2.inquiry.ui.k) second;
                    UiState.Displaying displaying = (UiState.Displaying) third;
                    StateUpdater updater = (StateUpdater) value;
                    updater.getClass();
                    // The cast to RequestFailure throws for any other result. A network error sets
                    // only the connection-error message with 16239. Any other failure keeps
                    // everything else and uses 16255, the constant case 9 also uses.
                    updater.state = ((RequestFailure) requestResult).error instanceof InternalErrorInfo.NetworkErrorInfo
                            ? UiState.Displaying.n(displaying, null, null,
                            renderer.a.getString(R.string.pi2_network_connection_error), null, null, null, false, null, null,
                            null, false, 16239)
                            : UiState.Displaying.n(displaying, null, null, null, null, null, null, false, null, null,
                            null, false, 16255);
                    return unit;
                }
        }
    }
}
