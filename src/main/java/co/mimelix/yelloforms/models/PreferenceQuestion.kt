package co.mimelix.yelloforms.models

/**
 * Required exactly when requiredPrefCount is above zero.
 */
class PreferenceQuestion(
  id: String,
  label: String,
  val totalPrefCount: Int,
  /** Number of preferences user is required to specify. */
  val requiredPrefCount: Int,
  metadata: Any? = null) : Question(id, label, requiredPrefCount > 0, metadata),
  SelectionQuestion
