/*
 * Carries one entry of the series list as seven immutable strings, stored once by the constructor.
 * SeriesAdapter reads the name, date, match count, image and id from it to fill and link a row.
 */
package app.series;

/**
 * One series of the series list, as the score API gives it.
 */
public class SeriesItem {

    private final String image;
    private final String endDate;
    private final String startDate;
    private final String seriesDate;
    private final String seriesName;
    private final String totalMatches;
    private final String seriesId;

    /**
     * All seven parameters are String, with image first and seriesId last; a swapped argument
     * still compiles.
     */
    public SeriesItem(String image, String endDate, String startDate, String seriesDate, String seriesName,
                      String totalMatches, String seriesId) {
        this.image = image;
        this.endDate = endDate;
        this.startDate = startDate;
        this.seriesDate = seriesDate;
        this.seriesName = seriesName;
        this.totalMatches = totalMatches;
        this.seriesId = seriesId;
    }

    public String getImage() {
        return image;
    }

    public String getSeriesDate() {
        return seriesDate;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getTotalMatches() {
        return totalMatches;
    }

    public String getSeriesId() {
        return seriesId;
    }
}
