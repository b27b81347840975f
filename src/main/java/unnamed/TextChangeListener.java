/*
 * A single TextWatcher whose variant fixes both the type expected of target and what happens when
 * text changes. Variants 1, 2, 3 and 5 act only in afterTextChanged. Variant 0, variant 4 and any
 * value outside 0 to 6 act only in onTextChanged. Variant 6 forwards the new text to a Function1
 * in onTextChanged and only null-checks it in afterTextChanged. beforeTextChanged does nothing for
 * any variant. Targets include a code entry widget, a search view and several screens and view
 * models that track input state.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyEnterPasswordFragment;
import com.welsarix.duomobile.ui.step_up_auth.MelleRoFragment;
import com.welsarix.duomobile.widgets.CodeEntryTextInputWidget;
import com.jalrador.sdk2.inquiry.steps.ui.components.InputNumberComponent;

public final class TextChangeListener implements TextWatcher {
    /**
     * Must match the class of target, since each branch casts target to its own type. A mismatch
     * throws ClassCastException when that branch runs.
     */
    public final int variant;
    public final Object target;

    public TextChangeListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    private void onTextStepD(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepE(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepF(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepG(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepH(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepI(int start, int before, int count, CharSequence charSequence) {
    }

    private void onTextStepJ(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepK(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepL(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepM(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepN(int start, int before, int count, CharSequence s) {
    }

    private void onTextStepO(int start, int before, int count, CharSequence s) {
    }

    private void onEditableFirst(Editable editable) {
    }

    private void onEditableSecondChanged(Editable editable) {
    }

    private void onEditableThirdChanged(Editable editable) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.variant) {
            case 0:
                break;
            case 1: {
                // Variant 1 ignores a null editable entirely and leaves all state untouched.
                if (editable == null) {
                    return;
                }
                String string = editable.toString();
                ResultHellos resultHellos = (ResultHellos) this.target;
                String trimmed = TextSupport.trim(string).toString();
                // Any edit hides the error. hasInput becomes true only if the TextSupport.trim
                // result is non-empty, and that result, not the raw text, is stored as inputText.
                resultHellos.errorVisible.setValue(Boolean.FALSE);
                boolean z = false;
                if (trimmed.length() > 0) {
                    z = true;
                }
                resultHellos.hasInput.setValue(Boolean.valueOf(z));
                resultHellos.inputText = trimmed;
                return;
            }
            case 2: {
                NumberInputController controller = ((InputNumberComponent) this.target).f;
                Object number = null;
                // A null editable leaves number null, and update still receives that null.
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        number = StringParser.parseNumber(text);
                    }
                }
                controller.state.update(number);
                return;
            }
            case 3: {
                InputState inputState = (InputState) this.target;
                // String.valueOf turns a null editable into the text "null" instead of throwing.
                inputState.text = String.valueOf(editable);
                inputState.refresh();
                return;
            }
            case 4:
                return;
            case 5: {
                String text;
                // A null editable is treated as an empty code.
                String input = (editable == null || (text = editable.toString()) == null) ? "" : text;
                TransactionCodeEntryViewModel viewModel = ((MelleRoFragment) this.target).getViewModel();
                SharedUtil validCodeFlow = viewModel.validCode;
                final LiveValue challengeStateFlow = viewModel.challengeState;
                // Once the challenge state is a TerminalChallengeState, edits produce no
                // ChallengeEvent. Otherwise an event is sent only when the input differs from the
                // state's code, so typing back the same code sends nothing.
                if (!(challengeStateFlow.getValue() instanceof TerminalChallengeState)) {
                    ChallengeState challengeState = (ChallengeState) challengeStateFlow.getValue();
                    if (!input.equals(challengeState != null ? challengeState.getCode() : null)) {
                        viewModel.challengeEvents.handleEvent(new ChallengeEvent(input));
                    }
                }
                int length = input.length();
                final Integer digitCount = (Integer) viewModel.digitCountLive.getValue();
                // The code counts as valid only when its length equals the live digit count, and a
                // null count gives false. With 6 digits, "12345" is false and "123456" is true.
                final boolean complete = digitCount != null && length == digitCount.intValue();
                // Writes only on a change, so an equal value is not set again.
                if (!Intrinsics.areEqual(validCodeFlow.getValue(), complete)) {
                    validCodeFlow.setValue(complete);
                }
                return;
            }
            case 6:
                // Only a null check: a null editable throws NullPointerException.
                editable.getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, final int start, final int before, final int count) {
        switch (this.variant) {
            case 0: {
                CodeEntryTextInputWidget codeEntryTextInputWidget = (CodeEntryTextInputWidget) this.target;
                // Reads the widget's own input field rather than s, and shows at most codeDigits
                // characters of it.
                CharSequence text = codeEntryTextInputWidget.inputField.getText();
                final int digits = codeEntryTextInputWidget.codeDigits;
                if (digits >= 0) {
                    int length = text.length();
                    // Example: codeDigits 6 and text "1234567" give code "123456", while text "12"
                    // gives "12".
                    if (digits <= length) {
                        length = digits;
                    }
                    final String code = text.subSequence(0, length).toString();
                    LinearLayout digitContainer = codeEntryTextInputWidget.digitContainer;
                    // Walks the filtered children of digitContainer in order and casts each one to
                    // TextSwitcher.
                    FilteredIterator iterator = new FilteredIterator(new FilteredSequence(new ChildViewSequence(digitContainer, 5), true, ChildPredicate.MATCHER));
                    int position = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextPosition = position + 1;
                        // position goes negative only after int overflow, and that is reported
                        // instead of being used as an index.
                        if (position < 0) {
                            CollectionSizeKt.throwIndexOverflow();
                            throw null;
                        }
                        TextSwitcher textSwitcher = (TextSwitcher) next;
                        if (position < code.length()) {
                            final String digit = Character.toString(code.charAt(position));
                            View currentView = textSwitcher.getCurrentView();
                            // TextSwitcher.setText always switches to its next view, so it is
                            // called only when the digit differs from the text shown now.
                            if (!Intrinsics.areEqual(digit, ((TextView) currentView).getText().toString())) {
                                textSwitcher.setText(digit);
                            }
                        } else {
                            // Boxes past the code's length get a single space, so with code "12"
                            // and six boxes the last four show blanks.
                            textSwitcher.setText(" ");
                        }
                        position = nextPosition;
                    }
                    codeEntryTextInputWidget.updateBoxBackgrounds();
                } else {
                    // A negative codeDigits skips all box updates and reports an illegal argument
                    // with the count in the message.
                    ExceptionThrowers2.throwIllegalArgumentValue(CommonHelpers.concat(digits, "Requested character count ", " is less than zero."));
                }
                return;
            }
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4: {
                SearchView searchView = (SearchView) this.target;
                searchView.U0 = searchView.q.getText();
                boolean empty = TextUtils.isEmpty(searchView.U0);
                searchView.u(!empty);
                int visibility = 0;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. When all three checks pass, y
                // is hidden and A is shown; otherwise A is hidden.
                if (searchView.S0 && !searchView.L0 && empty) {
                    searchView.y.setVisibility(8);
                } else {
                    visibility = 8;
                }
                searchView.A.setVisibility(visibility);
                searchView.q();
                searchView.t();
                // The query listener is reached only when s differs from the string stored into T0
                // at the end of this branch, so the same text reported twice in a row is forwarded
                // once.
                if (searchView.T != null && !TextUtils.equals(s, searchView.T0)) {
                    QueryTextListener listener = searchView.T;
                    String query = s.toString();
                    // Assumes the listener is an AccountSearchListener whose owner is an
                    // AccountListFragment. Any other listener type throws ClassCastException here.
                    AccountListFragment fragment = (AccountListFragment) ((AccountSearchListener) listener).owner;
                    AccountListAdapter accountListAdapter = fragment.accountListAdapter;
                    // The adapter has to be set before text arrives; otherwise an
                    // uninitialized-property error is raised.
                    if (accountListAdapter == null) {
                        Intrinsics.throwUninitialized("accountListAdapter");
                        throw null;
                    }
                    ((AccountFilter) accountListAdapter.accountFilter.getValue()).filter(query, new FilterResultListener(fragment, query));
                    AccountsViewModel accountsViewModel = fragment.getAccountsViewModel();
                    SharedUtil sharedUtil = accountsViewModel.inputText;
                    CharSequence charSequence = (CharSequence) sharedUtil.getValue();
                    // SEARCH_STARTED goes out only on the move from a null or empty stored input
                    // to a non-empty query. Stored "" with query "a" sends it, but stored "a" with
                    // query "ab" does not.
                    if ((charSequence == null || charSequence.length() == 0) && query != null && query.length() > 0) {
                        accountsViewModel.eventSink.send(accountsViewModel, AccountsEvent.SEARCH_STARTED);
                    }
                    // Stored after the check above, so that check sees the previous query.
                    sharedUtil.setValue(query);
                }
                searchView.T0 = s.toString();
                return;
            }
            case 5:
                return;
            case 6: {
                // Variant 6 passes s to the Function1 and discards its result.
                Function1 function1 = (Function1) this.target;
                function1.invoke(s);
                return;
            }
            default: {
                ThirdPartyPasswordViewModel viewModel = ((ThirdPartyEnterPasswordFragment) this.target).getViewModel();
                // hasInput is true for any non-empty s, without trimming, and every change clears
                // the error.
                viewModel.hasInput.setValue(!(s == null || s.length() == 0));
                viewModel.error.setValue(null);
                return;
            }
        }
    }
}
