/*
 * Holds a user's id, first and last name and picture URL as values fixed at construction.
 * showUsersDialog joins the first and last names into one line per user.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.usersdialog;

/**
 * The few user details listed in the "not receiving a confirmation" dialog.
 */
public class SimpleUser {

    private final int userId;
    private final String firstName;
    private final String lastName;
    private final String profilePictureUrl;

    public SimpleUser(int userId, String firstName, String lastName, String profilePictureUrl) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilePictureUrl = profilePictureUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }
}
