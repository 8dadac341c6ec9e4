/*
 * Constants for the review form status filter: a negative question id and three status codes
 * numbered 1 to 3.
 */
package com.pridenor.rc2module.models.filter;

public class FilterFormStatus {

	public static final int REVIEW_FORM_STATUS_QUESTION_ID = -4023;
	public static final int REVIEW_FORM_STATUS_COMPLETE = 1;
	public static final int REVIEW_FORM_STATUS_DRAFT = 2;
	public static final int REVIEW_FORM_STATUS_NOT_COMPLETE = 3;

}
