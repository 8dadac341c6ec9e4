package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

/**
 * Public interface that assists in generics of the builder pattern
 */
public interface BaseBuilder<T>
{
	/**
	 * Creates one model instance from the row the wrapper currently points at.
	 */
	public T build(WonderfulCursorWrapper wrapper);
}
