package co.mimelix.yellorecruiter.workflows.evaluations.completeevaluation.forms;

import java.util.Map;

/**
 * A parent activitiy implementing this interface will receive a hash map with all data needed to
 * initiate the forms/review request.
 */
public interface OnFormRequestBody {
  /**
   * Called when by the form/review screens once all data has been gathered for their requests.
   *
   * @param requestBody A hash map with all data needed to initiate the request.
   */
  void onFormRequestBody(Map<String, Object> requestBody);
}
