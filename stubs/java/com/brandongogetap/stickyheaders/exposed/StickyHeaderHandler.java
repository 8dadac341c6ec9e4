/*
 * Stand-in for stickyheaders' StickyHeaderHandler (com.brandongogetap:stickyheaders), which Maven Central does not
 * serve: an adapter that hands out its items, some of them StickyHeader.
 */
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {

  List<?> getAdapterData();
}
