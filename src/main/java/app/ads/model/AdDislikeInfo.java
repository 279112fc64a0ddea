package app.ads.model;

import ads.waterfall.AdPoi;
import base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class AdDislikeInfo extends BaseModel implements Serializable {
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<AdPoi> data;

    public List<AdPoi> getData() {
        return this.data;
    }

    public void setData(List<AdPoi> data) {
        this.data = data;
    }
}
