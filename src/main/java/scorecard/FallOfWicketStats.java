package scorecard;

/**
 * One fall of wicket of an innings: at which over, who, at what score, which wicket.
 */
public class FallOfWicketStats {
    private final String over, player, score, wicket;

    /**
     * The order is over, player, score, wicket, and all are Strings, so a swap compiles unnoticed.
     */
    public FallOfWicketStats(String over, String player, String score, String wicket) {
        this.over = over;
        this.player = player;
        this.score = score;
        this.wicket = wicket;
    }

    public String getOver() {
        return over;
    }

    public String getPlayer() {
        return player;
    }

    public String getScore() {
        return score;
    }

    public String getWicket() {
        return wicket;
    }
}
