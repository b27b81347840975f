package com.welsarix.duomobile.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * Ordered queue of push transactions, unique by transaction.id. Every change is written to
 * SharedPreferences, and the new size is published to sizeSubject.
 */
public class PushTransactionQueue {

    List<PushTransaction> transactions = Collections.synchronizedList(new ArrayList<PushTransaction>());

    /**
     * Starts at 0 and receives the size on each persist.
     */
    public BehaviorSubject<Integer> sizeSubject = BehaviorSubject.create(0);

    ConcurrentHashMap<PushTransaction, Subscription> expirationTimers = new ConcurrentHashMap<>();

    Context context;
    SharedPreferences preferences;

    public PushTransactionQueue(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName() + ".transactions", Context.MODE_PRIVATE);
        // Restoring here drops expired entries before the queue is first used.
        restore();
    }

    public synchronized final void addOrUpdate(final PushTransaction transaction) {
        // Check if the transaction already exists in the queue.
        // If it does, update the transaction with the new one,
        // otherwise add the transaction to the queue.
        for (int i = 0; i < transactions.size(); i++) {
            // Matching is by transaction.id, not by object identity. An update keeps the entry's
            // position in the queue.
            if (transactions.get(i).transaction.id.equals(transaction.transaction.id)) {
                cancelExpiration(transactions.get(i));
                transactions.set(i, transaction);
                scheduleExpiration(transaction);
                persist();
                return;
            }
        }

        transactions.add(transaction);
        scheduleExpiration(transaction);
        persist();
    }

	/**
	 * Returns the first transaction in the queue without removing it.
	 * @throws NoSuchElementException if the queue is empty
	 */
    public synchronized final PushTransaction peek() {
        if (transactions.isEmpty()) {
            throw new NoSuchElementException("Transaction queue is empty");
        } else {
            return transactions.get(0);
        }
    }

    public synchronized final void remove(final PushTransaction transaction) {
        for (int i = 0; i < transactions.size(); i++) {
            if (transactions.get(i).transaction.id.equals(transaction.transaction.id)) {
                // Only the first match is removed. addOrUpdate keeps ids unique, so there is at
                // most one.
                cancelExpiration(transactions.get(i));
                transactions.remove(i);
                persist();
                return;
            }
        }
    }

    public synchronized final void removeExpired() {
        Iterator<PushTransaction> iter = transactions.iterator();
        while (iter.hasNext()) {
            PushTransaction trans = iter.next();
            // Expiration is in epoch seconds. An entry expiring exactly now is kept here, but
            // restore drops it because restore uses <=.
            if (trans.transaction.expiration < (System.currentTimeMillis() / 1000)) {
                iter.remove();
            }
        }
        // Persists even when nothing was removed, so sizeSubject re-emits the current size.
        persist();
    }

    private void persist() {
        sizeSubject.onNext(transactions.size());

        Gson gson = new Gson();
        String json = gson.toJson(transactions);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("transactions", json);
        editor.commit();
    }

    private void restore() {
        // Null when nothing was ever persisted, and the queue then starts empty.
        String json = preferences.getString("transactions", null);
        if (json != null) {
            Gson gson = new Gson();
            Type listOfTransactions = new TypeToken<List<PushTransaction>>() {}.getType();
            List<PushTransaction> persistedTransactions = gson.fromJson(json, listOfTransactions);
            transactions.clear();
            for (PushTransaction transaction : persistedTransactions) {
                // filter out expired transactions when restoring
                // persisted transactions list.
                if (transaction.transaction.expiration <= System.currentTimeMillis() / 1000) {
                    continue;
                }

                transactions.add(transaction);
                scheduleExpiration(transaction);
            }
            persist();
        }
    }

    private void scheduleExpiration(final PushTransaction transaction) {
        // The duration is expiration minus the server's response time, in seconds. For example,
        // expiration 1000 and serverResponseTime 940 give 60.
        Subscription s = Observable.a(transaction.transaction.expiration - transaction.serverResponseTime, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // remove persists and updates sizeSubject. It does nothing if the id is already
                // gone.
                remove(transaction);
                expirationTimers.remove(transaction);
            }
        });

        expirationTimers.put(transaction, s);
    }

    private void cancelExpiration(final PushTransaction transaction) {
        Subscription s = expirationTimers.remove(transaction);
        if (s != null) {
            s.unsubscribe();
        }
    }
}
