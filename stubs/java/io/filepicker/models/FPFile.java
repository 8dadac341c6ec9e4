/*
 * Stand-in for Filepicker's picked file (io.filepicker.models), which Maven Central does not serve:
 * size, storage key and name of a stored file.
 */
package io.filepicker.models;

public class FPFile {

  private final long size;
  private final String key;
  private final String filename;

  public FPFile(long size, String key, String filename) {
    this.size = size;
    this.key = key;
    this.filename = filename;
  }

  public long getSize() {
    return size;
  }

  public String getKey() {
    return key;
  }

  public String getFilename() {
    return filename;
  }
}
