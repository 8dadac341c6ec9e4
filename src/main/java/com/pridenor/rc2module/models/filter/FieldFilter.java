/*
 * Base for per-field filters, holding the field id, field type and owner type that subclasses pass
 * up; each is set once in the package-private constructor.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;

public abstract class FieldFilter {

	private final Integer fieldId;
	private final String ownerType;
	private final String fieldType;

	FieldFilter(@NonNull Integer fieldId, @NonNull String fieldType, @NonNull String ownerType) {
		this.fieldId = fieldId;
		this.ownerType = ownerType;
		this.fieldType = fieldType;
	}

	@NonNull
	public Integer getFieldId() {
		return fieldId;
	}

	@NonNull
	public String getFieldType() {
		return fieldType;
	}

	@NonNull
	public String getOwnerType() {
		return ownerType;
	}
}
