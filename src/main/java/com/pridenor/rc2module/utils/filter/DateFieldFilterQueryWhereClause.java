/*
 * Builds the SQL condition for a date-range filter. It limits rows to the filter's field id and
 * keeps answers whose rearranged date text falls between the converted start and end dates, with
 * both ends included by BETWEEN.
 */
package com.pridenor.rc2module.utils.filter;

import android.text.TextUtils;

import com.pridenor.rc2module.models.filter.DateFieldFilter;
import com.pridenor.rc2module.utils.DateUtils;

import java.util.Locale;

class DateFieldFilterQueryWhereClause {
    private final DateFieldFilter dateFieldFilter;

    DateFieldFilterQueryWhereClause(DateFieldFilter dateFieldFilter) {
        this.dateFieldFilter = dateFieldFilter;
    }

    @Override
    public String toString() {
        // Both bounds are required; if either is missing, the clause is an empty string rather
        // than an open-ended range.
        if (TextUtils.isEmpty(dateFieldFilter.getEndDate()) ||
                TextUtils.isEmpty(dateFieldFilter.getStartDate())) {
            return "";
        }

        final String fieldIdQuery = String.format(Locale.US, "%s = %d",
                "fieldid", dateFieldFilter.getFieldId());

        // Stored answers are MM/DD/YYYY; rearrange to YYYY-MM-DD so they compare as text
        final String query = String.format(Locale.US,
                "substr(%s, 7) || '-' || substr(%s, 1, 2) || '-' || substr(%s, 4, 2) BETWEEN '%s' AND '%s'",
                "answer", "answer", "answer",
                DateUtils.fromApiDateToDatabaseDate(dateFieldFilter.getStartDate()), DateUtils.fromApiDateToDatabaseDate(dateFieldFilter.getEndDate()));

        return fieldIdQuery + " AND " + query;
    }
}
