/*
 * Stand-in for the Pendo SDK's semantics key (sdk.pendo.io.pendoTagKey), which Maven Central does not serve:
 * the compose semantics property a composable carries to be tagged for guides.
 */
package sdk.pendo.io

import androidx.compose.ui.semantics.SemanticsPropertyKey

val pendoTagKey = SemanticsPropertyKey<String>("pendoTagKey")
