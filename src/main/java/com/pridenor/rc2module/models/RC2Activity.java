/*
 * Supplies only the JSON-to-table mapping for activity feed entries; the private constructor means
 * no instances are created. objectMapping builds the "activities" mapping on first use and returns
 * that same object afterwards.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.transformations.ChildIDTransformation;

/**
 * Data transfer object that is constructed from the applications, activity feed
 *
 */
public class RC2Activity
{
	private static JsonToDatabaseModelMapping mapping;

	private RC2Activity()
	{
	}

	public static JsonToDatabaseModelMapping objectMapping() {
		if (mapping == null)
		{
			mapping = new JsonToDatabaseModelMapping("activities");
			mapping.mapJsonNumberToPrimaryKeyColumn("id", "activityid");
			mapping.mapJsonKeyToColumn("due_date", "duedate", JsonPropertyMapping.ExpectedJsonType.String);
			mapping.mapJsonKeyToColumn("event_id", "eventid", JsonPropertyMapping.ExpectedJsonType.Number);
			mapping.mapJsonKeyToColumn("workflow_template_name", "workflowtemplatename", JsonPropertyMapping.ExpectedJsonType.String);
			// The nested "subject" JSON value goes through ChildIDTransformation before being
			// stored in the subjectid column, unlike the plain keys above.
			mapping.mapJsonKeyToColumnWithTransformation("subject", "subjectid", JsonPropertyMapping.ExpectedJsonType.Json, new ChildIDTransformation());
		}
		return mapping;
	}
}
