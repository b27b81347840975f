/*
 * Packs many small two-argument callbacks into one Function2 and picks the body to run by classId.
 * Each instance holds two objects, first and second, set at construction, and invoke casts them
 * and its two arguments to the types the chosen branch expects, so the objects passed in must
 * match that branch. Most branches are Compose content lambdas: arg1 is the Composer and arg2 the
 * changed-flags int, and each branch either draws or skips. The other branches do work outside
 * drawing: routing events, a measure step, a float step, text-classification actions, a signature
 * result, and notification navigation that returns a log message string instead of Unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountItemViewModel;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.add_account.HeadBackToAppFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAlmostThereFragment;
import com.welsarix.duomobile.ui.identity_verification.IdentityVerificationFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.wearable.WearableEnablementFragment;
import com.jalrador.sdk2.inquiry.steps.ui.components.ESignatureComponent;
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves many callback shapes. The only state is the three final fields, so an instance
 * always runs the same branch with the same captured objects for its whole life.
 */
public final class SwitchLambda implements Function2 {
   /**
    * Selects the switch branch in invoke. The values 0 to 27 have their own branches, and any
    * other value falls to the default branch, which draws the wear setup route.
    */
   public final int classId;
   /**
    * First captured object. Its type depends on classId, so a mismatch shows up only as a
    * ClassCastException when invoke runs.
    */
   public final Object first;
   /**
    * Second captured object, cast per branch like first. In several branches it is the view or
    * fragment that the first object works with.
    */
   public final Object second;

   /**
    * The flags argument is not stored. Only classId and the two objects decide what invoke does.
    */
   public SwitchLambda(Object first, Object second, int flags, int classId) {
      this.classId = classId;
      this.first = first;
      this.second = second;
   }

   /**
    * Same fields as the other constructor, but classId sits between the two objects in the
    * argument list. Callers must keep that order in mind when they build an instance.
    */
   public SwitchLambda(Object first, int classId, Object second) {
      this.classId = classId;
      this.first = first;
      this.second = second;
   }

   /**
    * Runs the branch for classId. Composable branches return Unit.INSTANCE. The measure branch
    * returns the factory's result. The notification branches return a message string, or null on
    * their early exits.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Every case returns from inside its block, so no branch falls through into the next one.
      switch(this.classId) {
         case 0: {
            AccountListFragment fragment = (AccountListFragment)this.first;
            StateHolder ctaState = (StateHolder)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            // Draws only when shouldExecute reports that this group must recompose, based on the
            // low bit of changed and whether its low two bits differ from 2. Otherwise
            // skipToGroupEnd keeps the earlier output.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The nav controller comes from the fragment's provider and is evaluated on each
               // recomposition, together with the current CTA state value and the accounts from
               // the fragment's view model.
               AccountListComposables.CtaStateHost((NavigationController)fragment.navControllerProvider.invoke(fragment), (CtaState)ctaState.getValue(), fragment.getAccountsViewModel().accounts, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Draws two buttons stacked one after the other. Each button's click handler is wrapped
         // from one of the two captured request callbacks.
         case 1: {
            RequestCallback transferCallback = (RequestCallback)this.first;
            RequestCallback receiveCallback = (RequestCallback)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Modifier transferModifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F);
               // Remembered values are read by slot position in call order. The transfer lookup
               // must therefore stay before the receive lookup, or each button would get the
               // other's cached action.
               boolean transferChanged = composer.changed(transferCallback);
               Object transferAction = composer.rememberedValue();
               // A new action is built when the callback has changed or the slot still holds the
               // empty sentinel, that is, on first composition. Otherwise the cached instance is
               // reused, so the button sees a stable lambda.
               if (transferChanged || transferAction == DuoComposeHelpers.DEFAULT_CONFIG) {
                  transferAction = new ActionLambda(transferCallback, 0);
                  composer.updateRememberedValue(transferAction);
               }

               AlertButton.show(transferModifier, null, "Transfer to new phone", (Function0)transferAction, false, false, false, null, composer, 390, 498);
               Modifier receiveModifier = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0F);
               boolean receiveChanged = composer.changed(receiveCallback);
               Object receiveAction = composer.rememberedValue();
               // Same remember rule as the transfer button, keyed on the receive callback. The two
               // ActionLambda instances differ in the tag passed with the callback.
               if (receiveChanged || receiveAction == DuoComposeHelpers.DEFAULT_CONFIG) {
                  receiveAction = new ActionLambda(receiveCallback, 1);
                  composer.updateRememberedValue(receiveAction);
               }

               Function0 onReceive = (Function0)receiveAction;
               AlertButton.show(receiveModifier, ButtonStyle.SECONDARY, "Receive from old phone", onReceive, false, false, false, null, composer, 438, 496);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // A restart-style wrapper. It ignores arg2, calls the target composable again with the
         // captured click handler and label, and passes freshly updated changed flags.
         case 2: {
            Function1 onClick = (Function1)this.first;
            String label = (String)this.second;
            Composer composer = (Composer)arg1;
            AddAccountComposables.addOtherAccountButton(onClick, label, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         // Another restart wrapper. It redraws the auto-restore screen with the captured modifier
         // and view model.
         case 3: {
            Modifier modifier = (Modifier)this.first;
            ToggleViewModel viewModel = (ToggleViewModel)this.second;
            Composer composer = (Composer)arg1;
            AutoRestoreComposables.AutoRestoreScreen(modifier, viewModel, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         case 4: {
            Modifier modifier = (Modifier)this.first;
            Function1 onToggle = (Function1)this.second;
            Composer composer = (Composer)arg1;
            // The argument order differs from the other wrappers: flags and composer come first,
            // then the toggle callback and the modifier.
            ToggleRows.drawToggleRow(ChangedFlags.update(1), composer, onToggle, modifier);
            return Unit.INSTANCE;
         }
         // An event router, not a composable. arg1 is an index used only for logging, and arg2 is
         // routed by its runtime type.
         case 5: {
            EventHandler handler = (EventHandler)this.first;
            LoggingState loggingState = (LoggingState)this.second;
            int index = (Integer)arg1;
            // Commands go straight to the handler's event sink and are not logged.
            if (arg2 instanceof EventCommand) {
               EventCommand command = (EventCommand)arg2;
               ((EventSink)handler.eventSink).dispatch(command);
            } else if (arg2 instanceof ReceivedEvent) {
               ReceivedEvent event = (ReceivedEvent)arg2;
               // Received events whose payload is an ErrorPayload are dropped. They are neither
               // logged nor handled. Every other received event is logged first, then handled.
               if (!(event.payload instanceof ErrorPayload)) {
                  EventLogger.logEvent(loggingState, index, arg2);
                  handler.handle(event);
               }
            } else if (arg2 instanceof DispatchState) {
               EventLogger.logEvent(loggingState, index, arg2);
               ((DispatchState)arg2).release();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            ProgressComposables progress = (ProgressComposables)this.first;
            ProgressState state = (ProgressState)this.second;
            Composer composer = (Composer)arg1;
            progress.drawProgress(state, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         case 7: {
            LayoutSpec spec = (LayoutSpec)this.first;
            ComposableContent content = (ComposableContent)this.second;
            Composer composer = (Composer)arg1;
            // Unlike most wrappers here, the flags passed on are updated from 49 rather than 1.
            LayoutComposables.drawLayout(spec, content, composer, ChangedFlags.update(49));
            return Unit.INSTANCE;
         }
         case 8: {
            ButtonSpec spec = (ButtonSpec)this.first;
            ButtonState state = (ButtonState)this.second;
            Composer composer = (Composer)arg1;
            ButtonComposables.drawButton(spec, state, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         // Combines the captured list and collection through the composer. Like the other
         // wrappers, it drops arg2 and passes updated flags.
         case 9: {
            List list = (List)this.first;
            Collection collection = (Collection)this.second;
            Composer composer = (Composer)arg1;
            ListUtils.combine(list, collection, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         // Draws the clear-search icon only while the query text is not empty. Clicking it runs a
         // ValueInvoker built from the clear callback and the query state.
         case 10: {
            Function1 onClear = (Function1)this.first;
            SearchQueryState query = (SearchQueryState)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Each branch opens a replaceable group with its own key, and the shared endGroup
               // below closes whichever one was opened. Groups stay balanced when the query
               // switches between empty and non-empty.
               if (((String)query.getValue()).length() > 0) {
                  composer.startReplaceableGroup(-1661148384);
                  boolean clearChanged = composer.changedInstance(onClear);
                  Object clearAction = composer.rememberedValue();
                  // The clear action is rebuilt only when the onClear instance changes or on first
                  // composition. The query state object is captured as is, so its later text
                  // changes need no rebuild.
                  if (clearChanged || clearAction == DuoComposeHelpers.DEFAULT_CONFIG) {
                     clearAction = new ValueInvoker(onClear, query, 2);
                     composer.updateRememberedValue(clearAction);
                  }

                  // The click action is attached before the test tag "clear_search_bar" is added
                  // to the modifier.
                  Modifier taggedModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.a.c(ModifierCompanion.INSTANCE, null, (Function0)clearAction, 15), "clear_search_bar");
                  Object properties = composer.rememberedValue();
                  // The StateActionHandler is created once per composition slot and never rebuilt,
                  // because no input is checked here.
                  if (properties == DuoComposeHelpers.DEFAULT_CONFIG) {
                     properties = new StateActionHandler(7);
                     composer.updateRememberedValue(properties);
                  }

                  Modifier iconModifier = ClickableModifiers.clickable(taggedModifier, false, (Function1)properties);
                  // The close icon is built once and cached for later use.
                  ImageVector closeIcon = CloseIcon.cached;
                  // The icon is built on first use and stored in a static field, so later
                  // recompositions and other instances reuse the same vector.
                  if (closeIcon == null) {
                     // The builder uses a 24 by 24 size and viewport, and the path coordinates
                     // below are in that viewport space.
                     ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = VectorDefaults.fillType;
                     SolidBrush brush = new SolidBrush(ColorConstants.BLACK);
                     PathBuilder path = new PathBuilder(1);
                     MoveToNode start = new MoveToNode(19.0F, 6.41F);
                     ArrayList nodes = path.nodes;
                     // The path starts with a move node added directly to the node list. Each
                     // lineTo then appends one segment, and the CLOSE node ends the shape before
                     // it is added to the builder with a black solid brush.
                     nodes.add(start);
                     path.lineTo(17.59F, 5.0F);
                     path.lineTo(12.0F, 10.59F);
                     path.lineTo(6.41F, 5.0F);
                     path.lineTo(5.0F, 6.41F);
                     path.lineTo(10.59F, 12.0F);
                     path.lineTo(5.0F, 17.59F);
                     path.lineTo(6.41F, 19.0F);
                     path.lineTo(12.0F, 13.41F);
                     path.lineTo(17.59F, 19.0F);
                     path.lineTo(19.0F, 17.59F);
                     path.lineTo(13.41F, 12.0F);
                     nodes.add(PathNodeConstants.CLOSE);
                     ImageVectorBuilder.addPath(builder, nodes, brush);
                     closeIcon = builder.build();
                     CloseIcon.cached = closeIcon;
                  }

                  // Draws the icon with a localized content description and a tint color resolved
                  // from resources through the composer.
                  VectorIcon.draw(closeIcon, StringResources.stringResource(R.string.add_account_type_clear_search_content_description, composer), iconModifier, ResourceUtils.resolveColor(R.color.search_icon_tint, composer), composer, 0, 0);
               } else {
                  composer.startReplaceableGroup(-1666052522);
               }

               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 11: {
            ComposeView view = (ComposeView)this.first;
            EnrollmentAlmostThereFragment fragment = (EnrollmentAlmostThereFragment)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Passes the almost-there title and body strings, plus two composable slot lambdas
               // built from the view and the fragment.
               HeaderComponents.SurfaceWithTitlesAndIcon(null, StringResources.stringResource(R.string.almost_there_title, composer), null, StringResources.stringResource(R.string.almost_there_body, composer), false, null, null, false, null, ComposableLambdas.create(-1858447424, new ComposeLambdaDispatcher(view, 16), composer), ComposableLambdas.create(2121146546, new ComposeLambdaDispatcher(fragment, 17), composer), composer, 805306368, 501);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 12: {
            EnrollmentPracticeDenySuccessFragmentArgs args = (EnrollmentPracticeDenySuccessFragmentArgs)this.first;
            Function0 onDone = (Function0)this.second;
            Composer composer = (Composer)arg1;
            ComposeLayouts.drawInfoCard(args, onDone, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         case 13: {
            View view = (ComposeView)this.first;
            HeadBackToAppFragment fragment = (HeadBackToAppFragment)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            // Builds the title and description on each recomposition, then draws the
            // head-back-to-app screen with QR-code and activation-code actions.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Resources titleResources = view.getResources();
               AddAccountListItem item = fragment.getAddAccountViewModel().item;
               ResourceString titleResource;
               // A third-party item names its app in the title unless its service type is OTHER.
               // For example, a ThirdParty item with a specific type gets the named title
               // formatted with its name, while OTHER or a non-third-party item gets the generic
               // title.
               if (item instanceof AddAccountListItem.ThirdParty && ((AddAccountListItem.ThirdParty)item).getServiceType() != AccountType.OTHER) {
                  titleResource = new ResourceString(R.string.head_back_to_app_title, new Object[]{((AddAccountListItem.ThirdParty)item).getName()});
               } else {
                  titleResource = new ResourceString(R.string.head_back_to_generic_app_title);
               }

               String title = HtmlFormatter.format(titleResources, titleResource);
               Resources descriptionResources = view.getResources();
               // The item is read again from the view model for the description, using the same
               // rule as the title. The two texts can only disagree if the item changes between
               // the two reads.
               item = fragment.getAddAccountViewModel().item;
               ResourceString descriptionResource;
               if (item instanceof AddAccountListItem.ThirdParty && ((AddAccountListItem.ThirdParty)item).getServiceType() != AccountType.OTHER) {
                  descriptionResource = new ResourceString(R.string.head_back_to_app_description, new Object[]{((AddAccountListItem.ThirdParty)item).getName()});
               } else {
                  descriptionResource = new ResourceString(R.string.head_back_to_generic_app_description);
               }

               String description = HtmlFormatter.format(descriptionResources, descriptionResource);
               AddAccountItemViewModel qrViewModel = fragment.getAddAccountViewModel();
               boolean qrChanged = composer.changed(qrViewModel);
               Object qrAction = composer.rememberedValue();
               // Binds onQrCodeClick on the current view model as a function reference. It is
               // rebuilt only when the view model instance changes.
               if (qrChanged || qrAction == DuoComposeHelpers.DEFAULT_CONFIG) {
                  qrAction = new DispatchingContinuation(0, qrViewModel, AddAccountItemViewModel.class, "onQrCodeClick", "onQrCodeClick()V", 0, 3);
                  composer.updateRememberedValue(qrAction);
               }

               Function0 onQrCodeClick = (Function0)((KFunction)qrAction);
               AddAccountItemViewModel codeViewModel = fragment.getAddAccountViewModel();
               boolean codeChanged = composer.changed(codeViewModel);
               Object codeAction = composer.rememberedValue();
               // Same remember rule as the QR action, for onActivationCodeClick. The slot order
               // must stay QR first, then code.
               if (codeChanged || codeAction == DuoComposeHelpers.DEFAULT_CONFIG) {
                  codeAction = new DispatchingContinuation(0, codeViewModel, AddAccountItemViewModel.class, "onActivationCodeClick", "onActivationCodeClick()V", 0, 4);
                  composer.updateRememberedValue(codeAction);
               }

               EnrollmentComposables.drawHeadBackToApp(null, title, description, onQrCodeClick, (Function0)((KFunction)codeAction), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            IdentityVerificationFragment fragment = (IdentityVerificationFragment)this.first;
            ComposeView view = (ComposeView)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Reads the fragment's view model state on each recomposition and passes it to the
               // identity verification screen.
               PushChannel state = (PushChannel)fragment.viewModel.getValue();
               NavigationController navController = MathUtil.findNavController(view);
               boolean navChanged = composer.changed(navController);
               Object onBack = composer.rememberedValue();
               // The back action is bound to popBackStack on the nav controller found from the
               // view. It is recreated only when that controller changes.
               if (navChanged || onBack == DuoComposeHelpers.DEFAULT_CONFIG) {
                  StopAction popBackStack = new StopAction(0, 8, NavigationController.class, navController, "popBackStack", "popBackStack()Z");
                  composer.updateRememberedValue(popBackStack);
                  onBack = popBackStack;
               }

               IdentityVerificationComposables.drawIdentityVerification(null, state, (Function0)onBack, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 15: {
            ScreenEventSink eventSink = (ScreenEventSink)this.first;
            ScreenLabel label = (ScreenLabel)this.second;
            Composer composer = (Composer)arg1;
            ScreenComposables.drawScreen(eventSink, label, composer, ChangedFlags.update(49));
            return Unit.INSTANCE;
         }
         // A measure callback, not a composable. arg1 is the measure scope and arg2 the
         // constraints, and the factory's result is returned as is, in place of Unit.
         case 16: {
            MeasureDelegate delegate = (MeasureDelegate)this.first;
            MeasureFactory factory = (MeasureFactory)this.second;
            MeasureScope scope = (MeasureScope)arg1;
            SizeConstraints constraints = (SizeConstraints)arg2;
            // The delegate and scope are wrapped together so the factory measures through them,
            // using the raw packed constraint value.
            return factory.measure(new MeasureLambda(delegate, scope), constraints.value);
         }
         case 17: {
            Modifier modifier = (Modifier)this.first;
            List items = (List)this.second;
            Composer composer = (Composer)arg1;
            ListComposables.drawList(modifier, items, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         case 18: {
            ScopeConfig config = (ScopeConfig)this.first;
            ComposableContent content = (ComposableContent)this.second;
            Composer composer = (Composer)arg1;
            ScopeComposables.drawScope(config, content, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         case 19: {
            Modifier modifier = (Modifier)this.first;
            CardSpec card = (CardSpec)this.second;
            Composer composer = (Composer)arg1;
            SettingsComposables.drawCard(modifier, card, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
         // Moves the held value toward the target by whatever amount the easing step allows. For
         // example, with value 10 and target 30 the delta is 20; if step returns 5, the value
         // becomes 15, and later calls keep closing the gap.
         case 20: {
            FloatHolder holder = (FloatHolder)this.first;
            SpringAnimation animation = (SpringAnimation)this.second;
            float target = (Float)arg1;
            float delta = target - holder.value;
            float consumed = animation.easing.step(delta);
            holder.value += consumed;
            return Unit.INSTANCE;
         }
         case 21: {
            CompositeHelper helper = (CompositeHelper)this.first;
            Drawable drawable = (Drawable)this.second;
            Composer composer = (Composer)arg1;
            helper.drawDrawable(drawable, composer, ChangedFlags.update(49));
            return Unit.INSTANCE;
         }
         // Adds text-classification actions for a text field. arg1 is the holder that receives
         // them and arg2 the context.
         case 22: {
            TextFieldSelectionManager manager = (TextFieldSelectionManager)this.first;
            LaunchScope scope = (LaunchScope)this.second;
            ClassifierHolder holder = (ClassifierHolder)arg1;
            Context context = (Context)arg2;
            boolean selectionActive = (Boolean)((TextState)manager.isSelectionActive).getValue();
            TextContent annotatedText = manager.getAnnotatedText();
            // The text is null when the manager has no annotated text, and it is passed on as null
            // in that case.
            String text = annotatedText != null ? annotatedText.text : null;
            SelectionRange selection = null;
            SelectionRange dragOffset = manager.previousRawDragOffset;
            // Without a previous drag offset the selection stays null. Otherwise the offset's two
            // ends are mapped into transformed text positions.
            if (dragOffset != null) {
               long packed = dragOffset.packedValue;
               Converter offsetMapping = manager.offsetMapping;
               // The packed long holds the start in the high 32 bits and the end in the low 32
               // bits. For example, start 3 and end 7 pack as (3 << 32) | 7. Each half is mapped
               // through originalToTransformed and repacked.
               long transformed = IntPairPacker.pack(offsetMapping.originalToTransformed((int)(packed >> 32)), offsetMapping.originalToTransformed((int)(packed & 0xffffffffL)));
               selection = new SelectionRange(transformed);
            }

            // The final lambda captures the manager, scope and context so actions can be run
            // later.
            TextClassificationHelper.addClassificationActions(holder, context, selectionActive, text, selection, manager.textToolbar, new DispatchLambda(manager, scope, context, 28));
            return Unit.INSTANCE;
         }
         // Handles the result of signature capture. arg1 tells whether it was cancelled and arg2
         // is the drawn bitmap.
         case 23: {
            TextInputHelper helper = (TextInputHelper)this.first;
            UiComponent component = (UiComponent)this.second;
            boolean cancelled = (Boolean)arg1;
            Bitmap bitmap = (Bitmap)arg2;
            InquiryUiBinding binding = helper.binding;
            // Restores the back button and accessibility before checking the result, so the screen
            // becomes usable again whether or not the user cancelled.
            binding.navigationBar.getBackButton().setEnabled(true);
            binding.navigationBar.setImportantForAccessibility(1);
            binding.uiStepContainer.setImportantForAccessibility(1);
            // The bitmap is stored into the signature component's state only when capture was not
            // cancelled. On cancel, any earlier signature is kept.
            if (!cancelled) {
               ((SignatureState)((ESignatureComponent)component).e.b).setBitmap(bitmap);
            }

            return Unit.INSTANCE;
         }
         case 24: {
            NavigationController navController = (NavigationController)this.first;
            V4MainActivity activity = (V4MainActivity)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            // The top-level destination list is read before the skip check but is not used again
            // in this branch.
            List topLevelDestinations = V4MainActivity.topLevelDestinations;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               NavBackStackEntry entry = navController.impl.getCurrentBackStackEntry();
               // When no back stack entry exists, the starting destination id is 0. That value
               // seeds the observed state until the observer emits.
               Integer destinationId = entry != null ? entry.destination.id : 0;
               boolean navChanged = composer.changed(navController);
               Object observer = composer.rememberedValue();
               // The observer coroutine is tied to the nav controller and restarted only when the
               // controller changes. Its latest value becomes the selected menu id.
               if (navChanged || observer == DuoComposeHelpers.DEFAULT_CONFIG) {
                  observer = new ObserveLambda(navController, null, 6);
                  composer.updateRememberedValue(observer);
               }

               int selectedId = ((Number)androidx.compose.runtime.d.j(composer, (Function2)observer, destinationId).getValue()).intValue();
               // Both results are OR'd without short-circuiting, so changed is called on the
               // activity and on the nav controller each time. This keeps the composer's slot
               // reads in the same order.
               boolean actionChanged = composer.changed(activity) | composer.changed(navController);
               Object action = composer.rememberedValue();
               if (actionChanged || action == DuoComposeHelpers.DEFAULT_CONFIG) {
                  action = new ActivityActionFunction(activity, 2, navController);
                  composer.updateRememberedValue(action);
               }

               Function1 onSelect = (Function1)action;
               MainMenuViewModel menuState = (MainMenuViewModel)activity.getAppComponent().menuState.getValue();
               ViewModelFactory factory = activity.getAppComponent().getViewModelFactory();
               ViewModelStoreOwner owner = ViewModelStoreLocal.current(composer);
               // Without a ViewModelStoreOwner in the composition, the branch reports the missing
               // owner and stops without drawing the footer.
               if (owner == null) {
                  DebugLog.throwIllegalStateMessage("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                  return null;
               }

               // Owners that expose default creation extras pass them on. Other owners get the
               // empty extras.
               CreationExtras extras = owner instanceof ViewModelStoreOwnerEx ? ((ViewModelStoreOwnerEx)owner).getDefaultCreationExtras() : EmptyCreationExtras.INSTANCE;
               // The timed-session view model is looked up from the owner through the app's
               // factory, then passed to the footer with the selected id, the select action and
               // the menu state.
               ComposeMenuBadges.FooterSection(null, selectedId, onSelect, menuState, (TimedSessionViewModel)ViewModels.get(Reflection.FACTORY.classOf(TimedSessionViewModel.class), owner, factory, extras, composer), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Handles a notification tap. arg1 is the nav controller. The intent is always handed to
         // navigation first, but the push flow starts only while the device is unlocked.
         case 25: {
            Bundle bundle = (Bundle)this.first;
            TrustedEndpointsViewModel viewModel = (TrustedEndpointsViewModel)this.second;
            NavigationController navController = (NavigationController)arg1;
            NavigationHelper.handleIntent(navController, bundle);
            PushEntryPoint navigator = viewModel.navigator;
            if (navigator.deviceState.isDeviceUnlocked()) {
               navigator.logger.log("PushEntryPoint: fromNotificationTap");
               // Checking containsKey first tells an absent entry point (null) apart from a stored
               // 0, because getInt returns 0 when the key is missing.
               Integer flowEntryPoint = bundle.containsKey("push_flow_entry_point") ? Integer.valueOf(bundle.getInt("push_flow_entry_point")) : null;
               String transactionJson = bundle.getString("push_transaction");
               PushTransaction transaction;
               if (transactionJson != null) {
                  transaction = (PushTransaction)navigator.json.fromJson(PushTransaction.class, transactionJson);
               } else {
                  transaction = null;
               }

               // A tap without a parsable push transaction is treated as an illegal state, and the
               // branch returns null before launching anything.
               if (transaction == null) {
                  DebugLog.throwIllegalStateMessage("Required value was null.");
                  return null;
               }

               // The push flow runs as a coroutine in the navigator's scope, so this call returns
               // right after launching it.
               CoroutineLaunch.launch(navigator.scope, null, null, new PushFlowCoroutine(flowEntryPoint, navigator, transaction, navController, bundle, null, 9), 3);
            }

            // This log text is returned whether or not the device was unlocked.
            return "From handleNotificationTap block.";
         }
         // Chooses the next flow for the notification container. arg1 is the nav controller to
         // drive, arg2 the navigation event. The result is a message saying what was done or why
         // nothing was.
         case 26: {
            NotificationContainerState inactive = NotificationContainerState.INACTIVE;
            TrustedEndpointsViewModel viewModel = (TrustedEndpointsViewModel)this.first;
            EntryPoint entryPoint = (EntryPoint)this.second;
            NavigationController navController = (NavigationController)arg1;
            NotificationNavEvent navEvent = (NotificationNavEvent)arg2;
            SecurityNavigator dispatcher = viewModel.dispatcher;
            NavigationController eventNavController = navEvent.navController;
            // Work out which flow the notification container is already showing, if any.
            boolean graphSet = true;
            try {
               // getGraph throws IllegalStateException when no graph is set. Catching it marks the
               // container as having no graph instead of letting the exception escape.
               eventNavController.impl.getGraph();
            } catch (IllegalStateException e) {
               graphSet = false;
            }

            NotificationContainerState state = inactive;
            // With no graph or no current entry, an error is reported and the state stays
            // INACTIVE, so handling goes on as if the container were idle.
            if (graphSet && eventNavController.impl.getCurrentBackStackEntry() != null) {
               NavBackStackEntry entry = eventNavController.impl.getCurrentBackStackEntry();
               if (entry.destination.id != R.id.noti_container_inactive_destination) {
                  // The bundle keys are checked in a fixed order: a push transaction wins over a
                  // security alert id, which wins over the revoke flag. A bundle with none of them
                  // leaves the state INACTIVE even on an active destination.
                  if (navEvent.getBundle().getString("push_transaction") != null) {
                     state = NotificationContainerState.PUSH_FLOW;
                  } else if (navEvent.getBundle().getString("security_alert_id") != null) {
                     state = NotificationContainerState.SECURITY_ALERT_FLOW;
                  } else if (navEvent.getBundle().getBoolean("revoke_reactivate_flow")) {
                     state = NotificationContainerState.REVOKE_REACTIVATION_FLOW;
                  }
               }
            } else {
               ((ErrorReporter)navEvent.errorReporter).reportError("Found empty noti container backstack when attempting to handle nav event");
            }

            // Any flow already showing blocks the next one, so it is never interrupted here.
            if (state != inactive) {
               return "Not handling next notification container flow because noti container already active (showing content).";
            }

            // While an account activation is in progress, no container flow starts.
            if (dispatcher.analytics.activating.get()) {
               return "Not handling next notification container flow because in the middle of activating a Duo account.";
            }

            String dropped = "Dropped navigation to next notification request because nothing found in repos.  Set ready for next flow instead.";
            // A push entry is handled only if the repository still holds a transaction with its
            // urg id. Otherwise the container is marked ready by setting sent and clearing the
            // intent.
            if (entryPoint instanceof PushEntry) {
               PushTransaction transaction = ((PushEntry)entryPoint).transaction;
               String urgId = transaction.getUrgId();
               if (((AlertRepository)dispatcher.alertRepository).hasTransaction(urgId)) {
                  dispatcher.navigateToPushTransaction(navController, transaction);
                  return "Using PushEntryPoint to handle transaction";
               }

               dispatcher.sent = true;
               NavigationHelper.handleIntent(navController, null);
               return dropped;
            }

            if (entryPoint instanceof SecurityAlertEntry) {
               SecurityAlertInfo alert = ((SecurityAlertEntry)entryPoint).alert;
               String serverNotificationId = alert.getServerNotificationId();
               Iterable alerts = (Iterable)((AlertStore)dispatcher.alertStore).alerts.getValue();
               // An empty collection skips the scan. Any other iterable is searched for an alert
               // with the same server notification id, and the first match starts the flow with
               // the entry point's own alert.
               if (!(alerts instanceof Collection) || !((Collection)alerts).isEmpty()) {
                  Iterator iterator = alerts.iterator();
                  while (iterator.hasNext()) {
                     if (ObjectUtils.areEqual(((SecurityAlertInfo)iterator.next()).getServerNotificationId(), serverNotificationId)) {
                        SecurityNavigator.navigateToSecurityAlert(navController, alert);
                        return "Beginning security alert flow, from onNewSecurityAlertFound block.";
                     }
                  }
               }

               // No stored alert matched, so the entry is dropped the same way as a missing push
               // transaction.
               dispatcher.sent = true;
               NavigationHelper.handleIntent(navController, null);
               return dropped;
            }

            // For the alert-flow entry, a pending push transaction takes priority over stored
            // alerts. With neither present, the click is ignored without setting sent.
            if (entryPoint.equals(SecurityAlertFlowEntry.INSTANCE)) {
               PushTransaction transaction = ((AlertRepository)dispatcher.alertRepository).latestTransaction();
               if (transaction != null) {
                  dispatcher.navigateToPushTransaction(navController, transaction);
                  return "Using PushEntryPoint to handle transaction";
               }

               SecurityAlertInfo alert = (SecurityAlertInfo)CollectionUtils.firstOrNull((List)((AlertStore)dispatcher.alertStore).alerts.getValue());
               if (alert == null) {
                  return "Ignored push bar click because repos unexpectedly empty.";
               }

               SecurityNavigator.navigateToSecurityAlert(navController, alert);
               return "Beginning security alert flow, from onNewSecurityAlertFound block.";
            }

            if (entryPoint.equals(RevokeEntry.INSTANCE)) {
               SecurityNavigator.navigateToRevokeReactivation(navController);
               return "Beginning account reactivation revoke check flow";
            }

            // Idle is the last expected entry point. Any other entry point is reported as
            // unreachable and null is returned.
            if (!entryPoint.equals(IdleEntry.INSTANCE)) {
               ErrorCheckers.reportUnreachable();
               return null;
            }

            PushTransaction transaction = ((AlertRepository)dispatcher.alertRepository).latestTransaction();
            SecurityAlertInfo alert = (SecurityAlertInfo)CollectionUtils.firstOrNull((List)((AlertStore)dispatcher.alertStore).alerts.getValue());
            // All three sources are read up front. Priority then goes to the push transaction,
            // then the first alert, then the revoke check. For example, a pending transaction and
            // a pending alert start only the push flow.
            boolean revokeCheckPending = (Boolean)dispatcher.lifecycleHelper.viewModel.getValue();
            if (transaction != null) {
               dispatcher.navigateToPushTransaction(navController, transaction);
               return "Using PushEntryPoint to handle transaction";
            }

            if (alert != null) {
               SecurityNavigator.navigateToSecurityAlert(navController, alert);
               return "Beginning security alert flow, from onNewSecurityAlertFound block.";
            }

            // With no transaction, no alert and no pending revoke check, nothing is started.
            if (!revokeCheckPending) {
               return "No pushes or notis found, so staying idle.";
            }

            SecurityNavigator.navigateToRevokeReactivation(navController);
            return "Beginning account reactivation revoke check flow";
         }
         case 27: {
            WearableEnablementFragment fragment = (WearableEnablementFragment)this.first;
            ComposeView view = (ComposeView)this.second;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The view model and the nav controller are both looked up on each recomposition
               // and passed to the wear setup route.
               WearSetupComposables.WearSetupRoute((WearSetupViewModel)fragment.viewModel.getValue(), MathUtil.findNavController(view), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Catches every classId without its own case. It is a restart wrapper that redraws the
         // wear setup route with the captured view model and nav controller.
         default: {
            WearSetupViewModel viewModel = (WearSetupViewModel)this.first;
            NavigationController navController = (NavigationController)this.second;
            Composer composer = (Composer)arg1;
            WearSetupComposables.WearSetupRoute(viewModel, navController, composer, ChangedFlags.update(1));
            return Unit.INSTANCE;
         }
      }
   }
}
