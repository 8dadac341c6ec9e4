/*
 * Forwards each call to the held Context or its Resources, keeping Android types out of callers
 * that depend on StringLoader.
 */
package com.pridenor.rc2module.utils;

import android.content.Context;

public class StringLoaderImpl implements StringLoader {

    private final Context context;

    public StringLoaderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resource) {
        return context.getString(resource);
    }

    @Override
    public String getString(int selection, Object... args) {
        // args are passed through as the format arguments for the resource string.
        return context.getString(selection, args);
    }

    @Override
    public String getPlural(int rawNumber, int rawQuantity) { return context.getResources().getQuantityString(rawNumber, rawQuantity); }

    @Override
    public String getPlural(int rawNumber, int rawQuantity, Object... args) {
        // The first int is the plural resource id and the second is the quantity that selects the
        // form; args fill the chosen form's placeholders.
        return context.getResources().getQuantityString(rawNumber, rawQuantity, args);
    }
}
