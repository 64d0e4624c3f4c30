/*
 * Static factories that put a loader or a renderer inside its timing decorator, so callers get
 * elapsed-time logging.
 */
package app.ads.timing;

import app.ads.show.ShowableAd;

import ads.render.AdRenderer;

public final class TimingWrappersKt {
    public static final ShowableAd wrapAd(ShowableAd loader) {
        return new TimedAdLoader(loader);
    }

    public static final AdRenderer wrapRenderer(AdRenderer showOrLoad) {
        return new TimedAdShower(showOrLoad);
    }
}
