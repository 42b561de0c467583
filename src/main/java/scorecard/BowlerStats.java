/*
 * Holds one bowler's figures as display strings, set once by the constructor and read by
 * BowlerAdapter through the getters. Nothing is parsed or checked, so each value shows exactly as
 * the caller formatted it.
 */
package scorecard;

/**
 * One bowling line of an innings.
 */
public class BowlerStats {
    private final String name, over, maiden, run, wicket, economy;

    public BowlerStats(String name, String over, String maiden, String run, String wicket, String economy) {
        this.name = name;
        this.over = over;
        this.maiden = maiden;
        this.run = run;
        this.wicket = wicket;
        this.economy = economy;
    }

    public String getName() {
        return name;
    }

    public String getOver() {
        return over;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getRun() {
        return run;
    }

    public String getWicket() {
        return wicket;
    }

    public String getEconomy() {
        return economy;
    }
}
