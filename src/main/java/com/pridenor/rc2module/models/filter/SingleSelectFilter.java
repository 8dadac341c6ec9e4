/*
 * Base for filters with at most one of two choices, stored as NONE (0), FIRST (1) or SECOND (2).
 * Subclasses give the two choices their own names.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class SingleSelectFilter extends FieldFilter {

	public static final int NONE = 0;
	public static final int FIRST = 1;
	public static final int SECOND = 2;

	/**
	 * Source retention means lint can flag ints outside these three values, but nothing checks
	 * them at runtime.
	 */
	@IntDef({NONE, FIRST, SECOND})
	@Retention(RetentionPolicy.SOURCE)
	public @interface SingleSelection {
	}

	@SingleSelection
	private final int selection;

	public SingleSelectFilter(@NonNull Integer fieldId,
							  @NonNull String fieldType,
							  @NonNull String ownerType,
							  @SingleSelection int selection) {
		super(fieldId, fieldType, ownerType);
		this.selection = selection;
	}

	public boolean hasSelection() {
		return selection != NONE;
	}

	@SingleSelection
	public int getSelection() {
		return selection;
	}

}
