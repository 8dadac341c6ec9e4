/*
 * An entry a filter list can show as text and place in a group by id.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

public interface FilterSubItem {
	@NonNull
	String getText();

	int getFilterGroupId();
}
