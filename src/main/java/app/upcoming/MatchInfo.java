/*
 * Holds one match of the upcoming list as nineteen immutable strings, stored unchanged by the
 * constructor and returned by the getters. Unlike UpcomingMatch, it also carries the series name,
 * and its image getters end in Url. The date header is empty after a day's first match, so a list
 * can group matches by day while getMatchDate still gives each match's own date. Only the short
 * names are public fields, and they have no getters.
 */
package app.upcoming;

/**
 * One match of the upcoming list, as the score API gives it.
 */
public class MatchInfo {

    private final String dateHeader;
    private final String favTeam;
    private final String matchName;
    private final String matchDate;
    private final String matchId;
    private final String matchTime;
    private final String matchType;
    private final String maxRate;
    private final String minRate;
    private final String series;
    private final String teamAName;
    private final String teamAId;
    private final String teamAImageUrl;
    /**
     * Public and final, this field is the only way to read the short name, since there is no
     * getter for it.
     */
    public final String teamAShortName;
    private final String teamBName;
    private final String teamBId;
    private final String teamBImageUrl;
    public final String teamBShortName;
    private final String venue;

    /**
     * The order is header, favourite team, match name, date, id, time, type, the two rates and
     * series, then team A's name, id, image url and short name, team B's four values, and finally
     * venue. All are String, so a shifted argument compiles unnoticed.
     */
    public MatchInfo(String dateHeader, String favTeam, String matchName, String matchDate, String matchId,
                     String matchTime, String matchType, String maxRate, String minRate, String series,
                     String teamAName, String teamAId, String teamAImageUrl, String teamAShortName,
                     String teamBName, String teamBId, String teamBImageUrl, String teamBShortName, String venue) {
        this.dateHeader = dateHeader;
        this.favTeam = favTeam;
        this.matchName = matchName;
        this.matchDate = matchDate;
        this.matchId = matchId;
        this.matchTime = matchTime;
        this.matchType = matchType;
        this.maxRate = maxRate;
        this.minRate = minRate;
        this.series = series;
        this.teamAName = teamAName;
        this.teamAId = teamAId;
        this.teamAImageUrl = teamAImageUrl;
        this.teamAShortName = teamAShortName;
        this.teamBName = teamBName;
        this.teamBId = teamBId;
        this.teamBImageUrl = teamBImageUrl;
        this.teamBShortName = teamBShortName;
        this.venue = venue;
    }

    /** The date shown above the first match of a day, "" for the later ones. */
    public String getDateHeader() {
        return dateHeader;
    }

    /** The start time of the match. */
    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getSeries() {
        return series;
    }

    public String getMatchId() {
        return matchId;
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
     * Returns the stored address unchanged; an empty or null value is left for the image loader to
     * handle.
     */
    public String getTeamAImageUrl() {
        return teamAImageUrl;
    }

    public String getTeamBImageUrl() {
        return teamBImageUrl;
    }

    public String getVenue() {
        return venue;
    }
}
