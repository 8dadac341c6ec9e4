/*
 * Base class for data models that reach their table's Dao through DaoManager. The constructor
 * builds a new component from RC2Module's ModelsModule and lets the subclass inject itself. As a
 * result, daoManager and userPreferences are set before any subclass constructor body or field
 * initialiser runs.
 */
package com.pridenor.rc2module.models;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.Dao;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

/**
 * Abstraction layer used to create and manipulate the underlying data
 *
 */
public abstract class Model<T extends Dao>
{
	protected UserPreferences userPreferences;
	protected DaoManager daoManager;

	public Model()
	{
		ModelsComponent modelsComponent = DaggerModelsComponent.builder().modelsModule(RC2Module.getModelsModule()).build();
		inject(modelsComponent);
	}

	protected abstract void inject(ModelsComponent modelsComponent);

	/**
	 * Looks up the Dao by the subclass's getTable() name; daoManager must already be injected by
	 * the constructor.
	 */
	public T getDao()
	{
		return daoManager.getDao(getTable());
	}

	public abstract String getTable();
}
