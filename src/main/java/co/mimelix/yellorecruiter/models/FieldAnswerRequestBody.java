package co.mimelix.yellorecruiter.models;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * FieldAnswerRequestBody.java
 *
 * For the purpose of creating answer request body(fields:{}) for the RC2 backend
 */
public class FieldAnswerRequestBody {

    /**
     * JSON constants *
     */
    private static final String JSON_FIELDS = "fields";

    //Key is the field id value is the answer
    private SparseArray<List<Object>> fieldAnswers;

    /**
     * @param fieldAnswers SparseArray of the fields that have answers in the request body
     * @return returns an instance of FieldAnswerRequestBody
     */
    public static FieldAnswerRequestBody getInstance(SparseArray<List<Object>> fieldAnswers) {
        return new FieldAnswerRequestBody(fieldAnswers);
    }

    public FieldAnswerRequestBody(SparseArray<List<Object>> fieldAnswers) {
        this.fieldAnswers = fieldAnswers;
    }

    /**
     * Get the full body including the fields:{}
     *
     * @return returns the request body
     */
    public Map<String, List<Map<String,Object>>> getRequestBody() {
        Map<String, List<Map<String,Object>>> body = new HashMap<>();
        // The server expects the answers as a list under the single "fields" key.
        body.put(JSON_FIELDS, getAnswersHash());
        return body;
    }

    /**
     * Builds one map per field, holding the field id and its list of answers,
     * including fields without answers.
     *
     * @return returns a List of the Maps for the answers.
     */
    public List<Map<String,Object>> getAnswersHash() {
        return getAnswersHash(false);
    }

    /**
     *
     * @param excludeEmpty if true, it will not include empty answers
     * @return List of the Map to be used for the request body
     */
    public List<Map<String,Object>> getAnswersHash(boolean excludeEmpty) {
        List<Map<String,Object>> list = new ArrayList<>();
        // A null fieldAnswers throws here; an empty one gives an empty list.
        if (fieldAnswers.size() > 0) {
            int size = fieldAnswers.size();
            for (int i = 0; i < size; i++) {
                // When excludeEmpty is false, fields with an empty answer list are still sent, so
                // the server sees them as answered with nothing.
                if (!excludeEmpty || !fieldAnswers.valueAt(i).isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    // Entries follow SparseArray key order, so fields appear sorted by ascending
                    // id, for example ids 7, 3 and 12 are sent as 3, 7, 12.
                    map.put("field_id", fieldAnswers.keyAt(i));
                    map.put("answers", fieldAnswers.valueAt(i));
                    list.add(map);
                }
            }
        }
        return list;
    }
}
