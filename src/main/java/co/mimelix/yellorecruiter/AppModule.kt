/*
 * Holds the app Context in the read-only property app.
 */
package co.mimelix.yellorecruiter

import android.content.Context

class AppModule(val app: Context)
