package co.mimelix.yellorecruiter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Passing false attaches the view to no parent yet, while still using this group's layout params.
 */
fun ViewGroup.inflate(resource: Int): View {
    val layoutInflater = LayoutInflater.from(context)
    return layoutInflater.inflate(resource, this, false)
}

/**
 * The helper above in static form, as callers reach it through ViewHelpers.
 */
object ViewHelpers {
    @JvmStatic
    fun inflate(parent: ViewGroup, resource: Int): View = parent.inflate(resource)
}
