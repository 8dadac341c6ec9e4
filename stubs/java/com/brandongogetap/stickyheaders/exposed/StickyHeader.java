/*
 * Stand-in for stickyheaders' StickyHeader (com.brandongogetap:stickyheaders), which Maven Central does not serve:
 * marks an adapter item as a header.
 */
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
