package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

/**
 * Filters a date field to answers between a start and an end date, both as the API writes them.
 */
public class DateFieldFilter extends FieldFilter {

	private final String startDate;
	private final String endDate;

	public DateFieldFilter(@NonNull Integer fieldId,
						   @NonNull String fieldType,
						   @NonNull String ownerType,
						   String startDate,
						   String endDate) {
		super(fieldId, fieldType, ownerType);
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}
}
