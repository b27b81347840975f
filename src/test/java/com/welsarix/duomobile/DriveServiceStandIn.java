package com.welsarix.duomobile;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import driveservice.DriveService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The Google Drive stand-in (stubs/drive-service) for the tests of the Drive backup jobs: started on a
 * free port of localhost with a fresh state, the app pointed at it by drive.root.url, and the phone's
 * Google account added as the user adds it in the phone's settings.
 */
public final class DriveServiceStandIn {
    public static final String GOOGLE_ACCOUNT = "carol.backup@example.com";

    public final DriveService service;
    public final Path state;

    private DriveServiceStandIn(DriveService service, Path state) {
        this.service = service;
        this.state = state;
    }

    public static DriveServiceStandIn start() {
        try {
            Path state = Files.createTempDirectory("drive-service");
            DriveServiceStandIn drive = new DriveServiceStandIn(DriveService.start(state, "localhost", 0), state);
            System.setProperty("drive.root.url", drive.service.rootUrl());
            addGoogleAccount();
            return drive;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The phone's Google account, as the user adds it in the phone's settings. */
    public static void addGoogleAccount() {
        Shadows.shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(GOOGLE_ACCOUNT, "com.google"));
    }

    public void stop() {
        System.clearProperty("drive.root.url");
        service.stop();
    }

    /** The file of that name in the account's app-data folder at the stand-in, or null. */
    public JsonObject file(String name) {
        JsonArray files = DriveService.files(state, GOOGLE_ACCOUNT);
        for (JsonElement file : files) {
            if (file.getAsJsonObject().get("name").getAsString().equals(name)) {
                return file.getAsJsonObject();
            }
        }
        return null;
    }
}
