/*
 * An empty marker interface, implemented by the short-text, email and phone field subclasses.
 */
package co.mimelix.yellorecruiter.forms

interface MainField
