/*
 * Holds optional numeric conditions for one field: equals, not equal, greater than, less than and
 * a range. Instances come only from the nested builder, which collects the chosen conditions and
 * hands them to the private constructor. getTotalNonNullFilters counts how many conditions are set
 * and caches the count on its first call.
 */
package com.pridenor.rc2module.models.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

public class NumberFieldFilter extends FieldFilter {

	private final Long equalsNumber;
	private final Long doesNotEqualNumber;
	private final Long greaterThanNumber;
	private final Long lessThanNumber;
	/**
	 * Never null after construction; a missing range is stored as a pair of two nulls.
	 */
	private final Pair<Long, Long> numberRange;

	/**
	 * -1 marks the count as not yet computed. The counted fields are final, so the cached value
	 * stays valid.
	 */
	private int totalNonNullFilters = -1;

	private NumberFieldFilter(@NonNull Integer fieldId,
							  @NonNull String fieldType,
							  @NonNull String ownerType,
							  Long equalsNumber,
							  Long doesNotEqualNumber,
							  Long greaterThanNumber,
							  Long lessThanNumber,
							  @Nullable Pair<Long, Long> numberRange) {
		super(fieldId, fieldType, ownerType);
		this.equalsNumber = equalsNumber;
		this.doesNotEqualNumber = doesNotEqualNumber;
		this.greaterThanNumber = greaterThanNumber;
		this.lessThanNumber = lessThanNumber;
		// Replacing null with an empty pair lets the getter and hasNumberRange read first and
		// second without a null check.
		this.numberRange = numberRange == null ? new Pair<Long, Long>(null, null) : numberRange;
	}

	@Nullable
	public Long getEqualsNumber() {
		return equalsNumber;
	}

	@Nullable
	public Long getDoesNotEqualNumber() {
		return doesNotEqualNumber;
	}

	@Nullable
	public Long getGreaterThanNumber() {
		return greaterThanNumber;
	}

	@Nullable
	public Long getLessThanNumber() {
		return lessThanNumber;
	}

	@NonNull
	public Pair<Long, Long> getNumberRange() {
		return numberRange;
	}

	/**
	 * A range with only one end set counts as no range, here and in the total.
	 */
	public boolean hasNumberRange() {
		return numberRange.first != null && numberRange.second != null;
	}

	/**
	 * Example: equals 5 plus a range of (1, null) gives 1, since the half-set range is not
	 * counted. Equals 5 plus less than 9 gives 2.
	 */
	public int getTotalNonNullFilters() {
		if (totalNonNullFilters == -1) {
			totalNonNullFilters = 0;

			totalNonNullFilters += equalsNumber == null ? 0 : 1;
			totalNonNullFilters += doesNotEqualNumber == null ? 0 : 1;
			totalNonNullFilters += greaterThanNumber == null ? 0 : 1;
			totalNonNullFilters += lessThanNumber == null ? 0 : 1;

			if (numberRange.first != null && numberRange.second != null) {
				totalNonNullFilters++;
			}
		}
		return totalNonNullFilters;
	}

	/**
	 * Each thatX call overwrites any earlier value for that condition and returns the builder for
	 * chaining. Each build call makes a new filter from the current values.
	 */
	public static class NumberFieldFilterBuilder {

		private Integer fieldId;
		private String ownerType;
		private String fieldType;

		private Long equalsNumber;
		private Long doesNotEqualNumber;
		private Long greaterThanNumber;
		private Long lessThanNumber;
		private Pair<Long, Long> numberRange;

		public NumberFieldFilterBuilder(@NonNull Integer fieldId,
										@NonNull String fieldType,
										@NonNull String ownerType) {
			this.fieldId = fieldId;
			this.fieldType = fieldType;
			this.ownerType = ownerType;
		}

		public NumberFieldFilterBuilder thatEquals(@NonNull Long equalsNumber) {
			this.equalsNumber = equalsNumber;
			return this;
		}

		public NumberFieldFilterBuilder thatDoesNotEqual(@NonNull Long doesNotEqualNumber) {
			this.doesNotEqualNumber = doesNotEqualNumber;
			return this;
		}

		public NumberFieldFilterBuilder thatIsGreaterThan(@NonNull Long greaterThanNumber) {
			this.greaterThanNumber = greaterThanNumber;
			return this;
		}

		public NumberFieldFilterBuilder thatIsLessThan(@NonNull Long lessThanNumber) {
			this.lessThanNumber = lessThanNumber;
			return this;
		}

		public NumberFieldFilterBuilder thatHasNumberRange(@NonNull Pair<Long, Long> numberRange) {
			this.numberRange = numberRange;
			return this;
		}

		public NumberFieldFilter build() {
			return new NumberFieldFilter(fieldId, fieldType, ownerType, equalsNumber, doesNotEqualNumber, greaterThanNumber, lessThanNumber, numberRange);
		}
	}
}
