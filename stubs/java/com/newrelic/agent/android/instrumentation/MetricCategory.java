/*
 * Stand-in for the New Relic agent's metric categories (com.newrelic.agent.android.instrumentation),
 * which Maven Central does not serve: the ones @Trace is given.
 */
package com.newrelic.agent.android.instrumentation;

public enum MetricCategory {
  DATABASE,
  JSON
}
