/*
 * Holds the process-wide registries that the waterfall loaders read. One is the adapter instance
 * for each AdLoadResult platform, built by reflection when the class loads. The other is the poi
 * configuration added through registerPois. pickSerial chooses one AdSerial for a poi by weighted
 * random draw, and findAdapter maps an AdSource's platform string to its adapter. Both maps are
 * static HashMaps shared by all loaders, and registerPois must run before loading, otherwise
 * pickSerial returns null.
 */
package ads.waterfall;

import android.text.TextUtils;

import ads.adapter.AdAdapter;
import ads.adapter.AdLoadResult;

import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public abstract class AdPoiManager {
    /**
     * Filled only in the static block; platforms whose adapter class name is empty or fails to
     * instantiate get no entry, so findAdapter returns null for them.
     */
    public static final HashMap<AdLoadResult, AdAdapter> adapters = new HashMap<>();
    public static final HashMap<String, AdPoi> pois = new HashMap<>();

    static {
        for (AdLoadResult value : AdLoadResult.values()) {
            String clazz = value.getAdAdapterClassName();
            Object instance = null;
            try {
                if (!TextUtils.isEmpty(clazz)) {
                    // Needs an accessible no-argument constructor; any exception, such as the
                    // adapter class being absent, leaves instance null and the platform is
                    // skipped.
                    instance = Class.forName(clazz).newInstance();
                }
            } catch (Exception ignored) {
                // 适配器类无法实例化时跳过该平台
            }
            AdAdapter adapter = (AdAdapter) instance;
            if (adapter != null) {
                adapters.put(value, adapter);
            }
        }
    }

    /**
     * Adds or replaces entries by poi key, so a later AdPoi with the same key overwrites an
     * earlier one. Null or empty input changes nothing.
     */
    public static void registerPois(List<AdPoi> poiList) {
        if (poiList == null || poiList.isEmpty()) {
            return;
        }
        for (AdPoi poi : poiList) {
            if (poi.getPoi() != null) {
                pois.put(poi.getPoi(), poi);
            }
        }
    }

    public static AdPoi.AdSerial pickSerial(String poi) {
        if (TextUtils.isEmpty(poi)) {
            return null;
        }
        AdPoi poiBean = pois.get(poi);
        if (poiBean == null) {
            return null;
        }
        List<AdPoi.AdSerial> serials = poiBean.getSerials();
        if (serials == null) {
            return null;
        }
        List<AdPoi.AdSerial> finalSerials = new ArrayList<>();
        int totalWeight = 0;
        StringBuilder order = new StringBuilder();
        StringBuilder weight = new StringBuilder();
        // Collects only serials with positive weight and their total, but the two log strings list
        // every serial index and weight, zero-weight ones included.
        for (int i = 0; i < serials.size(); i++) {
            AdPoi.AdSerial it = serials.get(i);
            if (it.getWeight() > 0) {
                finalSerials.add(it);
                totalWeight += it.getWeight();
            }
            order.append(i == 0 ? "" : ":").append(i);
            weight.append(i == 0 ? "" : ":").append(it.getWeight());
        }
        AppUtils.logInfo("XMediationAdSdk", "poi: " + poi + ", serials: " + order + " = " + weight);
        if (totalWeight > 0) {
            // 随机数分布在[0, totalWeight)中, 按权重区间命中序列
            int weightRandom = new Random().nextInt(totalWeight);
            int curWeight = 0;
            for (AdPoi.AdSerial lt : finalSerials) {
                curWeight += lt.getWeight();
                if (weightRandom < curWeight) {
                    AppUtils.logInfo("XMediationAdSdk", "poi: " + poi + ", random: " + weightRandom + ", match serial: " + lt.getDesc());
                    return lt;
                }
            }
        }
        // Reached when no serial has a positive weight, including an empty serial list.
        return null;
    }

    public static AdAdapter findAdapter(AdPoi.AdSource source) {
        if (source == null || TextUtils.isEmpty(source.getPlatform())) {
            return null;
        }
        // Null when the platform string matches no AdLoadResult; a known platform whose adapter
        // failed to load also yields null from the map.
        AdLoadResult loadResult = AdLoadResult.get(source.getPlatform());
        if (loadResult != null) {
            return adapters.get(loadResult);
        }
        return null;
    }
}
