/*
 * Empty marker interface with no members.
 */
package co.mimelix.yellorecruiter

interface AppUIModule
