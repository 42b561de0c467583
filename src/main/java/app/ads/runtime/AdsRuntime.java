package app.ads.runtime;

import app.ads.internal.CutoutStore;

/**
 * The process-wide registry of the ads internals; it holds the stored display cutout.
 */
public final class AdsRuntime {
    /**
     * Created when the class loads, so getInstance needs no lock and always returns the same
     * registry.
     */
    private static final AdsRuntime instance = new AdsRuntime();

    private final CutoutStore cutoutStore = new CutoutStore();

    public static AdsRuntime getInstance() {
        return instance;
    }

    public CutoutStore getCutoutStore() {
        return cutoutStore;
    }
}
