/*
 * Marker type for list row models; it declares no methods and only supplies a shared type.
 */
package co.mimelix.yellorecruiter.models.widgets;

public interface Widgetable {
}
