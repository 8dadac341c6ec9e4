package co.mimelix.eriksen.strategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the strategy the generated view state gives the command of a view method.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface StateStrategyType {
    /**
     * ViewCommands creates this class with newInstance, so it needs an accessible no-argument
     * constructor.
     */
    Class<? extends StateStrategy> value();
}
