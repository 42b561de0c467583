package winners;

/**
 * One contest win under Leaderboard/AllWinnersList, read from the Realtime Database by key name.
 */
public class WinnerItem {
    public String Name;
    public String UserId;
    public String Rank;
    public String Prize;
    public String Contest;

    /**
     * The database mapper needs this no-argument constructor and the public fields to fill an item
     * by key name.
     */
    public WinnerItem() {
    }

    public String getName() {
        return Name;
    }

    public String getUserId() {
        return UserId;
    }

    public String getRank() {
        return Rank;
    }

    public String getPrize() {
        return Prize;
    }

    public String getContest() {
        return Contest;
    }
}
