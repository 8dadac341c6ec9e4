/*
 * Maps UI capabilities to single permission checks. Each method asks UserPreferences whether the
 * user holds one section and permission-type pair from PermissionContract, and returns that answer
 * unchanged. No state is kept, so each result follows whatever the preferences hold at call time.
 */
package com.pridenor.rc2module.util;

import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

public class AccessLevelsUtil {

    /** Cannot be instantiated */
    private AccessLevelsUtil() {}

    public static boolean canViewResume(UserPreferences userPrefs) {
        // Résumé access is governed by the candidates DOCUMENTS section, not PROFILE.
        return userPrefs.hasUserPermission(PermissionContract.CANDIDATES.DOCUMENTS, PermissionContract.TYPES.VIEW);
    }

    public static boolean canViewProfile(UserPreferences userPrefs) {
        return userPrefs.hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.VIEW);
    }

    public static boolean canViewEvaluations(UserPreferences userPrefs) {
        return userPrefs.hasUserPermission(PermissionContract.WORKFLOWS.TYPES_EVALUATIONS, PermissionContract.TYPES.VIEW);
    }

    public static boolean canEmailCandidateFromCandidateIndex(UserPreferences userPrefs) {
        // The four candidate-index actions here all check the EVENTS.ATTENDEES section, each with
        // a different permission type.
        return userPrefs.hasUserPermission(PermissionContract.EVENTS.ATTENDEES, PermissionContract.TYPES.EMAIL_CANDIDATES);
    }

    public static boolean canExportCandidatesFromCandidateIndex(UserPreferences userPrefs) {
        return userPrefs.hasUserPermission(PermissionContract.EVENTS.ATTENDEES, PermissionContract.TYPES.EXPORT_CANDIDATES);
    }

    public static boolean canInviteCandidatesFromCandidateIndex(UserPreferences userPrefs) {
        return userPrefs.hasUserPermission(PermissionContract.EVENTS.ATTENDEES, PermissionContract.TYPES.INVITE_CANDIDATES);
    }

    public static boolean canScheduleCandidatesFromCandidateIndex(UserPreferences userPrefs) {
        return userPrefs.hasUserPermission(PermissionContract.EVENTS.ATTENDEES, PermissionContract.TYPES.ATTACH_CANDIDATES_TO_EVENTS);
    }

    public static boolean canCompleteEvaluation(UserPreferences userPrefs) {
        // Completing an evaluation is checked on CANDIDATES.PROFILE, whereas viewing evaluations
        // uses WORKFLOWS.TYPES_EVALUATIONS.
        return userPrefs.hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.COMPLETE_EVALUATION);
    }

}
