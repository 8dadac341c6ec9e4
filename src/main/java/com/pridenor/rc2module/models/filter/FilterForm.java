/*
 * Adapts an RC2Form into a filter sub-item shown by the form's name. Every form returns the same
 * negative group id, so all forms fall into one group.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

import com.pridenor.rc2module.models.RC2Form;

public class FilterForm implements FilterSubItem {

	public static final int EVALUATION_REVIEW_FORM_QUESTION_ID = -2942;
	private final RC2Form form;

	public FilterForm(@NonNull RC2Form form) {
		this.form = form;
	}

	@NonNull
	public RC2Form getForm() {
		return form;
	}

	@NonNull
	@Override
	public String getText() {
		return form.getName();
	}

	@Override
	public int getFilterGroupId() {
		return EVALUATION_REVIEW_FORM_QUESTION_ID;
	}
}
