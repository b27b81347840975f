/*
 * Shows one pending push authentication request and sends the user's approve, deny or fraud answer
 * for it. On every start and on each new intent, loadTransactions reads the intent extras and
 * picks one of three paths: show a transaction passed in as JSON, fetch transactions for a single
 * account key through pushStore, or fetch for all accounts. Every path ends in showTransaction,
 * which stores the transaction, its account and the time base in fields, rebuilds the attribute
 * table and arms the expiry dialog. The approve and deny handlers read those fields, so they
 * depend on showTransaction having run first. The three b.k handles are shared state; a() is
 * called on each non-null one in onPause, onDestroy and onBackPressed.
 */
package com.welsarix.duomobile.screens;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import b.c$4;

import com.welsarix.duokit.Account;
import com.welsarix.duokit.DuoApiException;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.GsonFactory;
import com.welsarix.duokit.api.AccountManager;
import com.welsarix.duokit.api.AccountManager$8;
import com.welsarix.duokit.api.AccountManager$10;
import com.welsarix.duokit.model.FetchTransaction;
import com.welsarix.duokit.model.Transaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.AnalyticsEvent;
import com.welsarix.duomobile.analytics.AnalyticsTracker;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.EventBusProvider;
import com.welsarix.duomobile.app.PushTransactionStoreProvider;
import com.welsarix.duomobile.dialogs.DialogHelper;
import com.welsarix.duomobile.errors.ActivationError;
import com.welsarix.duomobile.push.PushTransaction;
import com.welsarix.duomobile.push.PushTransactionLoader;
import com.welsarix.duomobile.push.PushTransactionStore;
import com.google.gson.Gson;
import com.squareup.a.ac;
import com.squareup.a.ao;
import c.a.a_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public class CheckPushActivity extends BaseActivity {

    /**
     * Supplies transactionApi in onCreate and the accountStore used to find the account for a
     * transaction read back from pushStore.
     */
    DuoKit kitComponent;
    private Gson gson;
    /**
     * Created once in onCreate and shared by the approve, deny and fraud flows, which reset its
     * message each time; onPause dismisses it if it is visible.
     */
    ProgressDialog2 progressDialog;
    /**
     * Passed to each PushTransactionLoader and used to build the request for the branding image in
     * showTransaction.
     */
    private ac picasso;

    /**
     * Supplies the account stream, the fetch step, the deny call and the schedulers that the
     * approve and fraud calls run on.
     */
    AccountManager transactionApi;
    /**
     * Holds transactions fetched for a single account key; entries are removed once an answer
     * succeeds or fails with a non-retryable error, and the store is closed in onDestroy.
     */
    PushTransactionStore pushStore;

    // UI elements
    Button approveButton;
    Button denyButton;

    // Show transactions
    int currentTime;
    /**
     * Together with transaction and currentTime, set only by showTransaction; the approve and deny
     * handlers send their answer for this account and transaction.
     */
    Account account;
    PushTransaction transaction;
    private TableLayout transactionTable;
    private ViewGroup transactionContainer;

    private RelativeLayout pullTransactionsLayout;
    private TextView pullMessageView;

    private TextView integrationView;
    private TextView customerNameView;

    // Timer that shows the timeout dialog when the request expires
    b.k timeoutSubscription;
    /**
     * Filled in showTransaction with either the account's branding URL or the built-in circle
     * drawable.
     */
    private ImageView brandingImage;

    // API calls to pull and send responses in the background
    b.k pullSubscription;
    /**
     * Holds the most recent approve, deny or fraud call; each new answer overwrites it, so only
     * the latest one gets a() called on it when the screen pauses or closes.
     */
    b.k responseSubscription;

    /**
     * The timed analytics event started by setState; showTransaction ends it on success or
     * failure, and the all-accounts fetch error handlers also end it.
     */
    AnalyticsEvent screenState = null;

    /**
     * Looks up every view and service before the first onStart, because loadTransactions and
     * showTransaction use these fields directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction);

        transactionContainer = (ViewGroup) findViewById(R.id.TX);
        pullTransactionsLayout = (RelativeLayout) findViewById(R.id.pull_transactions_layout);

        transactionTable = (TableLayout) findViewById(R.id.table_tx);

        approveButton = (Button) findViewById(R.id.btn_approve);
        denyButton = (Button) findViewById(R.id.btn_deny);
        approveButton.setOnClickListener(approveClickListener);
        denyButton.setOnClickListener(denyClickListener);

        integrationView = (TextView) findViewById(R.id.integration);
        customerNameView = (TextView) findViewById(R.id.cust_name);
        pullMessageView = (TextView) findViewById(R.id.PullTransactionsMessage);
        brandingImage = (ImageView) findViewById(R.id.brandingImage);

        // A single dialog instance is reused for every answer instead of creating one per click.
        progressDialog = ProgressDialog2.newInstance();
        kitComponent = AccountRepositoryFactory.getDuoKit(this);
        transactionApi = AccountRepositoryFactory.getAccountManager(kitComponent);
        gson = GsonFactory.create();
        picasso = EventBusProvider.get(this);
        pushStore = PushTransactionStoreProvider.get(this);

        // The loading layout stays visible until showTransaction hides it and reveals the
        // transaction container.
        pullTransactionsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loading runs on every onStart, not only on creation, so returning to the screen runs the
     * fetch or parse again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        a_2.b("onStart");
        loadTransactions(getIntent());
    }

    /**
     * setIntent must come before loading because showTransaction reads the "request_type" extra
     * from getIntent(); without it the earlier intent's value would be used.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        a_2.b("new Intent, pulling transactions");
        setIntent(intent);
        loadTransactions(intent);
    }

    /**
     * Calls a() on each non-null handle and dismisses a visible progress dialog, so no answer
     * dialog stays on screen while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (timeoutSubscription != null) {
            timeoutSubscription.a();
        }
        if (pullSubscription != null) {
            pullSubscription.a();
        }
        if (responseSubscription != null) {
            responseSubscription.a();
        }

        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (timeoutSubscription != null) {
            timeoutSubscription.a();
        }
        if (pullSubscription != null) {
            pullSubscription.a();
        }
        if (responseSubscription != null) {
            responseSubscription.a();
        }

        // The store is closed only after a() has been called on the handles whose callbacks add to
        // and remove from it.
        pushStore.close();

        super.onDestroy();
    }

    /**
     * Calls a() on the same three handles as onPause before the default back behaviour closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (timeoutSubscription != null) {
            timeoutSubscription.a();
        }
        if (pullSubscription != null) {
            pullSubscription.a();
        }
        if (responseSubscription != null) {
            responseSubscription.a();
        }
        super.onBackPressed();
    }

    /**
     * Picks a path from the intent extras: a full transaction inside the "json" extra is shown
     * directly, a JSON with only a pkey fetches for that one account, and a null pkey or no extras
     * at all fetches for every account.
     */
    private void loadTransactions(Intent intent) {
        // Check if there was a transaction passed in
        if (intent.getExtras() != null) {
            final String json = intent.getStringExtra("json");
            final PushTransaction transaction = gson.fromJson(json, PushTransaction.class);
            // Defaults to the device clock in whole seconds; for example 5000500 ms becomes 5000.
            final int current_time = intent.getIntExtra("current_time", (int)(System.currentTimeMillis() / 1000));
            // When true, the deny dialog opens right after the transaction is shown, in the direct
            // and single-account paths only.
            final boolean openDenyDialog = intent.getBooleanExtra("display_deny_dialog", false);
            PushTransactionLoader pushTransactionLoader = new PushTransactionLoader(this, transactionApi, picasso, transaction.getPkey());
            pushTransactionLoader.load()
                    .b();

            //check for Transaction object
            if (transaction.getTransaction() != null){
                // Caller passed more than we needed, including the transaction
                a_2.b("Parsing provided transaction, skipping pull");
                setState(AnalyticsEvent.SHOW_FETCHED_PUSH);
                b.c_2 accountObservable = transactionApi.getAccounts()
                    .a(new b.c.f() {
                        @Override
                        public Object call(Object o) {
                            Account account = (Account) o;
                            return account.pkey.equals(transaction.getPkey());
                        }
                    });
                accountObservable.d()
                        .b(new b.c.b_2() {
                            @Override
                            public void call(Object o) {
                                Account account = (Account) o;
                                showTransaction(transaction.getCurrentTime(), transaction, account);
                                if (openDenyDialog) {
                                    showDenyDialog();
                                }
                            }
                        });
            } else if (transaction.getPkey() != null) {
                // Caller passed a pkey, so we only need to pull one account
                setState(AnalyticsEvent.SHOW_PUSH_FETCH_ONE);
                final String pkey = transaction.getPkey();
                a_2.b("Pulling transactions for pkey " + pkey);
                transactionContainer.setVisibility(View.INVISIBLE);
                getSupportActionBar().setTitle("");
                // Only the account whose pkey matches is fetched, and each fetch result arrives as
                // a Pair of the response and its account.
                b.c_2 accountMetaObservable = transactionApi.getAccounts()
                        // Filter out anything but account with matching pkey
                        .a(new b.c.f() {
                        @Override
                        public Object call(Object o) {
                            Account account = (Account) o;
                            return account.pkey.equals(pkey);
                        }
                    })
                    .d()
                    .b(transactionApi.fetchTransactions())
                    .c()
                    .a(new b.c.b_2() {
                        @Override
                        public void call(Object o) {
                            Pair accountMeta = (Pair) o;
                            // Copies the account from each result into the field used by the
                            // approve and deny handlers.
                            account = (Account) accountMeta.second;
                        }
                    });
                pullSubscription = b.d.a.f.a(accountMetaObservable)
                    .a(new b.f_2() {
                        @Override
                        public void a(Object o) {
                            Pair accountMeta = (Pair) o;
                            FetchTransaction.Response response = (FetchTransaction.Response) accountMeta.first;
                            // Every transaction in the response is stored under the requested pkey
                            // with the response's current_time, so a response holding three
                            // transactions adds three entries.
                            for (Transaction tx : response.transactions) {
                                PushTransaction pushTransaction = new PushTransaction(transaction.getPkey(),
                                        response.current_time,
                                        tx);
                                pushStore.add(pushTransaction);
                            }
                        }

                        @Override
                        public void b() {
                            try {
                                // Show a transaction that was stored
                                PushTransaction transaction = pushStore.get();
                                int currentTime = transaction.getCurrentTime();
                                Account account = kitComponent.accountStore.getAccount(transaction.getPkey());
                                showTransaction(currentTime, transaction, account);
                                if (openDenyDialog) {
                                    showDenyDialog();
                                }
                            } catch (NoSuchElementException|IOException e) {
                                ActivationError error = ActivationError.fromException(getApplicationContext(), e);
                                showErrorDialog(error.title, error.message, getString(android.R.string.ok));
                            }
                        }

                        @Override
                        public void a(Throwable e) {
                            a_2.a(e, e.getMessage());
                            if (e instanceof NoSuchElementException) {
                                showErrorDialog(getString(R.string.PASS_ACCOUNT_MISSING_TITLE),
                                        getString(R.string.PASS_ACCOUNT_MISSING_MSG),
                                        getString(android.R.string.ok));
                            } else {
                                ActivationError error = ActivationError.fromException(getApplicationContext(), (Exception)e);
                                showErrorDialog(error.title, error.message, getString(android.R.string.ok));
                            }
                        }
                    });
            } else {
                // Caller passed no pkey, so we pull transactions for all accounts
                setState(AnalyticsEvent.SHOW_PUSH_FETCH_ANY);
                a_2.b("pulling transactions for all accounts");
                transactionContainer.setVisibility(View.INVISIBLE);
                getSupportActionBar().setTitle("");
                pullSubscription = transactionApi.getAccounts()
                        .b(transactionApi.fetchTransactions())
                        .a(new b.f_2() {
                            @Override
                            public void a(Object o) {
                                Pair accountMeta = (Pair) o;

                                FetchTransaction.Response response = (FetchTransaction.Response) accountMeta.first;
                                Account account = (Account) accountMeta.second;
                                // Only the first transaction of each response is shown; a later
                                // result replaces the earlier one because showTransaction clears
                                // the table and overwrites the fields.
                                PushTransaction pushtransaction = new PushTransaction(account.pkey, response.current_time, response.transactions.get(0));
                                showTransaction(pushtransaction.getCurrentTime(), pushtransaction, account);
                            }

                            @Override
                            public void b() {
                                // nothing to do
                            }

                            @Override
                            public void a(Throwable e) {
                                AnalyticsTracker.trackError(getBaseContext(), AnalyticsEvent.FETCH_ERROR, e, null);
                                AnalyticsTracker.endTimedEvent(getBaseContext(), screenState);
                                showErrorDialog(getString(R.string.PASS_NO_TXS_TITLE), getString(R.string.ERROR_GEN_MULTIFETCH_MSG), getString(android.R.string.ok));
                            }
                        });
            }
        } else {
            // Without extras we pull transactions for all known accounts and display
            // the first transaction of each fetch result.
            setState(AnalyticsEvent.SHOW_PUSH_FETCH_ANY);
            a_2.b("pulling transactions for all accounts");
            transactionContainer.setVisibility(View.INVISIBLE);
            getSupportActionBar().setTitle("");
            pullSubscription = transactionApi.getAccounts()
                    .b(transactionApi.fetchTransactions())
                    .a(new b.f_2() {
                        @Override
                        public void a(Object o) {
                            Pair accountMeta = (Pair) o;

                            FetchTransaction.Response response = (FetchTransaction.Response) accountMeta.first;
                            Account account = (Account) accountMeta.second;
                            // As in the no-pkey path above, each result shows only its first
                            // transaction and replaces whatever was shown before.
                            PushTransaction pushtransaction = new PushTransaction(account.pkey, response.current_time, response.transactions.get(0));
                            showTransaction(pushtransaction.getCurrentTime(), pushtransaction, account);
                        }

                        @Override
                        public void b() {
                            // nothing to do
                        }

                        @Override
                        public void a(Throwable e) {
                            AnalyticsTracker.trackError(getBaseContext(), AnalyticsEvent.FETCH_ERROR, e, null);
                            AnalyticsTracker.endTimedEvent(getBaseContext(), screenState);
                            showErrorDialog(getString(R.string.PASS_NO_TXS_TITLE), getString(R.string.ERROR_GEN_MULTIFETCH_MSG), getString(android.R.string.ok));
                        }
                    });
        }
    }

    /**
     * Sends an approval for the transaction and account last stored by showTransaction.
     */
    private View.OnClickListener approveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons are disabled first so a second answer cannot be sent while this one is
            // in flight.
            approveButton.setEnabled(false);
            denyButton.setEnabled(false);
            Map<String, String> responseProps = new HashMap<>();
            responseProps.put("answer","approve");
            AnalyticsTracker.trackEvent(getBaseContext(), AnalyticsEvent.RESPOND, responseProps);
            progressDialog.setCancelable(false);
            // The type is lowercased with the default locale for the progress text; the success
            // text uses the type as received.
            String txType = transaction.getTransaction().type.toLowerCase(Locale.getDefault());
            progressDialog.setMessage(getString(R.string.CHECK_APPROVE_MSG, txType));
            if (!progressDialog.isVisible()) {
                progressDialog.show(getSupportFragmentManager(), "dialog");
            }
            // The approval call takes the stored account and transaction id and runs on the API's
            // subscribe and observe schedulers.
            responseSubscription = b.c_2.a(new AccountManager$8(transactionApi, account, transaction.getTransaction().id))
                    .c()
                    .b(transactionApi.subscribeScheduler)
                    .a(transactionApi.observeScheduler)
                    .a(new ResponseObserver(CheckPushActivity.this, (byte) 0) {
                        @Override
                        public void a(Object o) {
                            onSuccess();
                        }

                        // A successful answer removes the entry from pushStore so it is not shown
                        // again, then shows the result text.
                        @Override
                        public void onSuccess() {
                            pushStore.remove(transaction);
                            progressDialog.showResult(getString(R.string.CHECK_APPROVED_MSG, transaction.getTransaction().type));
                        }

                        @Override
                        public void a(Throwable e) {
                            if (e instanceof DuoApiException) {
                                DuoApiException se = ((DuoApiException)e);
                                if (!se.retryable) {
                                    pushStore.remove(transaction);
                                }
                            }
                            super.a(e);
                        }
                    });
        }
    };

    /**
     * Deny does not answer directly; it opens the reason dialog, which decides between deny and
     * fraud.
     */
    private View.OnClickListener denyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDenyDialog();
        }
    };

    /**
     * Stores the event so that the success and error paths can later end the same timed event.
     */
    private void setState(AnalyticsEvent eventName) {
        this.screenState = eventName;
        AnalyticsTracker.startTimedEvent(this, this.screenState);
    }

    /**
     * Shows the organisation and user attributes in fixed slots, then lists the remaining ones,
     * loads branding and arms the expiry dialog; any exception during this ends in an "Invalid
     * Request" dialog.
     */
    private void showTransaction(int currentTime, PushTransaction transaction, Account account) {
        try {
            this.currentTime = currentTime;
            this.transaction = transaction;
            this.account = account;

            // Clearing first means repeated calls from several fetch results do not stack rows
            // from different transactions.
            transactionTable.removeAllViews();
            // Handle organization attributes at top.
            integrationView.setText(transaction.getTransaction().getOrganizationAttribute("Integration"));
            customerNameView.setText(transaction.getTransaction().getOrganizationAttribute("Organization"));

            // Username
            addImageRow(R.drawable.user);
            addTextRow(transaction.getTransaction().getUserAttribute("Username"));

            // Location / IP address
            String ip = transaction.getTransaction().getUserAttribute("IP Address");
            String location = transaction.getTransaction().getUserAttribute("Location");
            // A single spacer and location icon is added if either the IP or the location is
            // present, followed by one row for each present value.
            if (ip != null || location != null) {
                addSpacerRow();
                addImageRow(R.drawable.location);
            }
            if (ip != null) {
                addTextRow(ip);
            }
            if (location != null) {
                addTextRow(location);
            }


            String time = transaction.getTransaction().getUserAttribute("Time");
            if (time != null) {
                // The Time attribute is seconds as a decimal string, converted to milliseconds;
                // "12.5" becomes 12500 ms, and non-numeric text lands in the catch block.
                double utcTime = Double.parseDouble(time);
                time = DateUtils.formatDateTime(this, (long) (utcTime * 1000), DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_SHOW_YEAR|DateUtils.FORMAT_SHOW_TIME);
                addSpacerRow();
                addImageRow(R.drawable.clock);
                addTextRow(time);
            }

            // Other generic attributes
            String key;
            // Each attribute is a list with the key at index 0 and the value at index 1; keys
            // already shown above are skipped so they appear only once.
            for(List<String> attr : transaction.getTransaction().getOrganizationAttributes()) {
                key = attr.get(0);
                if (key.equals("Organization") || key.equals("Integration")) {
                    continue;
                }
                addSpacerRow();
                addHeaderRow(key);
                addTextRow(attr.get(1));
            }

            // Username, Time, IP Address and Location are skipped here because they already have
            // their own rows above.
            for(List<String> attr : transaction.getTransaction().getUserAttributes()) {
                key = attr.get(0);
                if (key.equals("Username") || key.equals("Time") ||
                        key.equals("IP Address") || key.equals("Location")) {
                    continue;
                }
                addSpacerRow();
                addHeaderRow(key);
                addTextRow(attr.get(1));
            }

            // Push attributes have no reserved keys, so each one gets a spacer, a bold header and
            // a value row.
            for(List<String> attr : transaction.getTransaction().getPushAttributes()) {
                addSpacerRow();
                addHeaderRow(attr.get(0));
                addTextRow(attr.get(1));
            }

            // Without a branding URL the built-in circle drawable is used, so the image view is
            // filled in both cases.
            if (account.getBrandingUrl() != null) {
                ao request = picasso.a(account.getBrandingUrl());
                request.c = true;
                request.b()
                        .a(this.brandingImage, null);
            } else {
                ao request = picasso.a(R.drawable.ic_duo_circle);
                request.c = true;
                request.b()
                        .a(this.brandingImage, null);
            }

            // Swapping visibility here ends the loading state begun in onCreate and in the fetch
            // paths.
            pullTransactionsLayout.setVisibility(View.INVISIBLE);
            transactionContainer.setVisibility(View.VISIBLE);


            getSupportActionBar().setTitle(getString(R.string.CHECK_TITLE, transaction.getTransaction().type));

            // A missing or empty "request_type" extra falls back to "request", which is inserted
            // into the timeout description.
            String requestType = getIntent().getStringExtra("request_type");
            if (requestType == null || requestType.length() == 0) {
                requestType = "request";  // Default value if unspecified
            }

            a_2.b("expiration: " + transaction.getTransaction().expiration);
            a_2.b("current time:" + this.currentTime);
            a_2.b("timeout length: " + (transaction.getTransaction().expiration - this.currentTime));
            final String finalRequestType = requestType;
            // The dialog fires after expiration minus currentTime seconds; with expiration 1060
            // and currentTime 1000 it appears after 60 seconds, and dismissing it finishes the
            // activity.
            b.c_2 observableTimeout = b.a.a.a_2.a(this,
                b.c_2.a(new b.d_2() {
                    @Override
                    public void call(Object o) {
                        DialogHelper.showDialog(CheckPushActivity.this,
                                getBaseContext().getString(R.string.authentication_timeout),
                                getBaseContext().getString(R.string.authentication_timeout_description, finalRequestType),
                                getBaseContext().getString(android.R.string.ok), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        CheckPushActivity.this.finish();
                                    }
                                });
                    }
                })).a(
                this.transaction.getTransaction().expiration - currentTime,
                TimeUnit.SECONDS,
                b.a.c.a_2.a());

            // The previous handle has a() called on it before being replaced, so repeated calls
            // leave only one handle in the field.
            if (timeoutSubscription != null) {
                timeoutSubscription.a();
            }
            timeoutSubscription = observableTimeout.b(new c$4(observableTimeout));

            AnalyticsTracker.endTimedEvent(this, screenState);
        } catch (Exception e) {
            AnalyticsTracker.endTimedEvent(this, screenState);
            a_2.a(e, e.getMessage());
            showErrorDialog("Invalid Request", getString(R.string.CHECK_PARSE_FAILED_MSG), getString(android.R.string.ok));
        }
    }

    /**
     * Uses the same layout as text rows, with the text set in bold so keys stand out from their
     * values.
     */
    private void addHeaderRow(String text) {
        TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.attribute_text, null);
        TextView v = (TextView) tr.getChildAt(0);
        v.setText(text);
        v.setTypeface(null, Typeface.BOLD);
        transactionTable.addView(tr);
    }

    private void addTextRow(String text) {
        TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.attribute_text, null);
        TextView v = (TextView) tr.getChildAt(0);
        v.setText(text);
        transactionTable.addView(tr);
    }

    private void addImageRow(int resId) {
        TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.attribute_image, null);
        ImageView v = (ImageView) tr.getChildAt(0);
        v.setImageResource(resId);
        transactionTable.addView(tr);
    }

    /**
     * Inflates an empty text row and sets its child's height to 40 pixels, giving a fixed gap
     * between attribute groups.
     */
    private void addSpacerRow() {
        TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.attribute_text, null);
        View v = tr.getChildAt(0);
        v.getLayoutParams().height = 40;
        transactionTable.addView(tr);
    }

    /**
     * Option index 0 reports fraud and index 1 denies; any other choice only closes the dialog,
     * and both answers use the stored account and transaction.
     */
    final void showDenyDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

                if (which == 0) { // Report Fraud
                    progressDialog.setMessage(getString(R.string.CHECK_FRAUD_MSG));
                    if (!progressDialog.isVisible()) {
                        progressDialog.show(getSupportFragmentManager(), "dialog");
                    }
                    // The fraud report runs on the same schedulers as the approval, and success
                    // removes the entry from pushStore.
                    responseSubscription = b.c_2.a(new AccountManager$10(transactionApi, account, transaction.getTransaction().id))
                            .c()
                            .b(transactionApi.subscribeScheduler)
                            .a(transactionApi.observeScheduler)
                            .a(new ResponseObserver(CheckPushActivity.this, (byte) 0) {
                                @Override
                                public void a(Object o) {
                                    onSuccess();
                                }

                                @Override
                                public void onSuccess() {
                                    pushStore.remove(transaction);
                                    progressDialog.showResult(getString(R.string.CHECK_FRAUD_REPORTED_MSG));
                                }
                            });
                } else if (which == 1) { // Deny
                    String txType = transaction.getTransaction().type.toLowerCase(Locale.getDefault());
                    progressDialog.setMessage(getString(R.string.CHECK_DENY_MSG, txType));
                    if (!progressDialog.isVisible()) {
                        progressDialog.show(getSupportFragmentManager(), "dialog");
                    }
                    // Denial goes through transactionApi.deny directly, and success removes the
                    // stored entry just as approve does.
                    responseSubscription = transactionApi.deny(account, transaction.getTransaction().id)
                            .a(new ResponseObserver(CheckPushActivity.this, (byte) 0) {
                                @Override
                                public void a(Object o) {
                                    onSuccess();
                                }

                                @Override
                                public void onSuccess() {
                                    pushStore.remove(transaction);
                                    progressDialog.showResult(getString(R.string.CHECK_DENIED_MSG, transaction.getTransaction().type));
                                }
                            });
                }
            }
        };

        AlertDialog d = new AlertDialog.Builder(this).setTitle(getString(R.string.why_are_you_denying_this_request)).setItems(
                getResources().getStringArray(R.array.CHECK_PROMPT_OPTIONS), listener).create();
        d.show();
    }

    /**
     * Every error dialog finishes the activity when dismissed, so each error path ends the screen.
     */
    public final void showErrorDialog(String title, String subtitle, String buttonString) {
        DialogHelper.showDialog(this, title, subtitle, buttonString, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }
}
