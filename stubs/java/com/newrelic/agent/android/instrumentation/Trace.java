/*
 * Stand-in for the New Relic agent's @Trace (com.newrelic.agent.android.instrumentation), which Maven Central
 * does not serve: marks a method to be timed under a metric category. The stand-in times nothing.
 */
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Trace {

  MetricCategory category();
}
