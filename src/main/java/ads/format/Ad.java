/*
 * Base of every loaded ad: keeps the oid and unit it was loaded for, both fixed at construction,
 * and prints them after the concrete class name.
 */
package ads.format;

import ads.model.AdUnit;

/**
 * A loaded ad of one oid and unit.
 */
public abstract class Ad {
    private final String oid;
    private final AdUnit adUnit;

    protected Ad(String oid, AdUnit adUnit) {
        this.oid = oid;
        this.adUnit = adUnit;
    }

    public String getOid() {
        return oid;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + oid + ", " + adUnit + ")";
    }
}
