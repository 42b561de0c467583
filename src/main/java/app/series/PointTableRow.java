/*
 * Holds one team's row of a points table as seven immutable strings, stored once by the
 * constructor and returned unchanged by the getters. Nothing is parsed or checked, so played,
 * points or net run rate keep whatever text the caller passed, null included.
 */
package app.series;

/**
 * One team's line of a series' points table, as the score API gives it.
 */
public class PointTableRow {

    private final String losses;
    private final String noResult;
    private final String nrr;
    private final String played;
    private final String points;
    private final String teamName;
    private final String wins;

    /**
     * The parameters are in alphabetical field order, so teamName comes between points and wins;
     * because all seven are String, swapping two arguments compiles and only shows up as wrong
     * values on screen.
     */
    public PointTableRow(String losses, String noResult, String nrr, String played, String points, String teamName,
                         String wins) {
        this.losses = losses;
        this.noResult = noResult;
        this.nrr = nrr;
        this.played = played;
        this.points = points;
        this.teamName = teamName;
        this.wins = wins;
    }

    public String getLosses() {
        return losses;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getNrr() {
        return nrr;
    }

    public String getPlayed() {
        return played;
    }

    public String getPoints() {
        return points;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWins() {
        return wins;
    }
}
