package co.mimelix.yellorecruiter.utils;

/**
 * Implemented by adapters whose items can be cleared.
 */
public interface ClearItems {

  /**
   * Removes all items held by the implementer.
   */
  void clearItems();
}
