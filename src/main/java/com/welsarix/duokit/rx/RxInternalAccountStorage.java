/*
 * Extends the account storage so the account list is also held in an RxJava BehaviorSubject. The
 * subject starts with an empty list, then receives the stored accounts at construction and each
 * list after a successful save. subscribeToOtpAccounts exposes an Observable from it.
 */
package com.welsarix.duokit.rx;

import android.content.Context;

import com.welsarix.duokit.InternalAccountStorage;
import com.welsarix.duokit.OtpAccount;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RxInternalAccountStorage extends InternalAccountStorage {

    BehaviorSubject<ArrayList<OtpAccount>> behaviorSubject =
            BehaviorSubject.b(new ArrayList<OtpAccount>());

    public RxInternalAccountStorage(Context context, String prefsDirectory) {
        super(context, prefsDirectory);
        try {
            this.behaviorSubject.a(new ArrayList<>(getAccounts()));
        } catch (IOException e) {
            // Stored accounts could not be read; the subject keeps its empty list.
        }
    }

    @Override
    public synchronized void saveAccounts(List<OtpAccount> accounts) throws IOException {
        // Saving comes first, so an IOException leaves the subject's list unchanged. A copy is
        // passed so later edits to the caller's list don't reach it.
        super.saveAccounts(accounts);
        this.behaviorSubject.a(new ArrayList<>(accounts));
    }

    public Observable<ArrayList<OtpAccount>> subscribeToOtpAccounts() {
        return behaviorSubject.a();
    }
}
