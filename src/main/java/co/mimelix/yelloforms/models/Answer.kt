/*
 * Sealed Parcelable base that lets each when over answers be exhaustive.
 */
package co.mimelix.yelloforms.models

import android.os.Parcelable

sealed class Answer : Parcelable
