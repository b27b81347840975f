/*
 * Routes one-argument calls to many unrelated UI, navigation, serialization and Compose
 * behaviours, picking the behaviour from a numeric kind fixed at construction. Each instance holds
 * a target object and a kind, and invoke casts the target and the argument to the types that
 * branch expects before acting on them. Most branches do their work through side effects such as
 * navigating, changing views or updating state, and then return UnitResult.INSTANCE. Others build
 * and return a value, such as a view-model provider factory, a content factory, a string or a
 * Boolean.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment
import com.welsarix.duomobile.ui.push.PushDenialFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.journeyapps.barcodescanner.BarcodeView
import com.jalrador.sdk2.inquiry.integration.IntegrationWorkflow
import com.jalrador.sdk2.inquiry.integration.fragment.IntegrationStepFragment
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle
import com.jalrador.sdk2.inquiry.permissions.permissionRequest.PermissionRequestFragment
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import java.util.concurrent.CancellationException

/**
 * Casts fail with ClassCastException when target or p1 does not match the kind's expected type, so
 * each creator must pair a kind with the matching target. Any kind outside 0 to 28, negatives
 * included, falls through to the reconnect branch.
 */
class DispatchingFunction2(val target: Any?, val kind: Int) : SingleArgFunction {

    /**
     * The extra argument is not stored, so this builds the same instance as the two-argument
     * constructor.
     */
    constructor(target: Any?, kind: Int, extra: Any?) : this(target, kind)

    /**
     * Fixes kind at 16, the branch that fills a lazy list from the model's two sections.
     */
    constructor(model: SectionedListModel) : this(model, 16)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val binding = target as BottomAnchoredViews
            // The insets are read from the snapshot's implementation and only their bottom value
            // is used below.
            val insets = (p1 as WindowInsetsSnapshot).impl.insetsOf(7)
            val view = binding.anchoredView
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            val safeInset = insets.bottom.toDouble()
            // The margin is 16 times density, plus the bottom inset, truncated by toInt. For
            // example, density 2.0 with an inset of 48 px gives 32 + 48 = 80.
            params.bottomMargin = (16.0 * DisplayDefaults.metrics.density + safeInset).toInt()
            view.layoutParams = params
            UnitResult.INSTANCE
        }
        1 -> {
            target as IntegrationStepFragment
            val owner = p1 as ViewModelOwner
            // The assisted factory comes from the fragment's component provider, and the result
            // combines it with the owner that p1 supplies.
            val factory = target.X0
            val assistedFactory = factory.component.provider.instance as IntegrationViewModelAssistedFactory
            IntegrationViewModelProviderFactory(owner, assistedFactory)
        }
        2 -> {
            target as IntegrationWorkflow.State.Starting
            val updater = p1 as WorkflowStateUpdater
            // The target is only type-checked; the new state is always a fresh Starting with a
            // null argument, followed by a single start output.
            updater.state = IntegrationWorkflow.State.Starting(null)
            updater.setOutput(IntegrationStartOutput.INSTANCE)
            UnitResult.INSTANCE
        }
        3 -> {
            target as ThirdPartyEnrollmentModel
            val navController = p1 as NavHandle
            val backStack = navController.controller
            if (target.isThirdPartyLinked) {
                navController.navigate(
                    R.id.enrollment_third_party_linked,
                    ThirdPartyLinkedArgs().toBundle(),
                    null
                )
            } else {
                // getBackStackEntry acts as a presence check: if it throws, the accounts
                // destination is not on the stack. Popping with inclusive false leaves that
                // destination on top; otherwise the catch navigates to it fresh.
                try {
                    backStack.getBackStackEntry(R.id.nav_accounts)
                    backStack.popBackStack(R.id.nav_accounts, false)
                } catch (e: Exception) {
                    val bundle = Bundle()
                    bundle.putString("scroll_to_account", null)
                    bundle.putBoolean("should_prompt_for_review", false)
                    navController.navigate(R.id.action_nav_to_accounts, bundle, null)
                }
            }
            UnitResult.INSTANCE
        }
        4 -> {
            val source = target as PrimaryContentSource
            p1 as CreationScope
            // Kinds 4 and 5 differ only in the source type and the factory index passed, 8 or 10.
            IndexedFactory(source, 8)
        }
        5 -> {
            val source = target as SecondaryContentSource
            p1 as CreationScope
            IndexedFactory(source, 10)
        }
        6 -> {
            val state = target as LazyScrollState
            // The drag delta is negated on entry and the consumed amount is negated again on
            // return, so callers see consumption in their own sign convention.
            var p = -(p1 as Float)
            var consumed = 0f

            // The drag is ignored, and 0 is returned, when it points toward an edge the list
            // cannot scroll past.
            if ((!(p < 0f) || state.canScrollForward()) && (!(p > 0f) || state.canScrollBackward())) {
                // Calls are expected to leave pendingScroll within 0.5 in magnitude, so anything
                // larger on entry is reported.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    ComposeChecks.reportIllegalState("entered drag with non-zero pending scroll")
                }
                state.hasScrolled = true
                state.pendingScroll += p
                if (Math.abs(state.pendingScroll) > 0.5f) {
                    val pending = state.pendingScroll
                    // Only whole pixels can be applied, so pending is rounded; a sub-pixel
                    // remainder stays in pendingScroll for the next drag.
                    val roundedOffset = Math.round(pending)
                    val measured = (state.layoutResultState.value as ScrollLayoutResult)
                        .tryApplyScroll(roundedOffset, !state.hasLookahead)
                    // The scroll only applies without remeasuring when the approach result accepts it as well.
                    var result: ScrollLayoutResult? = null
                    if (measured != null) {
                        val approach = state.approachResult
                        if (approach != null) {
                            val approachApplied = approach.tryApplyScroll(roundedOffset, true)
                            if (approachApplied != null) {
                                state.approachResult = approachApplied
                                result = measured
                            }
                        } else {
                            result = measured
                        }
                    }
                    if (result != null) {
                        state.applyResult(result, state.hasLookahead, true)
                        state.scrollEvents.setValue(UnitResult.INSTANCE)
                        // The amount reported is how far pendingScroll fell during the apply step,
                        // measured against the value saved before it.
                        state.onScrolled(pending - state.pendingScroll, result)
                    } else {
                        state.remeasurement?.forceRemeasure()
                        state.onScrolled(pending - state.pendingScroll, state.currentResult())
                    }
                }
                // Any remainder above 0.5 counts as unconsumed. For example, if p is 10.3 and
                // pendingScroll ends at 0.3, the full 10.3 is consumed and -10.3 is returned. If
                // pendingScroll stays at 10.3, consumed is 0 and pendingScroll is reset to 0.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    p -= state.pendingScroll
                    state.pendingScroll = 0f
                }
                consumed = p
            }

            -consumed
        }
        7 -> {
            val flow = target as ValueFilter?
            if (flow != null) flow.test(p1) else true
        }
        8 -> {
            val capture = target as SelfieState.FinalizeLocalVideoCapture
            val ss = p1 as WorkflowStateUpdater
            val current = ss.state
            val currentCapture = current as? SelfieState.FinalizeLocalVideoCapture
            // The state changes only while the current state is still a finalize-capture state
            // with d set; otherwise the updater is left as it is.
            if (currentCapture != null && currentCapture.d) {
                ss.state = com.jalrador.sdk2.inquiry.selfie.i0.e(
                    ss, currentCapture.p(), null, capture.e, capture.f,
                    com.jalrador.sdk2.inquiry.selfie.i0.a(ss, false)
                )
            }
            UnitResult.INSTANCE
        }
        // Delegates the integer lookup and returns its result unchanged.
        9 -> (target as IntLookup).valueFor(p1 as Int)
        10 -> {
            val fragment = target as MultiStateLoadingDialogFragment
            val state = p1 as LoadingStateText
            val titleView = fragment.binding!!.primaryView as TextView
            val titleRes = state.primaryText
            // A resource id of 0 means no text, so the view is hidden with GONE rather than left
            // showing old text. The binding must be non-null, meaning the dialog's views exist, or
            // the !! throws.
            if (titleRes != 0) {
                titleView.setText(titleRes)
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            val messageView = fragment.binding!!.secondaryView as TextView
            val messageRes = state.secondaryText
            if (messageRes != 0) {
                messageView.setText(messageRes)
                messageView.visibility = View.VISIBLE
            } else {
                messageView.visibility = View.GONE
            }
            UnitResult.INSTANCE
        }
        11 -> {
            val lock = target as ReleasableLock
            p1 as Throwable?
            lock.release(null)
            UnitResult.INSTANCE
        }
        12 -> {
            val navController = target as NavigatingFragment
            val block = p1 as SingleArgFunction
            val navHandle = FragmentNavigation.navHandleOf(navController)
            navController.x()
            // NavigationGuard.handlingEvent is a process-wide flag that rejects a second
            // navigation block while one is running. The finally clears it even when the block
            // throws, so one failure does not block later events.
            if (!NavigationGuard.handlingEvent) {
                NavigationGuard.handlingEvent = true
                try {
                    block.invoke(navHandle)
                } finally {
                    NavigationGuard.handlingEvent = false
                }
                UnitResult.INSTANCE
            } else {
                IllegalStates.fail(
                    "\n        A second nav event came in while the first was being handled,\n        possibly from an onDestinationChangedListener or other\n        synchronous listener.  This is error prone. If the first event's \n        block has multiple navigation calls, they will interleave \n        with the second's.\n        \n        E.g., setGraph -> navigateA could be interrupted like so:\n        setGraph -> navigateB -> navigateA.\n    "
                )
                null
            }
        }
        13 -> {
            (target as TextCallback).invoke(p1 as String)
            UnitResult.INSTANCE
        }
        14 -> {
            val source = target as AnnotatedSource
            val builder = p1 as DescriptorElementsBuilder
            // Copies the source's annotations onto the descriptor builder and adds no elements.
            builder.annotations = source.annotations
            UnitResult.INSTANCE
        }
        15 -> {
            target as BottomSheetScreen
            val girth = p1 as BottomSheetViews
            val sheetWidth = girth.sheet

            val behavior = BottomSheetBehavior.from(sheetWidth)
            val callback = ScreenCallback(target, 1)
            val sheetHeightContainer = girth.scrim
            // Binds the behavior, this screen's callback, the sheet and the scrim together; a
            // click on the scrim is handled by the behavior listener added below.
            BottomSheetSetup.attach(behavior, callback, sheetWidth, null, sheetHeightContainer)

            val collapseLink = girth.root
            collapseLink.addOnAttachStateChangeListener(BehaviorAttachListener(behavior, 7))

            sheetWidth.setOnClickListener(SheetClickListener())
            sheetHeightContainer.setOnClickListener(BehaviorClickListener(behavior, 5))

            val style: StepStyle? = target.styles
            val backgroundColorValue = style?.getBackgroundColorValue()
            // The step style's background color wins. When there is no style, or it has no color
            // value, the theme's colorSurface is resolved from the root view's context.
            val backgroundColor: Int = if (style != null && backgroundColorValue != null) {
                backgroundColorValue
            } else {
                val context: Context = collapseLink.context
                ThemeColors.resolve(context, R.attr.colorSurface)
            }
            // The chosen color is stored as a tag on the root view rather than applied to it here.
            collapseLink.setTag(R.id.pi2_background_color_hint, backgroundColor)

            ScreenContent(target, 2, girth)
        }
        16 -> {
            target as SectionedListModel
            val innerPadding = p1 as LazyContentScope
            (target.firstSection.value as List<*>?)?.let { stories ->
                LazyContentScope.addItem(
                    innerPadding,
                    ComposableContent(SectionHeaderContent(11), true, -1260353012)
                )
                innerPadding.intervals.add(
                    stories.size,
                    ItemInterval(
                        null,
                        ItemTypeProvider(0, stories),
                        ComposableContent(ItemContentProvider(0, stories), true, 802480018)
                    )
                )
            }
            (target.secondSection.value as List<*>?)?.let { ads ->
                LazyContentScope.addItem(
                    innerPadding,
                    ComposableContent(SectionHeaderContent(12), true, -178549707)
                )
                innerPadding.intervals.add(
                    ads.size,
                    ItemInterval(
                        null,
                        ItemTypeProvider(1, ads),
                        ComposableContent(ItemContentProvider(1, ads), true, 802480018)
                    )
                )
            }

            // The footer and the bottom spacer are always appended last, even when both sections
            // are null.
            LazyContentScope.addItem(
                innerPadding,
                ComposableContent(ListFooterContent(target, 10), true, -1808978471)
            )
            LazyContentScope.addItem(innerPadding, ListSpacers.bottom)
            UnitResult.INSTANCE
        }
        17 -> {
            target as PageDragHandler
            val f = p1 as Float

            val groupSize = target.pager
            // A zero page size gives an offset of 0, so the pager stays on its current page. For
            // example, a drag of 2000 with a page size of 1000 moves two pages from the current
            // page, and clampPage limits the result.
            val offset = if (groupSize.pageSize() != 0) f / groupSize.pageSize()
            else 0f

            val offsetDelta = RoundingMath.roundToInt(offset)
            val newOffset = groupSize.clampPage(groupSize.currentPage() + offsetDelta)
            groupSize.targetPage.update(newOffset)
            UnitResult.INSTANCE
        }
        18 -> {
            val fragment = target as PermissionRequestFragment
            val owner = p1 as ViewModelOwner
            val factory = fragment.Y0
            val assistedFactory = factory.component.provider.instance as PermissionRequestViewModelAssistedFactory
            PermissionRequestViewModelProviderFactory(owner, assistedFactory)
        }
        19 -> {
            target as DescriptorInfo
            val kind = p1 as Int
            "${target.elementName(kind)}: ${target.elementDescriptor(kind).serialName()}"
        }
        20 -> {
            target as PolymorphicSource
            val builder = p1 as DescriptorElementsBuilder
            // The polymorphic descriptor has two elements: a text "type" and a "value" whose
            // serial name wraps the base class name.
            DescriptorElementsBuilder.element(builder, "type", BuiltinDescriptors.text)
            val serialName = "kotlinx.serialization.Polymorphic<" + target.baseClass.className() + ">"
            val polymorphicKind = OpenPolymorphism.INSTANCE
            val typeParameters = arrayOf<DescriptorInfo>()
            if (!TextChecks.isBlank(serialName)) {
                if (polymorphicKind !== ClassStructure.INSTANCE) {
                    val valueBuilder = DescriptorElementsBuilder(serialName)
                    // valueBuilder gets no elements, so the value descriptor is built with an
                    // element count of 0 and no type parameters.
                    DescriptorElementsBuilder.element(
                        builder,
                        "value",
                        BuiltDescriptor(
                            serialName,
                            polymorphicKind,
                            valueBuilder.elementNames.size,
                            ArrayConversions.toList(typeParameters),
                            valueBuilder
                        )
                    )
                    builder.annotations = EmptyListValue.INSTANCE
                    UnitResult.INSTANCE
                } else {
                    IllegalStates.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                    null
                }
            } else {
                IllegalStates.fail("Blank serial names are prohibited")
                null
            }
        }
        21 -> {
            target as PushDenialFragment
            (p1 as SingleArgFunction).invoke(FragmentNavigation.navHandleOf(target))
            UnitResult.INSTANCE
        }
        22 -> {
            (p1 as Context)
            // The context is only type-checked; the existing BarcodeView is returned as it is.
            target as BarcodeView
        }
        23 -> {
            val rd = target as QrCodeScreenModel
            val navController = p1 as NavHandle
            val isSupportTabFlow = QrCodeEvent(RestoreEventType.IR_QR_CODE_TIMEOUT)
            // The timeout event is tracked before navigating. Popping with inclusive true also
            // removes the QR code graph itself.
            rd.events.track(rd, isSupportTabFlow)
            navController.popBackStack(R.id.ir_qr_code_navigation, true)
            UnitResult.INSTANCE
        }
        24 -> {
            val field = target as TextFieldState
            val text = (p1 as TextEdit).text
            field.text = text
            UnitResult.INSTANCE
        }
        25 -> {
            (target as ValueSink).accept(p1)
            UnitResult.INSTANCE
        }
        26 -> {
            val recomposer = target as RecomposerCore
            val throwable = p1 as Throwable?
            val cancellation: CancellationException =
                CancellationFactory.create("Recomposer effect job completed", throwable)
            // The whole shutdown decision runs under stateLock, so the phase and the job fields
            // change together.
            synchronized(recomposer.stateLock) {
                val runner = recomposer.runnerJob
                // While a runner job exists, the phase only moves to ShuttingDown and the job is
                // cancelled with a cause that carries the original throwable. The completion
                // callback registered on the runner handles what follows.
                if (runner != null) {
                    recomposer.phaseFlow.updateState(null, RecomposerPhase.ShuttingDown)
                    runner.cancel(cancellation)
                    recomposer.pendingContinuation = null
                    runner.invokeOnCompletion(CompletionCallback(recomposer, 19, throwable))
                } else {
                    // Without a runner, the cancellation becomes the close cause and the phase
                    // goes straight to ShutDown.
                    recomposer.closeCause = cancellation
                    recomposer.phaseFlow.updateState(null, RecomposerPhase.ShutDown)
                }
            }
            UnitResult.INSTANCE
        }
        27 -> {
            (target as ScopeObserver).observe(p1 as ObservedScope)
            UnitResult.INSTANCE
        }
        28 -> {
            val dsm = target as RestoreCompletionModel
            val navController = p1 as NavHandle
            // Connecting more accounts takes priority over an existing backup. The screen gets the
            // same string for both title and description.
            if (dsm.shouldConnectMoreAccounts) {
                val bundle = Bundle()
                bundle.putInt("titleStringId", R.string.title_restore_connect_more_accounts)
                bundle.putInt("descriptionStringId", R.string.title_restore_connect_more_accounts)
                bundle.putInt("buttonLabelStringId", R.string.btn_restore_connect_more_accounts)
                bundle.putInt("illustrationDrawableId", R.drawable.ill_set_password)
                navController.navigate(R.id.action_continue_to_connect_more_accounts, bundle, null)
            } else if (dsm.backupAlreadyExists) {
                // A null email is sent as an empty string.
                val email = dsm.accountModel.email.value as String? ?: ""
                val bundle = Bundle()
                bundle.putString("email", email)
                bundle.putBoolean("backupAndAccountAlreadyExist", true)
                bundle.putBoolean("didCreateAccount", false)
                navController.navigate(R.id.action_proceed_to_set_password_instructions, bundle, null)
            } else {
                val bundle = Bundle()
                bundle.putString("scroll_to_account", null)
                bundle.putBoolean("should_prompt_for_review", false)
                navController.navigate(R.id.action_nav_to_accounts, bundle, null)
            }
            UnitResult.INSTANCE
        }
        else -> {
            target as ReconnectModel
            val navController = p1 as NavHandle
            // A reconnectable account goes to the admin or the regular reconnect screen, each
            // given its pkey. Any other account goes to the helpdesk screen with an empty bundle.
            if (target.canReconnect) {
                val isAdmin = target.isAdminAccount
                val pkey = target.accountKey
                if (isAdmin) {
                    val bundle = Bundle()
                    bundle.putString("pkey", pkey)
                    navController.navigate(R.id.action_to_reconnect_admin_account, bundle, null)
                } else {
                    val bundle = Bundle()
                    bundle.putString("pkey", pkey)
                    navController.navigate(R.id.action_to_reconnect_duo_account, bundle, null)
                }
            } else {
                navController.navigate(
                    R.id.action_to_call_helpdesk,
                    BundleFactory.fromPairs(*arrayOf<KeyValuePair>()),
                    null
                )
            }
            UnitResult.INSTANCE
        }
    }
}
