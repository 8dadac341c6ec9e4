/*
 * A single-choice filter whose yes and no choices map to the parent's FIRST and SECOND values,
 * with NONE meaning no choice.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

public class ResumeFieldFilter extends SingleSelectFilter {
	public static final int YES = FIRST;
	public static final int NO = SECOND;

	public ResumeFieldFilter(@NonNull Integer fieldId, @NonNull String fieldType, @NonNull String ownerType, @SingleSelection int selection) {
		super(fieldId, fieldType, ownerType, selection);
	}
}
