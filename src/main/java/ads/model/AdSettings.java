package ads.model;

import java.util.List;
import java.util.Map;

/**
 * The whole ad configuration: placements, aliases (oid to target oid) and chains (oid to oids).
 */
public final class AdSettings {
    private final List<PlacementSettings> placements;
    private final Map<String, String> aliases;
    private final Map<String, List<String>> chains;

    /**
     * The list and maps are kept as passed, not copied, so later changes by the caller show
     * through the getters.
     */
    public AdSettings(List<PlacementSettings> placements, Map<String, String> aliases, Map<String, List<String>> chains) {
        this.placements = placements;
        this.aliases = aliases;
        this.chains = chains;
    }

    public List<PlacementSettings> getPlacements() {
        return placements;
    }

    public Map<String, String> getAliases() {
        return aliases;
    }

    public Map<String, List<String>> getChains() {
        return chains;
    }
}
