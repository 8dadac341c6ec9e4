/*
 * A single-choice filter whose attended and not-attended choices map to the parent's FIRST and
 * SECOND values, with NONE meaning no choice.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

public class AttendanceFieldFilter extends SingleSelectFilter {

	public static final int ATTENDED = FIRST;
	public static final int NOT_ATTENDED = SECOND;

	public AttendanceFieldFilter(@NonNull Integer fieldId,
								 @NonNull String fieldType,
								 @NonNull String ownerType,
								 @SingleSelection int selection) {
		super(fieldId, fieldType, ownerType, selection);
	}
}
