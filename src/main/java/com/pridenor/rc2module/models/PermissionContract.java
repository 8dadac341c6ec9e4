/*
 * Groups permission names as enums whose toString gives lower-case text, with the section enums
 * adding a prefix. For example, EVENTS.INTERVIEW_SCHEDULES prints "events-interview_schedules" and
 * TYPES.ATTACH_TO_EVENT prints "attach_to_event", with the underscores kept. The private
 * constructor keeps the holder class from being instantiated.
 */
package com.pridenor.rc2module.models;

public class PermissionContract
{
	private PermissionContract()
	{
	}

	public enum TYPES
	{
		VIEW, CREATE, EDIT, DELETE, EMAIL, EXPORT, ATTACH_TO_EVENT, INVITE_TO_INTERVIEW, COMPLETE_EVALUATION, MANUAL_INTERVIEW,
		EMAIL_CANDIDATES, REMOVE_CANDIDATES, EMAIL_STAFF, REMOVE_STAFF,
		ATTACH_CANDIDATES_TO_EVENTS, INVITE_CANDIDATES, EXPORT_CANDIDATES;

		@Override
		public String toString()
		{
			return name().toLowerCase();
		}
	}

	public enum MODIFIERS
	{
		ALL, MINE;

		@Override
		public String toString()
		{
			return name().toLowerCase();
		}
	}

	public enum WORKFLOWS
	{
		TYPES_EVALUATIONS;

		@Override
		public String toString()
		{
			return "workflows-" + name().toLowerCase();
		}
	}

	public enum CANDIDATES
	{
		PROFILE, DOCUMENTS, EVENTS, EVALUATIONS, INDEX;

		@Override
		public String toString()
		{
			return "candidates-" + name().toLowerCase();
		}
	}

	public enum EVENTS
	{
		PROFILE, DOCUMENTS, ATTENDEES, SCHEDULING, INTERVIEW_SCHEDULES, GROUP_SESSIONS, METRICS;

		@Override
		public String toString()
		{
			return "events-" + name().toLowerCase();
		}
	}

}
