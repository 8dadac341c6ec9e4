package com.pridenor.rc2module.testing;

import android.content.Context;

import backend.BackendData;
import backend.BackendServer;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Starts the data layer the way the app does: the keystore stand-in of the host, the shared
 * database with the given modules, then RC2Module with settings whose hosts are the given local
 * base URL (the version code is a build date, yyyyMMdd plus a number, as the user agent reads it).
 */
public final class DataLayer {
    private DataLayer() {}

    public static DaoManager open(Context context, String baseUrl, String... modules) {
        // Installed first, before the database and RC2Module are initialized.
        AndroidKeyStoreStandIn.install();
        DaoManager.initializeSharedDatabase(context, 1, new HashSet<>(Arrays.asList(modules)), false);
        // The given base URL serves as both hosts, and the same client id and secret are passed
        // for both client pairs.
        RC2Module.init(context, "test", "1.0", 2025013101, baseUrl, BackendServer.API_VERSION, baseUrl,
                BackendData.CLIENT_ID, BackendData.CLIENT_SECRET, BackendData.CLIENT_ID, BackendData.CLIENT_SECRET, true, false);
        return DaoManager.getDaoManager();
    }
}
