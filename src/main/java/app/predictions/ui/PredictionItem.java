package app.predictions.ui;

/**
 * One prediction, a document of the Firestore PredictList collection as NewPrediction2 writes it.
 * The fields carry the stored key names, so the Firestore adapters fill them.
 */
public class PredictionItem {

    /**
     * Each field name is a stored key; renaming one leaves it null on read.
     */
    public String userid1;
    public String CategoryPredict;
    public String TossPredict1;
    public String MatchPredict1;
    public String SessionPredict;
    public String SessionOverLimit;
    public String SessionYesNo;
    public String TeamA;
    public String TeamB;
    public String UrlTeamA;
    public String UrlTeamB;
    public String DateContest;
    public String MatchType;
    public String SeriesName;
    // Not written by NewPrediction2, so usually null.
    public String SeriesPref;
    // "" until the prediction is judged, then "Pass" or "Fail".
    public String PredictPassFail;

    /**
     * Firestore needs this no-argument constructor to build the object before it sets the fields
     * by name.
     */
    public PredictionItem() {
    }

    /** The getters read the stored fields directly, so there is nothing to prepare. */
    public void prepare() {
    }

    /** The uid of the user who made the prediction. */
    public String getUserId() {
        return userid1;
    }

    public String getTossWinner() {
        return TossPredict1;
    }

    public String getMatchWinner() {
        return MatchPredict1;
    }

    public String getOvers() {
        return SessionOverLimit;
    }

    /** The predicted runs of a session prediction. */
    public String getTarget() {
        return SessionPredict;
    }

    /** The Yes/Not choice of a session prediction. */
    public String getSessionScore() {
        return SessionYesNo;
    }

    /** What was predicted, for the prediction's own category. */
    public String getCountTime() {
        if ("Toss Prediction".equals(CategoryPredict)) {
            return TossPredict1;
        }
        return "Match Prediction".equals(CategoryPredict) ? MatchPredict1 : SessionPredict;
    }

    public String getTeamAName() {
        return TeamA;
    }

    public String getTeamBName() {
        return TeamB;
    }

    public String getTeamImageA() {
        return UrlTeamA;
    }

    public String getTeamImageB() {
        return UrlTeamB;
    }

    public String getMatchDate() {
        return DateContest;
    }

    public String getMatchFormat() {
        return MatchType;
    }

    public String getSeriesName() {
        return SeriesName;
    }

    public String getSeriesPref() {
        return SeriesPref;
    }

    public String getResult() {
        return PredictPassFail;
    }
}
