/*
 * Holds one batting line as immutable strings exactly as given, with one getter per field. No
 * value is parsed or checked, so runs or strike rate may hold any text, including null.
 */
package app.livescore;

/**
 * One batting line: name, runs, balls, fours, sixes, strike rate and how the batsman got out.
 */
public class BatsmanScore {
    /**
     * All seven values are set once in the constructor and never change afterwards.
     */
    private final String batsmanName, runs, balls, fours, sixes, strikeRate, out;

    public BatsmanScore(String batsmanName, String runs, String balls, String fours, String sixes, String strikeRate,
                        String out) {
        this.batsmanName = batsmanName;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
        this.out = out;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public String getRuns() {
        return runs;
    }

    public String getBalls() {
        return balls;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public String getOut() {
        return out;
    }
}
