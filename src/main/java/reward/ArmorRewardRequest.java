/*
 * Builds an "armor_reward" request whose payload is the JSON string of an object holding
 * errorCode. The no-argument constructor leaves errorCode at 0.
 */
package reward;

import com.byazt.yq.qu;
import com.byazt.zmh.bm;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArmorRewardRequest implements bm {

    public int errorCode;
    public int width;

    public ArmorRewardRequest(final int errorCode) {
        this.errorCode = errorCode;
    }
    public ArmorRewardRequest() {
    }

    @Override
    public com.byazt.yq.bm bm() throws JSONException {
        qu<qu> request = qu.qu();
        request.bm("armor_reward");
        JSONObject payload = new JSONObject();
        payload.put("errorCode", errorCode);
        request.qu(payload.toString());
        return request;
    }
}
