/*
 * Adapts an RC2User into a filter sub-item shown by the user's full name. All users share the
 * fixed group id EVALUATOR_FORM_QUESTION_ID.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

import com.pridenor.rc2module.models.RC2User;

public class FilterUser implements FilterSubItem {

	public static final int EVALUATOR_FORM_QUESTION_ID = -344;
	private final RC2User user;

	public RC2User getUser() {
		return user;
	}

	public FilterUser(@NonNull RC2User user) {
		this.user = user;
	}

	@NonNull
	@Override
	public String getText() {
		return user.getFullName();
	}

	@Override
	public int getFilterGroupId() {
		return EVALUATOR_FORM_QUESTION_ID;
	}
}
