/*
 * A parcelable item that supplies display text and a numeric id.
 */
package com.pridenor.rc2module.utils;

import android.os.Parcelable;

public interface SelectionInterface extends Parcelable {
    String getItemText();
    long getItemId();
}
