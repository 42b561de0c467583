/*
 * Holds one match of a series' fixture list as eighteen immutable strings, stored once by the
 * constructor and returned by the getters. The date header lets a list print a day's date above
 * that day's first match only, while getMatchDate still gives every match its own date. The two
 * team names are also public fields, so they can be read without a getter.
 */
package app.series;

/**
 * One match of a series, as the score API gives it.
 */
public class UpcomingMatch {

    private final String dateHeader;
    private final String favTeam;
    private final String matchName;
    private final String matchDate;
    private final String matchId;
    private final String matchTime;
    private final String matchType;
    private final String maxRate;
    private final String minRate;
    /**
     * Public as well as final, so callers may read it directly but cannot change it after
     * construction.
     */
    public final String teamAName;
    private final String teamAId;
    private final String teamAImage;
    private final String teamAShortName;
    public final String teamBName;
    private final String teamBId;
    private final String teamBImage;
    private final String teamBShortName;
    private final String venue;

    /**
     * Each team's values come as a group of name, id, image and short name, team A before team B,
     * with the venue last. All eighteen parameters are String, so a shifted argument compiles and
     * only shows as text in the wrong place.
     */
    public UpcomingMatch(String dateHeader, String favTeam, String matchName, String matchDate, String matchId,
                         String matchTime, String matchType, String maxRate, String minRate, String teamAName,
                         String teamAId, String teamAImage, String teamAShortName, String teamBName, String teamBId,
                         String teamBImage, String teamBShortName, String venue) {
        this.dateHeader = dateHeader;
        this.favTeam = favTeam;
        this.matchName = matchName;
        this.matchDate = matchDate;
        this.matchId = matchId;
        this.matchTime = matchTime;
        this.matchType = matchType;
        this.maxRate = maxRate;
        this.minRate = minRate;
        this.teamAName = teamAName;
        this.teamAId = teamAId;
        this.teamAImage = teamAImage;
        this.teamAShortName = teamAShortName;
        this.teamBName = teamBName;
        this.teamBId = teamBId;
        this.teamBImage = teamBImage;
        this.teamBShortName = teamBShortName;
        this.venue = venue;
    }

    /** The date shown above the first match of a day, "" for the later ones. */
    public String getDateHeader() {
        return dateHeader;
    }

    /** The match's own date (match_date). */
    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * The time stays the API's text; nothing here turns it into a time value.
     */
    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    /**
     * Image addresses pass through unchanged; loading them is left to the list that shows the
     * match.
     */
    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getVenue() {
        return venue;
    }
}
