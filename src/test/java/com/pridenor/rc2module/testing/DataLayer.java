package com.pridenor.rc2module.testing;

import android.content.Context;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Starts the data layer the way the app does: the keystore stand-in of the host, the shared
 * database with the given modules, then RC2Module with settings that point at no real host.
 */
public final class DataLayer {
    private DataLayer() {}

    public static DaoManager open(Context context, String... modules) {
        AndroidKeyStoreStandIn.install();
        DaoManager.initializeSharedDatabase(context, 1, new HashSet<>(Arrays.asList(modules)), false);
        RC2Module.init(context, "test", "1.0", 1, "http://localhost/", "v1", "http://localhost/oauth",
                "client", "secret", "client", "secret", true, false);
        return DaoManager.getDaoManager();
    }
}
