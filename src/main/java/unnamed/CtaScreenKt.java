/*
 * Compose UI for a call-to-action pager. CtaScreen collects the view model's flows into State,
 * remembers bound callbacks and hands everything to CtaContent. CtaContent runs shared effects
 * through CtaEffects, picks the CTA for the current page and calls CtaPager, which lays out a
 * column with a page-count announcement, a horizontal pager and two conditional blocks.
 * CtaStateHost shows its content only while an EventSink reports TRUE. Each function packs
 * per-parameter change bits into an int, may skip its body when all of them report unchanged, and
 * stores its arguments in a restart block.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;

import com.welsarix.duomobile.R;

import java.util.List;

public abstract class CtaScreenKt {
   public static final void CtaScreen(NavigationViewModel navViewModel, CtaViewModel viewModel, Composer composer, int changed) {
      navViewModel.getClass();
      viewModel.getClass();
      composer.startRestartGroup(-218224117);
      // Change bits per parameter: navViewModel uses bits 1-3 (4 changed, 2 same) and viewModel
      // uses bits 4-6 (32 changed, 16 same), OR-ed with the caller's mask.
      int dirty = (composer.changedInstance(navViewModel) ? 4 : 2) | changed | (composer.changedInstance(viewModel) ? 32 : 16);
      // Mask 19 keeps bit 0 and the "same" bit of both parameters. The result is 18 only when both
      // report same and bit 0 is clear, for example 2|16 = 18, and only then may the body be
      // skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         // ctaItems starts as an empty list; the other three states start as null until their
         // flows emit.
         State uiState = StateCollector.collectAsState(viewModel.ctaItems, EmptyListValue.INSTANCE, composer);
         State reauthResult = StateCollector.collectAsState(viewModel.reauthRequest, (Object)null, composer);
         State playServicesError = StateCollector.collectAsState(viewModel.playServicesError, (Object)null, composer);
         State navigationState = StateCollector.collectAsState(viewModel.navigationEvent, (Object)null, composer);
         // Remembered slots are read in a fixed order on every composition, so these blocks must
         // keep their order. This lambda is rebuilt only when uiState changes or its slot is still
         // empty.
         boolean uiChanged = composer.changed(uiState);
         Object cachedUi = composer.rememberedValue();
         ComposeSentinel empty = ComposableUtils.EMPTY;
         if (uiChanged || cachedUi == empty) {
            cachedUi = new CollectStateLambda(uiState, 0);
            composer.updateRememberedValue(cachedUi);
         }

         // Because the remembered lambda over uiState stays the same object while uiState is
         // unchanged, the page state receives a stable argument.
         DefaultPageState pageState = PageStates.rememberPageState((Action)cachedUi, composer, 0);
         List ctaItems = (List)uiState.getValue();
         NavigationState navigationEvent = (NavigationState)navigationState.getValue();
         // The four callbacks below are bound references to view-model methods. Each is rebuilt
         // only when a different viewModel instance arrives, so children receive stable callback
         // objects.
         boolean navChanged = composer.changedInstance(viewModel);
         Object navCallback = composer.rememberedValue();
         if (navChanged || navCallback == empty) {
            NavigationLambda navigationLambda = new NavigationLambda(0, viewModel, CtaViewModel.class, "navigationEventProcessed", "navigationEventProcessed()V", 0, 20);
            composer.updateRememberedValue(navigationLambda);
            navCallback = navigationLambda;
         }

         Action onNavigationEvent = (Action)(CallableRef)navCallback;
         IntentSenderRequest reauthRequest = (IntentSenderRequest)reauthResult.getValue();
         boolean reauthChanged = composer.changedInstance(viewModel);
         Object reauthCallback = composer.rememberedValue();
         if (reauthChanged || reauthCallback == empty) {
            DispatchingLambda reauthLambda = new DispatchingLambda(1, viewModel, CtaViewModel.class, "handleReauthResult", "handleReauthResult(Landroidx/activity/result/ActivityResult;)V", 0, 10);
            composer.updateRememberedValue(reauthLambda);
            reauthCallback = reauthLambda;
         }

         Action1 onReauth = (Action1)(CallableRef)reauthCallback;
         Integer playServicesStatusCode = (Integer)playServicesError.getValue();
         boolean playServicesChanged = composer.changedInstance(viewModel);
         Object playServicesCallback = composer.rememberedValue();
         if (playServicesChanged || playServicesCallback == empty) {
            // The method descriptor shows this callback takes an Activity and an int status code.
            PlayServicesLambda playServicesLambda = new PlayServicesLambda(2, viewModel, CtaViewModel.class, "showPlayServicesErrorDialog", "showPlayServicesErrorDialog(Landroid/app/Activity;I)V", 0, 4);
            composer.updateRememberedValue(playServicesLambda);
            playServicesCallback = playServicesLambda;
         }

         Action2 onPlayServicesError = (Action2)(CallableRef)playServicesCallback;
         boolean ctaViewedChanged = composer.changedInstance(viewModel);
         Object ctaViewedCallback = composer.rememberedValue();
         if (ctaViewedChanged || ctaViewedCallback == empty) {
            DispatchingLambda ctaViewedLambda = new DispatchingLambda(1, viewModel, CtaViewModel.class, "logCtaViewed", "logCtaViewed(Lcom/welsarix/duomobile/ui/call_to_action/CallToActionType;)V", 0, 11);
            composer.updateRememberedValue(ctaViewedLambda);
            ctaViewedCallback = ctaViewedLambda;
         }

         Action1 onCtaViewed = (Action1)(CallableRef)ctaViewedCallback;
         boolean announcementChanged = composer.changedInstance(viewModel);
         Object announcementCallback = composer.rememberedValue();
         if (announcementChanged || announcementCallback == empty) {
            DispatchingLambda announcementLambda = new DispatchingLambda(1, viewModel, CtaViewModel.class, "accessibilityAnnouncement", "accessibilityAnnouncement(Ljava/lang/String;)V", 0, 12);
            composer.updateRememberedValue(announcementLambda);
            announcementCallback = announcementLambda;
         }

         // dirty << 6 & 896 moves navViewModel's bits (1-3) into CtaContent's third slot (bits
         // 7-9): 4 becomes 256 (changed) and 2 becomes 128 (same). No other argument carries
         // change bits.
         CtaContent(
                 pageState,
                 ctaItems,
                 navViewModel,
                 navigationEvent,
                 onNavigationEvent,
                 reauthRequest,
                 onReauth,
                 playServicesStatusCode,
                 onPlayServicesError,
                 onCtaViewed,
                 (Action1)(CallableRef)announcementCallback,
                 composer,
                 dirty << 6 & 896
         );
      } else {
         composer.skipToGroupEnd();
      }

      UpdateScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         // The restart block holds both view models and the incoming changed mask.
         updateScope.block = new CtaStateHostLambda(navViewModel, viewModel, changed);
      }

   }

   public static final void CtaPager(PageState pagerState, Action3 content, Action1 onAccessibilityAnnouncement, Composer composer, int changed) {
      pagerState.getClass();
      onAccessibilityAnnouncement.getClass();
      composer.startRestartGroup(-422900371);
      int dirty;
      // A slot the caller has already filled (mask 6 for pagerState) is taken as given; only an
      // empty slot triggers a comparison. The same applies to masks 48 and 384 below.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(pagerState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInstance(onAccessibilityAnnouncement) ? 256 : 128;
      }

      // 147 selects bit 0 and the "same" bit of all three parameters; the body may be skipped only
      // when the result is 146, meaning all three are unchanged.
      if (composer.shouldExecute(
              dirty & 1,
              (dirty & 147) != 146
      )) {
         CtaPagerContentKt.AnnouncePageCount(pagerState.getPageCount(), onAccessibilityAnnouncement, composer, dirty & 896);
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier taggedModifier = androidx.compose.ui.platform.a.a(modifier, "cta_content");
         ColumnPolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.VERTICAL, Alignments.HORIZONTAL, composer, 0);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, taggedModifier);
         UiNodeType.COMPANION.getClass();
         NodeFactory factory = NodeSetters.CONSTRUCTOR;
         // A layout node is created while inserting and reused otherwise. The setters below then
         // push only values that differ from the remembered ones.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         setComposerValue(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
         setComposerValue(composer, NodeSetters.SET_LOCALS, locals);
         CompositeHashSetter setHash = NodeSetters.SET_HASH;
         // The compound key hash is pushed when inserting or when the remembered hash differs.
         if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
            NodeHashUpdater.update(hashCode, composer, hashCode, setHash);
         }

         setComposerValue(composer, NodeSetters.SET_MODIFIER, materialized);
         // pageHeight starts at 0 dp and survives recompositions. The scroll handler and the page
         // lambda share this MutableValue.
         Object card = composer.rememberedValue();
         ComposeSentinel empty = ComposableUtils.EMPTY;
         if (card == empty) {
            card = androidx.compose.runtime.d.i(new DpValue(0.0F));
            composer.updateRememberedValue(card);
         }

         MutableValue pageHeight = (MutableValue)card;
         LayoutDensity density = (LayoutDensity)composer.consume(UiLocals.LOCAL_DENSITY);
         // The page is given 1-based: current page 0 of 3 pages gives the arguments 1 and 3.
         String description = StringResources.stringResource(R.string.cta_pager_content_description, new Object[]{pagerState.getCurrentPage() + 1, pagerState.getPageCount()}, composer);
         boolean densityChanged = composer.changed(density);
         Object scrollHandler = composer.rememberedValue();
         // The handler captures density, so it is rebuilt when density changes.
         if (densityChanged || scrollHandler == empty) {
            scrollHandler = new ScrollLambda(density, pageHeight, 0);
            composer.updateRememberedValue(scrollHandler);
         }

         // dirty & 14 hands pagerState's bits to the pager's first slot. Each page is drawn by a
         // lambda combining content, pageHeight and description.
         Pager.horizontalPager(pagerState, androidx.compose.ui.layout.a.e(modifier, (Action1)scrollHandler), null, null, pagerState.getPageCount(), null, null, false, null, null,
                 null, ComposableLambda2.rememberComposableLambda(-1076271772, new ComposableLambdaWrapper(content, pageHeight, description, 0), composer), composer, dirty & 14);
         // The condition here is whether content exists, which is false when the current page has
         // no CTA. The next call's condition is whether there are at least two pages.
         androidx.compose.animation.a.e(content != null, null, null, null, null, CtaFixedContent.INSTANCE, composer, 1572870);
         androidx.compose.animation.a.e(pagerState.getPageCount() > 1, null, null, null, null, ComposableLambda2.rememberComposableLambda(1691520114, new ComposeContentLambda(pagerState, 4), composer), composer,
                 1572870);
         // Closes the node opened by startReusableNode.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      UpdateScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.block = new ComposableLambdaWrapper2(changed, 2, pagerState, content, onAccessibilityAnnouncement);
      }

   }

   public static final void CtaContent(PageState pagerState, List ctaList, NavigationViewModel navViewModel, NavigationState navigationState, Action onNavigationEvent, IntentSenderRequest reauthRequest, Action1 onReauth, Integer playServicesStatusCode, Action2 onPlayServicesError, Action1 onCtaViewed, Action1 onAccessibilityAnnouncement, Composer composer, int changed) {
      composer.startRestartGroup(721683277);
      // Change bits for onAccessibilityAnnouncement (4 changed, 2 same) are kept in a separate int
      // because an eleventh 3-bit slot, bits 31-33, would not fit in dirty. This value is always
      // compared and never taken from changed.
      int announcementDirty = 4;
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(pagerState) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(ctaList) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInstance(navViewModel) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changed(navigationState) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.changedInstance(onNavigationEvent) ? 16384 : 8192;
      }

      if ((196608 & changed) == 0) {
         dirty |= composer.changedInstance(reauthRequest) ? 131072 : 65536;
      }

      if ((1572864 & changed) == 0) {
         dirty |= composer.changedInstance(onReauth) ? 1048576 : 524288;
      }

      if ((12582912 & changed) == 0) {
         dirty |= composer.changed(playServicesStatusCode) ? 8388608 : 4194304;
      }

      if ((100663296 & changed) == 0) {
         dirty |= composer.changedInstance(onPlayServicesError) ? 67108864 : 33554432;
      }

      if ((805306368 & changed) == 0) {
         dirty |= composer.changedInstance(onCtaViewed) ? 536870912 : 268435456;
      }

      if (!composer.changedInstance(onAccessibilityAnnouncement)) {
         announcementDirty = 2;
      }

      // 306783379 keeps bit 0 plus the "same" bit of each of the ten slots in dirty; the result
      // equals 306783378 only when every slot is unchanged. The announcement callback must also
      // report same (2) for the body to be skippable.
      if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (announcementDirty & 3) != 2)) {
         // With no inputs, input changes never reset the saveable value; it is created once by the
         // remembered initializer and then restored.
         Object[] inputs = new Object[0];
         Object initializer = composer.rememberedValue();
         if (initializer == ComposableUtils.EMPTY) {
            initializer = new Tracer(9);
            composer.updateRememberedValue(initializer);
         }

         MutableValue ctaSmartSize = (MutableValue)SaveableState.rememberSaveable(inputs, (Action)initializer, composer, 48);
         // The mask remaps bits to CtaInfrastructureSetup's parameter order. dirty >> 6 moves
         // slots 2-8 (navViewModel through onPlayServicesError) down to slots 0-6, masked to bits
         // 1-21 by 4194302. dirty >> 3 moves onCtaViewed from slot 9 to slot 8, bits 25-27, by
         // 234881024. Slot 7, the saved CtaKind, gets no bits.
         CtaEffects.CtaInfrastructureSetup(
                 navViewModel,
                 navigationState,
                 onNavigationEvent,
                 reauthRequest,
                 onReauth,
                 playServicesStatusCode,
                 onPlayServicesError,
                 (CtaKind)ctaSmartSize.getValue(),
                 onCtaViewed,
                 null,
                 null,
                 composer,
                 dirty >> 6 & 4194302 | dirty >> 3 & 234881024
         );
         // getOrNull gives null for an empty list or a page index outside it, and then no page
         // content is built.
         CtaData currentCta = (CtaData)CollectionUtilsKt.getOrNull(pagerState.getCurrentPage(), ctaList);
         ComposableBlock pageContent;
         // The two branches use different group keys, so their slot contents never mix.
         if (currentCta == null) {
            composer.startReplaceGroup(-938827991);
            composer.end(false);
            pageContent = null;
         } else {
            composer.startReplaceGroup(-938827990);
            // Setup has already read the saved type for this pass, so the new type reaches it on a
            // later composition.
            ctaSmartSize.setValue(currentCta.type);
            pageContent = ComposableLambda2.rememberComposableLambda(1420811001, new ComposeContentLambda(currentCta, 3), composer);
            composer.end(false);
         }

         // pagerState's bits stay in slot 0, and announcementDirty << 6 & 896 puts the
         // announcement bits in slot 2: 4 becomes 256 and 2 becomes 128.
         CtaPager(pagerState, pageContent, onAccessibilityAnnouncement, composer, dirty & 14 | announcementDirty << 6 & 896);
      } else {
         composer.skipToGroupEnd();
      }

      UpdateScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.block = new CtaPagerLambda(pagerState, ctaList, navViewModel, navigationState, onNavigationEvent, reauthRequest, onReauth, playServicesStatusCode, onPlayServicesError, onCtaViewed, onAccessibilityAnnouncement, changed);
      }

   }

   public static final void CtaStateHost(NavigationViewModel navViewModel, CtaViewModel viewModel, EventSink sink, Action2 content, Composer composer, int changed) {
      navViewModel.getClass();
      viewModel.getClass();
      sink.getClass();
      composer.startRestartGroup(-423437357);
      // 3072 fills both bits of content's slot (bits 10-11), so that slot compares equal under
      // 1171 below. Only the other three parameters decide whether the body runs.
      int dirty = changed | (composer.changedInstance(navViewModel) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16) | (composer.changedInstance(sink) ? 256 : 128) | 3072;
      Action2 contentLambda;
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         // When the body runs, the content is rebuilt from the two view models. The content
         // parameter is used only when skipping, where it goes into the restart block.
         contentLambda = ComposableLambda2.rememberComposableLambda(2145489659, new CtaStateHostLambda(navViewModel, viewModel), composer);
         // The state starts from sink's current value. dirty >> 6 & 14 moves sink's bits into the
         // collector's first slot.
         State showContent = LifecycleStateCollector.collect(sink, sink.getCurrent(), composer, dirty >> 6 & 14);
         ColumnPolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.VERTICAL, Alignments.HORIZONTAL, composer, 0);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         LocalValues locals = composer.currentCompositionLocalMap();
         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
         UiNodeType.COMPANION.getClass();
         NodeFactory factory = NodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         setComposerValue(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
         setComposerValue(composer, NodeSetters.SET_LOCALS, locals);
         CompositeHashSetter setHash = NodeSetters.SET_HASH;
         if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), hashCode)) {
            NodeHashUpdater.update(hashCode, composer, hashCode, setHash);
         }

         setComposerValue(composer, NodeSetters.SET_MODIFIER, materialized);
         // The spacer is emitted in every case, before any content.
         Spacers.spacer(composer, androidx.compose.foundation.layout.a.k(modifier, 1.0F));
         // The content runs only when the state is exactly TRUE; null or FALSE leaves just the
         // spacer. Each branch opens its own replace group, closed by end(false), and then
         // end(true) closes the node.
         if (Objects2.areEqual(showContent.getValue(), Boolean.TRUE)) {
            composer.startReplaceGroup(-799281832);
            contentLambda.invoke(composer, 6);
         } else {
            composer.startReplaceGroup(-802026727);
         }

         composer.end(false);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
         contentLambda = content;
      }

      UpdateScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         updateScope.block = new CtaStateHostLambda2(navViewModel, viewModel, sink, contentLambda, changed, 0);
      }

   }

   /**
    * Outside insertion, a value equal to the remembered one is skipped; otherwise it is stored in
    * the next slot and applied to the current node through block. While inserting, every value is
    * applied.
    */
   public static final void setComposerValue(Composer composer, Action2 block, Object value) {
      if (!composer.inserting && Objects2.areEqual(composer.rememberedValue(), value)) {
         return;
      }

      composer.updateRememberedValue(value);
      composer.apply(block, value);
   }
}
