/*
 * Composable content for the response screen of CyraRenResponseFragment, with one class serving
 * three bodies chosen by index. Index 0 draws the header with title, body, link and two nested
 * slots. Index 1 draws the illustration, and any other index draws a full-width OK button. Index 0
 * builds new instances with indexes 1 and 2 as its image and button slots. Texts and images depend
 * on the nav args flags reported and quarantined, and each body skips itself when the composer
 * allows.
 */
package unnamed;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenResponseFragment;

public final class ResponseFragmentContent implements SuspendFunction2 {
  public final CyraRenResponseFragment fragment;
  public final int index;

  public ResponseFragmentContent(CyraRenResponseFragment cyraRenResponseFragment, int i) {
    this.index = i;
    this.fragment = cyraRenResponseFragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Integer bodyRes;
    String str2;
    switch (this.index) {
      case 0:
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs only when shouldExecute says so; otherwise skipToGroupEnd keeps the
        // composer's group positions in step.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          // The title checks reported first, then quarantined, then falls back to the confirmed
          // title; reported wins when both flags are set.
          String string2 = StringResources.stringResource(this.fragment.getNavArgs().reported ? R.string.auth_factor_change_reported_title : this.fragment.getNavArgs().quarantined ? R.string.quarantine_no_further_action : R.string.auth_factor_change_confirmed_title, composer);
          if (this.fragment.getNavArgs().reported) {
            bodyRes = Integer.valueOf(R.string.auth_factor_change_reported_body);
          } else if (this.fragment.getNavArgs().quarantined) {
            bodyRes = null;
          } else {
            bodyRes = Integer.valueOf(R.string.auth_factor_change_confirmed_body);
          }
          // Each branch opens its own group key so the composer can tell which branch ran in the
          // previous pass.
          if (bodyRes == null) {
            composer.startGroup(1827291609);
            composer.endGroup(false);
            str2 = null;
          } else {
            composer.startGroup(1827291610);
            str2 = StringResources.stringResource(bodyRes.intValue(), composer);
            composer.endGroup(false);
          }
          // Link text exists only for reported responses; otherwise the header gets null.
          Integer numValueOf = this.fragment.getNavArgs().reported ? Integer.valueOf(R.string.auth_factor_change_reported_link_text) : null;
          String linkText = null;
          if (numValueOf == null) {
            composer.startGroup(1827340217);
          } else {
            composer.startGroup(1827340218);
            linkText = StringResources.stringResource(numValueOf.intValue(), composer);
          }
          // One endGroup closes whichever group the branch above opened.
          composer.endGroup(false);
          SuspiciousActivityViewModel suspiciousActivityViewModel = (SuspiciousActivityViewModel) this.fragment.viewModel.getValue();
          boolean viewModelChanged = composer.changed(suspiciousActivityViewModel);
          Object onLinkClick = composer.rememberedValue();
          // The link callback is rebuilt and stored only when the view model changed or the
          // remembered value equals ImageConstants.DEFAULT_CONFIG, so recompositions reuse one
          // instance.
          if (viewModelChanged || onLinkClick == ImageConstants.DEFAULT_CONFIG) {
            onLinkClick = new BoundMethodReference(0, suspiciousActivityViewModel, SuspiciousActivityViewModel.class, "handleLinkClick", "handleLinkClick()V", 0, 7);
            composer.updateRememberedValue(onLinkClick);
          }
          HeaderComponents.header(null, string2, null, str2, false, linkText, (Action) ((Function0) onLinkClick), false, null, ComposableLambda2.composableLambda(166709342, new ResponseFragmentContent(this.fragment, 1), composer), ComposableLambda2.composableLambda(-1585418288, new ResponseFragmentContent(this.fragment, 2), composer), composer, 805306368, 405);
        } else {
          composer.skipToGroupEnd();
        }
        break;
      case 1:
        Composer composer2 = (Composer) obj;
        int changed2 = (Integer) obj2;
        if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
          // Reported responses show the fraud_reported drawable, and all others show
          // ill_account_linked.
          ImageComposables.image(PainterResources.painterResource(this.fragment.getNavArgs().reported ? R.drawable.fraud_reported : R.drawable.ill_account_linked, composer2, 0), null, null, null, null, 0.0f, null, composer2, 48, 124);
        } else {
          composer2.skipToGroupEnd();
        }
        break;
      default:
        Composer composer3 = (Composer) obj;
        int changed3 = (Integer) obj2;
        if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
          Modifier2 fillWidth = androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f);
          String okText = StringResources.stringResource(R.string.dialog_OK, composer3);
          boolean fragmentChanged = composer3.changed(this.fragment);
          Object onClick = composer3.rememberedValue();
          // Same remember pattern as the link callback, keyed on the fragment.
          if (fragmentChanged || onClick == ImageConstants.DEFAULT_CONFIG) {
            onClick = new DispatchingInvoker(this.fragment, 13);
            composer3.updateRememberedValue(onClick);
          }
          AlertButton.button(fillWidth, null, okText, (Action) onClick, false, false, false, null, composer3, 6, 498);
        } else {
          composer3.skipToGroupEnd();
        }
        break;
    }
    // Every index returns Unit after drawing or skipping.
    return Unit.INSTANCE;
  }
}
