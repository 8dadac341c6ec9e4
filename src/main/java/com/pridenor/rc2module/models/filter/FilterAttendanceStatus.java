/*
 * Constants for the attendance filter: two status values and a negative question id; the class
 * can't be instantiated.
 */
package com.pridenor.rc2module.models.filter;

public class FilterAttendanceStatus {
	public static final int ATTENDANCE_STATUS_ATTENDED = 1;
	public static final int ATTENDANCE_STATUS_NOT_ATTENDED = 2;
	public static final int ATTENDANCE_STATUS_QUESTION_ID = -2952;

	private FilterAttendanceStatus() {
	}
}
