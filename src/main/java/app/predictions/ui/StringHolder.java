package app.predictions.ui;

/**
 * A value holder, read from a Realtime Database node whose "value" key holds the text.
 */
public class StringHolder {
    public String value;
    public String getValue() {
        return value;
    }
}
