package app.livescore;

/**
 * A player of a team's squad: photo URL, name and playing role.
 */
public class SquadPlayer {
    /**
     * detail holds the playing role; none of the three is checked for null or empty.
     */
    private final String imageUrl, name, detail;

    public SquadPlayer(String imageUrl, String name, String detail) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.detail = detail;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }
}
