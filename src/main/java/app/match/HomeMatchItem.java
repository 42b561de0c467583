/*
 * Carries one match record as immutable strings, filled by a 24-argument constructor in the order
 * the fields are declared. The getters cover the values the home list shows, and the two short
 * team names are public fields. Nothing is parsed or checked, so null or empty values pass through
 * unchanged.
 */
package app.match;

/**
 * One match of the home list (and of the list to predict on), as the score API gives it.
 */
public class HomeMatchItem {

    private final String favTeam;
    private final String matchName;
    private final String matchDate;
    private final String matchId;
    private final String status;
    private final String matchTime;
    private final String matchType;
    private final String maxRate;
    private final String minRate;
    private final String result;
    private final String series;
    private final String session;
    private final String sessionMax;
    private final String sessionMin;
    private final String sessionOver;
    private final String teamNameA;
    private final String teamIdA;
    private final String teamImageA;
    /**
     * Public so an adapter can read it directly; it is shown in place of teamNameA when that name
     * has ten or more characters.
     */
    public final String teamShortNameA;
    private final String teamNameB;
    private final String teamIdB;
    private final String teamImageB;
    public final String teamShortNameB;
    private final String venue;

    /**
     * The arguments must follow field order exactly, since all of them are strings and the
     * compiler would not catch a swap: matchDate comes third and matchId fourth.
     */
    public HomeMatchItem(String favTeam, String matchName, String matchDate, String matchId, String status,
                         String matchTime, String matchType, String maxRate, String minRate, String result,
                         String series, String session, String sessionMax, String sessionMin, String sessionOver,
                         String teamNameA, String teamIdA, String teamImageA, String teamShortNameA,
                         String teamNameB, String teamIdB, String teamImageB, String teamShortNameB, String venue) {
        this.favTeam = favTeam;
        this.matchName = matchName;
        // An empty string marks a row that sits under the previous date header in the home list.
        this.matchDate = matchDate;
        this.matchId = matchId;
        // Passed to the match screen as matchStatus and shown on the card before the match time.
        this.status = status;
        this.matchTime = matchTime;
        this.matchType = matchType;
        this.maxRate = maxRate;
        this.minRate = minRate;
        this.result = result;
        this.series = series;
        this.session = session;
        this.sessionMax = sessionMax;
        this.sessionMin = sessionMin;
        this.sessionOver = sessionOver;
        this.teamNameA = teamNameA;
        this.teamIdA = teamIdA;
        this.teamImageA = teamImageA;
        this.teamShortNameA = teamShortNameA;
        this.teamNameB = teamNameB;
        this.teamIdB = teamIdB;
        this.teamImageB = teamImageB;
        this.teamShortNameB = teamShortNameB;
        this.venue = venue;
    }

    public String getMatchId() {
        return matchId;
    }

    /** The date header of the home list, or the match date where no list groups by date. */
    public String getMatchDate() {
        return matchDate;
    }

    public String getStatus() {
        return status;
    }

    /** The start time, shown where a row counts down to the match. */
    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getSeries() {
        return series;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getTeamNameA() {
        return teamNameA;
    }

    public String getTeamNameB() {
        return teamNameB;
    }

    public String getTeamImageA() {
        return teamImageA;
    }

    public String getTeamImageB() {
        return teamImageB;
    }

    public String getVenue() {
        return venue;
    }
}
