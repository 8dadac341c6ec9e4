package com.pridenor.rc2module.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Generic response from the server.
 * <p>
 * Contains the raw body and pagination information about the current page.
 */
public class YelloResponse implements JsonDeserializer<YelloResponse> {

    /**
     * Next page identifier.
     */
    private static final String NEXT_PAGE = "next_page";
    /**
     * The body of the response.
     */
    private String body;
    /**
     * Current page number.
     */
    private int pageNumber;
    /**
     * true if and only if there is a next page to request hasNextPage.
     */
    private boolean hasNextPage;

    /**
     * Returns the current body of the page.
     *
     * @return the current body of the page
     */
    public String getBody() {
        return this.body;
    }

    /**
     * Returns the current page number of the request.
     *
     * @return the current page number of the request
     */
    public int getPageNumber() {
        return this.pageNumber;
    }

    /**
     * Indicates whether or not there is a next page that can be found with {@link #getPageNumber()} + 1.
     *
     * @return true if 1) the pagination object contains "next_page" and 2) the value in "next_page" is not null
     *         (a null value indicates that the request has reached the last page)
     */
    public boolean hasNextPage() {
        return this.hasNextPage;
    }

    /**
     * Indicates whether this is the first page of the response.
     *
     * @return true if 1) page number is 0 or 2) page number is 1
     */
    public boolean isFirstPage() {
        // Page numbers of 0 and 1 are both treated as first, since a response with no pagination
        // leaves the number at 0.
        return this.pageNumber == 0 || this.pageNumber == 1;
    }

    @Override
    public YelloResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {

        // The deserializer builds a fresh instance and never fills this one, so a single
        // registered adapter can be reused across responses.
        final YelloResponse response = new YelloResponse();
        // The full JSON, pagination included, is kept as a string for callers to parse later.
        response.body = json.toString();

        final JsonObject jsonObject = json.getAsJsonObject();
        // Without a pagination object, pageNumber stays 0 and hasNextPage stays false, so
        // isFirstPage() is true for responses that are not paginated.
        if(jsonObject.has("pagination") && jsonObject.get("pagination").isJsonObject()) {
            final JsonObject jsonObjectPagination = jsonObject.getAsJsonObject("pagination");

            if(jsonObjectPagination != null) {
                // A pagination object without a "page" entry makes get return null and throws
                // here. A non-numeric page makes getAsInt fail.
                response.pageNumber = jsonObjectPagination.get("page").getAsInt();
                // A missing key, a Java null, and an explicit JSON null all mean this is the last
                // page. Any other value, even 0 or false, counts as having a next page.
                response.hasNextPage = jsonObjectPagination.has(NEXT_PAGE) && jsonObjectPagination.get(NEXT_PAGE) != null && !(jsonObjectPagination.get(NEXT_PAGE) instanceof JsonNull);
            }
        }

        return response;
    }
}
