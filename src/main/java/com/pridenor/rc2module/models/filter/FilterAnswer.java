/*
 * Adapts an RC2Answer into a filter sub-item, shown by its label and grouped under the answer's
 * own field id.
 */
package com.pridenor.rc2module.models.filter;

import com.pridenor.rc2module.models.RC2Answer;

public class FilterAnswer implements FilterSubItem {

	private RC2Answer answer;

	public FilterAnswer(RC2Answer answer) {
		this.answer = answer;
	}

	public RC2Answer getAnswer() {
		return answer;
	}

	@Override
	public int getFilterGroupId() {
		return answer.getFieldId();
	}

	@Override
	public String getText() {
		return answer.getLabel();
	}
}
