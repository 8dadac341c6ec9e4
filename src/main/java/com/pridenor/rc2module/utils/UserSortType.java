/*
 * Sort orders for users; the declaration order fixes each constant's ordinal.
 */
package com.pridenor.rc2module.utils;

public enum UserSortType {
    MOST_RECENT,
    FIRST,
    LAST,
    EMAIL
}
