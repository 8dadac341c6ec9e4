/*
 * Supplies the two dependencies that models need: a DaoManager from DaoManager.getDaoManager, and
 * a UserPreferences built over the SharedPreferences given to the constructor. The factory classes
 * call these methods.
 */
package com.pridenor.rc2module.models;

import android.content.SharedPreferences;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

public class ModelsModule
{
	private final SharedPreferences sharedPreferences;


	public ModelsModule(SharedPreferences sharedPreferences)
	{
		this.sharedPreferences = sharedPreferences;
	}

	public DaoManager providesDaoManager()
	{
		return DaoManager.getDaoManager();
	}

	public UserPreferences provideUserPreferences()
	{
		return UserPreferences.getInstance(sharedPreferences);
	}
}
