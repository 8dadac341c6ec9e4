/*
 * Holds the details of one uploaded file read from a database row and carries them between Android
 * components as a Parcelable. The cursor constructor and asMap use the same four key names, so
 * asMap returns the "s3_file_location", "filename", "type" and "size" entries. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.pridenor.rc2module.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal struct that represents binary object upload
 *
 */
public class FilePickerFile implements Parcelable
{
	private final String filename;
	private final String key;
	private final String documentType;
	private final long size;

	public static final String PREF_CLOUD_SERVICES = "pref_cloud_services";

	private static final String JSON_KEY = "s3_file_location";
	private static final String JSON_FILENAME = "filename";
	private static final String JSON_TYPE = "type";
	private static final String JSON_SIZE = "size";

	public FilePickerFile(WonderfulCursorWrapper wcw)
	{
		filename = wcw.stringForColumnName(JSON_FILENAME);
		key = wcw.stringForColumnName(JSON_KEY);
		documentType = wcw.stringForColumnName(JSON_TYPE);
		// The size column is read as a nullable Integer; null becomes -1, so a missing size is
		// distinct from a zero-byte file.
		Integer s = wcw.integerForColumnName(JSON_SIZE);
		size = s != null ? s : -1;
	}

	public Map<String, Object> asMap()
	{
		Map<String, Object> ret = new HashMap<>();
		ret.put(JSON_KEY, key);
		ret.put(JSON_FILENAME, filename);
		ret.put(JSON_TYPE, documentType);
		// size goes into the map boxed as a Long, not an Integer, even though it was read from the
		// cursor as an int.
		ret.put(JSON_SIZE, size);
		return ret;
	}

	public String getFilename()
	{
		return filename;
	}

	public String getKey()
	{
		return key;
	}

	public String getDocumentType()
	{
		return documentType;
	}

	public long getSize()
	{
		return size;
	}

	/**
	 * Fields are read in writeToParcel's order: filename, key, type, size; changing either side
	 * alone would put values into the wrong fields.
	 */
	public FilePickerFile(Parcel in)
	{
		filename = in.readString();
		key = in.readString();
		documentType = in.readString();
		size = in.readLong();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(filename);
		dest.writeString(key);
		dest.writeString(documentType);
		dest.writeLong(size);
	}

	public static final Parcelable.Creator<FilePickerFile> CREATOR = new Parcelable.Creator<FilePickerFile>()
	{
		@Override
		public FilePickerFile createFromParcel(Parcel in)
		{
			return new FilePickerFile(in);
		}

		@Override
		public FilePickerFile[] newArray(int size)
		{
			return new FilePickerFile[size];
		}
	};
}
