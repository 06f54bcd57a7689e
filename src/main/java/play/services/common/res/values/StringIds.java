/*
 * Holds a single int constant, common_google_play_services_unknown_issue, with a fixed value.
 */
package play.services.common.res.values;

public final class StringIds {

    public static final int common_google_play_services_unknown_issue = 2131492906;

}
