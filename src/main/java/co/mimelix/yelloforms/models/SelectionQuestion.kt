/*
 * Marker interface for option-based questions; it declares no members.
 */
package co.mimelix.yelloforms.models

interface SelectionQuestion
