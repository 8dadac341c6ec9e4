/*
 * A filter on a preference field holding two lists of field answers, one named for any choice and
 * one for first choice.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.ArrayList;
import java.util.List;

public class PreferenceFieldFilter extends FieldFilter {
	private final List<RC2FieldAnswer> anyChoiceAnswers;
	private final List<RC2FieldAnswer> firstChoiceAnswers;

	public PreferenceFieldFilter(@NonNull Integer fieldId,
								 @NonNull String fieldType,
								 @NonNull String ownerType,
								 @NonNull List<RC2FieldAnswer> anyChoiceAnswers,
								 @NonNull List<RC2FieldAnswer> firstChoiceAnswers) {
		super(fieldId, fieldType, ownerType);
		// Both lists are copied, so later changes to the caller's lists don't reach the filter.
		// The getters return these copies themselves, which callers can still modify.
		this.anyChoiceAnswers = new ArrayList<>(anyChoiceAnswers);
		this.firstChoiceAnswers = new ArrayList<>(firstChoiceAnswers);
	}

	@NonNull
	public List<RC2FieldAnswer> getAnyChoiceAnswers() {
		return anyChoiceAnswers;
	}

	@NonNull
	public List<RC2FieldAnswer> getFirstChoiceAnswers() {
		return firstChoiceAnswers;
	}
}
