/*
 * Kinds of scheduling a user may pick: interview, session or event attachment.
 */
package co.mimelix.yellorecruiter.users.scheduling.options;

public enum SchedulingOption
{
    INTERVIEW,
    SESSION,
    ATTACH_EVENT
}
