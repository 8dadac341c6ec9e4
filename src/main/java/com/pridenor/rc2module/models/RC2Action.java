/*
 * Represents one row of the "actions" table and can be passed between Android components as a
 * Parcelable. objectMapping describes how JSON action objects map onto that table's columns, and
 * Builder, through BaseBuilder, turns a cursor row into an instance using the same column names.
 * canPerform reports whether the action type is one that can be carried out.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

/**
 * Data transfer object that provides for possible actions that can be taken via an
 * event / schedule or evaluation task
 *
 */
public class RC2Action implements Parcelable
{
	public static final String REVIEW = "review";
	public static final String VIEW = "view";
	public static final String COMPLETE = "complete";
	public static final String TERMINATE = "terminate";
	public static final String REASSIGN = "reassign";
	public static final String REVERT = "revert";
	public static final int TERMINATE_ID = Integer.MAX_VALUE;
	public static final int REVERT_ID = Integer.MAX_VALUE - 1;
	/**
	 * Built on the first objectMapping call and shared by every later caller.
	 */
	private static JsonToDatabaseModelMapping mapping;
	private Integer actionId;
	private String name;
	private String actionType;
	private Integer sorting;

	private RC2Action(WonderfulCursorWrapper cursor)
	{
		actionId = cursor.integerForColumnName("actionid");
		name = cursor.stringForColumnName("name");
		actionType = cursor.stringForColumnName("actiontype");
		sorting = cursor.integerForColumnName("sorting");
	}

	/**
	 * Compares actionType ignoring case against complete, reassign, review and view; "terminate",
	 * "revert" or any other type gives false. actionType must not be null.
	 */
	public boolean canPerform()
	{
		return actionType.equalsIgnoreCase(COMPLETE) || actionType.equalsIgnoreCase(REASSIGN) ||
				actionType.equalsIgnoreCase(REVIEW) || actionType.equalsIgnoreCase(VIEW);
	}

	public Integer getActionId()
	{
		return actionId;
	}

	public String getName() {return name;}

	public String getActionType()
	{
		return actionType;
	}

	public static JsonToDatabaseModelMapping objectMapping() {
		if (mapping == null)
		{
			mapping = new JsonToDatabaseModelMapping("actions");
			// The JSON "id" becomes the primary key column actionid, which the cursor constructor
			// reads back as actionId.
			mapping.mapJsonNumberToPrimaryKeyColumn("id", "actionid");
			mapping.mapJsonKeyToColumn("name", "name", JsonPropertyMapping.ExpectedJsonType.String);
			mapping.mapJsonKeyToColumn("action_type", "actiontype", JsonPropertyMapping.ExpectedJsonType.String);
			mapping.mapJsonKeyToColumn("sorting", "sorting", JsonPropertyMapping.ExpectedJsonType.Number);
		}

		return mapping;
	}

	public static class Builder implements BaseBuilder<RC2Action>
	{
		@Override
		public RC2Action build(WonderfulCursorWrapper wrapper)
		{
			return new RC2Action(wrapper);
		}
	}

	/**
	 * Reads in writeToParcel's order: actionId, sorting, name, actionType; both ints come back as
	 * non-null values.
	 */
	protected RC2Action(Parcel in)
	{
		actionId = in.readInt();
		sorting = in.readInt();
		name = in.readString();
		actionType = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order here must match the Parcel constructor exactly, or fields are read into
		// the wrong places.
		dest.writeInt(actionId);
		dest.writeInt(sorting);
		dest.writeString(name);
		dest.writeString(actionType);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<RC2Action> CREATOR = new Parcelable.Creator<RC2Action>()
	{
		@Override
		public RC2Action createFromParcel(Parcel in)
		{
			return new RC2Action(in);
		}

		@Override
		public RC2Action[] newArray(int size)
		{
			return new RC2Action[size];
		}
	};
}
