package models;

/**
 * One row of a Realtime Database winners list (Leaderboard/"Weekly Winner", ...), ordered by Rank.
 */
public class Winner {
    /**
     * Field names match the database keys, capitals included, and renaming one leaves it unset.
     */
    public String Name;
    public String Rank;
    public String Amount;
    public String ImageUrl;

    public String getName() {
        return Name;
    }

    public String getRank() {
        return Rank;
    }

    public String getAmount() {
        return Amount;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}
