package app.predictions.ui;

/**
 * An expert's record in the Realtime Database, Users/<uid>, as SignUpPage writes it and the
 * profile, experts and prediction screens read it. The fields carry the stored key names, so
 * DataSnapshot.getValue fills them; every value is a String (the counts too).
 */
public class ExpertProfile {

    /**
     * Renaming a field breaks the match with its stored key, so that value stays null after
     * reading.
     */
    public String IdofUser;
    public String ChannelName;
    public String ChannelLink;
    public String ChannelSubs;
    public String ChannelType;
    public String ImgLogo;
    public String ExpertTag;
    public String VerifyStatus;
    // TossPred, MatchPred and SessionPred count the predictions made, the *Pass fields the ones
    // that came true.
    public String TossPred;
    public String MatchPred;
    public String SessionPred;
    public String TossPass;
    public String MatchPass;
    public String SessionPass;
    public String FantasyPass;

    /**
     * Kept public and empty: DataSnapshot.getValue needs a no-argument constructor to create the
     * object before it fills the fields.
     */
    public ExpertProfile() {
    }

    public String getUserId() {
        return IdofUser;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getChannelLink() {
        return ChannelLink;
    }

    public String getSubscribers() {
        return ChannelSubs;
    }

    /** The channel's platform: Telegram, Youtube, Instagram, Twitter, Other or Personal. */
    public String getPlatform() {
        return ChannelType;
    }

    public String getImageUrl() {
        return ImgLogo;
    }

    public String getExpertTag() {
        return ExpertTag;
    }

    /** "Verify" or "NonVerify". */
    public String getStatus() {
        return VerifyStatus;
    }

    /**
     * The counts are Strings, so readers parse them before any arithmetic, and a missing key
     * leaves null.
     */
    public String getTossTotal() {
        return TossPred;
    }

    public String getMatchTotal() {
        return MatchPred;
    }

    public String getSessionTotal() {
        return SessionPred;
    }

    public String getTossPass() {
        return TossPass;
    }

    public String getMatchPass() {
        return MatchPass;
    }

    public String getSessionPass() {
        return SessionPass;
    }

    public String getFantasyWin() {
        return FantasyPass;
    }
}
