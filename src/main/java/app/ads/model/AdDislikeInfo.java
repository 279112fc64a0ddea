/*
 * API result that carries a list of AdPoi entries as its data payload, stored and returned as the
 * same list reference.
 */
package app.ads.model;

import ads.waterfall.AdPoi;
import model.ApiResult;

import java.io.Serializable;
import java.util.List;

public class AdDislikeInfo extends ApiResult implements Serializable {
    private List<AdPoi> data;

    public List<AdPoi> getData() {
        return this.data;
    }

    public void setData(List<AdPoi> data) {
        this.data = data;
    }
}
