/*
 * Keeps a form's answers by key, storing only answered values so that a missing key reads back as
 * NotAnswered.
 */
package co.mimelix.yelloforms.models

data class FormResponses @JvmOverloads constructor(val ownerId: Int? = null, private val responses: MutableMap<String, Answer> = mutableMapOf()) {

  operator fun get(key: String) = responses[key] ?: NotAnswered

  /**
   * Gives the copy its own map, so later set calls on either copy leave the other unchanged.
   */
  fun copy() = copy(responses = responses.toMutableMap())

  operator fun set(key: String, answer: Answer) {
    if(answer.isAnswered) {
      responses[key] = answer
    } else {
      remove(key)
    }
  }

  fun setAll(values: FormResponses) {
    values.forEach { (key, value) -> set(key, value) }
  }

  fun remove(key: String) {
    responses.remove(key)
  }

  fun forEach(action: (Map.Entry<String, Answer>) -> Unit) {
    responses.forEach(action)
  }

  val size: Int
    get() = responses.size

  fun diff(other: FormResponses): Map<String, Answer> {
    // Checks the union of both key sets, so a key present only in other reads as NotAnswered here
    // and is kept when the two sides differ.
    return (responses.keys + other.responses.keys)
      .associateWith { this[it] }.filter { it.value != other[it.key] }
  }
}
