/*
 * Loads string and plural resources by id, with optional format arguments.
 */
package com.pridenor.rc2module.utils;

public interface StringLoader {
    String getString(int textResource);
    String getString(int selection, Object... args);
    String getPlural(int rawNumber, int rawQuantity);
    String getPlural(int rawNumber, int rawQuantity, Object... args);
}
