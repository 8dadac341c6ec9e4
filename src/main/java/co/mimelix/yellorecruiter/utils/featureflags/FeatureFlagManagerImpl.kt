/*
 * Holds feature flags in an in-memory map from name to enabled state, filled from the bundled
 * feature_flags.json asset or directly from a list. Defaults load only while the map is empty, so
 * they never overwrite flags set earlier. Names never set read as disabled.
 */
package co.mimelix.yellorecruiter.utils.featureflags

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pridenor.rc2module.models.FeatureFlag
import java.io.IOException
import timber.log.Timber

open class FeatureFlagManagerImpl : FeatureFlagManager {

    private val featureFlags: MutableMap<String, Boolean> = HashMap()

    companion object {
        @JvmStatic
        val instance by lazy { FeatureFlagManagerImpl() }
    }

    override fun setDefaults(context: Context): FeatureFlagManager = apply {
        if (featureFlags.isEmpty()) {
            try {
                // Read in the default flags from the local feature_flags.json
                // file in the assets directory.
                context.assets.open("feature_flags.json").use { inputStream ->
                    val featureFlagString = inputStream.bufferedReader().use {
                        it.readText()
                    }
                    val listType = object : TypeToken<ArrayList<FeatureFlag>>() {}.type
                    val flags: List<FeatureFlag> = Gson().fromJson(featureFlagString, listType)
                    setFeatureFlags(flags)
                }
            } catch (e: IOException) {
                // Only IOException is caught here, and the map stays empty, so a later setDefaults
                // call reads the asset again.
                Timber.e(e)
            }
        }
    }

    override fun setFeatureFlags(featureFlags: List<FeatureFlag>) {
        for (flag in featureFlags) {
            // A duplicate name keeps the last entry's value, and names missing from the list keep
            // their current value.
            this.featureFlags[flag.featureName] = flag.isEnabled
        }
    }

    override fun isFeatureEnabled(@FeatureFlagManager.FeatureFlags feature: String): Boolean {
        return featureFlags[feature] ?: false
    }
}
