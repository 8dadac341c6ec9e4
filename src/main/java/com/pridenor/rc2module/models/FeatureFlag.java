/*
 * Gson-mapped holder for one feature flag: the JSON "feature_name" and "enabled" fields fill the
 * two fields, and toString renders both as text.
 */
package com.pridenor.rc2module.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureFlag
{
	@Expose
	@SerializedName(value = "feature_name")
	String featureName;
	@Expose
	boolean enabled;

	public String getFeatureName()
	{
		return featureName;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public String toString()
	{
		return "FeatureFlag{" +
				"featureName='" + featureName + '\'' +
				", enabled=" + enabled +
				'}';
	}
}
