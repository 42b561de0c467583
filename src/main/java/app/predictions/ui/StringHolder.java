package app.predictions.ui;

/**
 * A value holder; value has no setter and is set only from within the package.
 */
public class StringHolder {
    String value;
    public String getValue() {
        return value;
    }
}
