/*
 * Holds one finished match as twenty immutable strings: the match's identity and timing, the
 * result text, the series name, and for each team its name, id, image, short name, overs and
 * score. The constructor stores every argument unchanged and the getters hand them back. Scores
 * and overs stay text, so a list shows them exactly as sent, without arithmetic. The team short
 * names are public fields without getters, so they are read directly.
 */
package app.upcoming;

/**
 * One finished match of the results and recent lists, as the score API gives it.
 */
public class CompletedMatchItem {

    private final String dateHeader;
    private final String matchName;
    private final String matchDate;
    private final String matchId;
    private final String matchTime;
    private final String matchType;
    private final String result;
    private final String series;
    private final String teamAName;
    private final String teamAId;
    private final String teamAImage;
    public final String teamAShortName;
    private final String teamAOver;
    private final String teamAScore;
    private final String teamBName;
    private final String teamBId;
    private final String teamBImage;
    public final String teamBShortName;
    private final String teamBOver;
    private final String teamBScore;

    /**
     * Team A's six values (name, id, image, short name, overs, score) come before team B's six in
     * the same order. Every parameter is String, so a misplaced argument compiles, and callers
     * must keep this order.
     */
    public CompletedMatchItem(String dateHeader, String matchName, String matchDate, String matchId, String matchTime,
                              String matchType, String result, String series, String teamAName, String teamAId,
                              String teamAImage, String teamAShortName, String teamAOver, String teamAScore,
                              String teamBName, String teamBId, String teamBImage, String teamBShortName,
                              String teamBOver, String teamBScore) {
        // Each argument is stored as given, with no trimming and no null check, so an absent API
        // value reaches the screen as null.
        this.dateHeader = dateHeader;
        this.matchName = matchName;
        this.matchDate = matchDate;
        this.matchId = matchId;
        this.matchTime = matchTime;
        this.matchType = matchType;
        this.result = result;
        this.series = series;
        this.teamAName = teamAName;
        this.teamAId = teamAId;
        this.teamAImage = teamAImage;
        this.teamAShortName = teamAShortName;
        this.teamAOver = teamAOver;
        this.teamAScore = teamAScore;
        this.teamBName = teamBName;
        this.teamBId = teamBId;
        this.teamBImage = teamBImage;
        this.teamBShortName = teamBShortName;
        this.teamBOver = teamBOver;
        this.teamBScore = teamBScore;
    }

    /** The date shown above the first match of a day, "" for the later ones. */
    public String getDateHeader() {
        return dateHeader;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getResult() {
        return result;
    }

    public String getSeries() {
        return series;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    /**
     * Overs and score are separate strings for each team, so a row that shows them together must
     * join them itself.
     */
    public String getTeamAOver() {
        return teamAOver;
    }

    public String getTeamBOver() {
        return teamBOver;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public String getTeamBScore() {
        return teamBScore;
    }
}
