package co.mimelix.yellorecruiter.users.details

import co.mimelix.yellorecruiter.base.state.State
import com.pridenor.rc2module.models.RC2FieldAnswer

/**
 * What the details screen shows: the loading text, the fixed fields, the custom answers keyed by
 * field id, and whether the edit menu and custom tabs are on.
 */
data class UserDetailsState(
    override val isInvalidated: Boolean = true,
    val menuVisible: Boolean = false,
    val loading: Boolean = false,
    val contentLoaded: Boolean = false,
    val showingContent: Boolean = false,
    val customTabsEnabled: Boolean = false,
    val userFullName: String = "",
    val hasEmail: Boolean = false,
    val userEmail: String = "",
    val hasPhone: Boolean = false,
    val userPhone: String = "",
    val customAnswers: Map<Int, List<RC2FieldAnswer>> = emptyMap()
) : State
