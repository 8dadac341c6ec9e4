/*
 * Stand-in for the New Relic Android agent (com.newrelic.agent.android), which Maven Central does not serve.
 * Keeps the interaction name and the attributes in memory; nothing is reported.
 */
package com.newrelic.agent.android;

import java.util.HashMap;
import java.util.Map;

public final class NewRelic {

  private static final Map<String, String> attributes = new HashMap<>();
  private static String interactionName;

  private NewRelic() {
  }

  /** The agent is not started: there is nowhere to report to. */
  public static NewRelic withApplicationToken(String token) {
    return new NewRelic();
  }

  public void start(android.content.Context context) {
  }

  public static synchronized void setInteractionName(String name) {
    interactionName = name;
  }

  public static synchronized void setAttribute(String name, String value) {
    attributes.put(name, value);
  }

  public static synchronized void removeAttribute(String name) {
    attributes.remove(name);
  }
}
