package app.ads.internal;

/**
 * Keeps the display cutout recorded by WindowInsetsListener: null until recorded, "" for none.
 */
public final class CutoutStore {
    /**
     * Volatile, so a cutout set on one thread is seen by readers on any other.
     */
    private volatile String cutout;

    public String getCutout() {
        return cutout;
    }

    public void setCutout(final String cutout) {
        this.cutout = cutout;
    }
}
