/*
 * Combines the SQL of every filter into one condition, wrapping each in parentheses and joining
 * them with AND, so a user must satisfy all filters.
 */
package com.pridenor.rc2module.utils.filter;

import com.pridenor.rc2module.models.filter.FieldFilter;

import java.util.List;

public class GenerateFilterQuery {
    private GenerateFilterQuery() {
    }

    public static String get(List<FieldFilter> filters, Integer eventId) {
        StringBuilder query = new StringBuilder();
        for (FieldFilter filter : filters) {
            // Nothing precedes the first part, and an empty list gives an empty string.
            query.append(getAnd(query.length()));
            query.append(String.format("(%s)", FieldFilterUtil.generateSQL(filter, eventId)));
        }
        return query.toString();
    }

    private static String getAnd(int length) {
        return length > 0 ? " AND " : "";
    }
}
