package ads.adapter;

/**
 * The ad platforms a poi's sources can name; each brings the adapter AdPoiManager creates for it.
 */
public enum AdLoadResult {
    gdt("com.valroren.xad.core.EmptyAdAdapter");

    private final String adAdapterClassName;

    AdLoadResult(String adAdapterClassName) {
        this.adAdapterClassName = adAdapterClassName;
    }

    public String getAdAdapterClassName() {
        return adAdapterClassName;
    }

    /**
     * Null for a platform name no constant carries.
     */
    public static AdLoadResult get(String platform) {
        for (AdLoadResult value : values()) {
            if (value.name().equals(platform)) {
                return value;
            }
        }
        return null;
    }
}
