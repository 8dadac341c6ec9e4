/*
 * Gives the options delegate the view it should drive.
 */
package co.mimelix.yellorecruiter.users.scheduling.options;

public interface SchedulingOptionsDelegateListener
{

    SchedulingOptionsView getSchedulingOptionsView();

}
