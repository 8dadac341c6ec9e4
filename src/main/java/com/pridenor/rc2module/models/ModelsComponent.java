/*
 * Declares what the models graph exposes: the two shared dependencies, plus one inject method per
 * model type. DaggerModelsComponent implements it.
 */
package com.pridenor.rc2module.models;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

public interface ModelsComponent
{
	DaoManager getDaoManager();

	UserPreferences getUserPreferences();
	
	void inject(RC2Event event);
	void inject(RC2Evaluation evaluation);
	void inject(RC2Task task);
	void inject(RC2User user);
}
