/*
 * A filter on a select field holding chosen answer ids. The list is copied, so later changes to
 * the caller's list don't affect the filter.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SelectFieldFilter extends FieldFilter {

	private final List<Integer> answers;

	public SelectFieldFilter(@NonNull Integer fieldId, @NonNull String fieldType, @NonNull String ownerType, @NonNull List<Integer> answers) {
		super(fieldId, fieldType, ownerType);
		this.answers = new ArrayList<>(answers);
	}

	@NonNull
	public List<Integer> getAnswers() {
		return answers;
	}
}
