/*
 * Configuration model for waterfall ad loading. An AdPoi maps a poi key to a list of weighted
 * AdSerial entries, and each AdSerial holds an ordered list of AdSource entries that name a
 * platform and an ad id. AdPoiManager indexes AdPoi objects by poi and picks one serial by weight,
 * and the waterfall loaders then walk that serial's sources in list order. Every field has a plain
 * getter and setter, so instances can be filled by any bean-style deserializer.
 */
package ads.waterfall;

import java.io.Serializable;
import java.util.List;

/**
 * 广告poi, 根据poi获取对应的广告序列, 从poi序列中加载广告
 */
public class AdPoi implements Serializable {

    /**
     * Key used by AdPoiManager.registerPois; an AdPoi whose poi is null is not registered.
     */
    private String poi;

    /**
     * Candidate serials for this poi; AdPoiManager.pickSerial returns null when this list is null.
     */
    private List<AdSerial> serials;

    public String getPoi() {
        return poi;
    }

    public List<AdSerial> getSerials() {
        return serials;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setSerials(List<AdSerial> serials) {
        this.serials = serials;
    }

    /**
     * 广告序列, 每个序列一个权重, 序列中的广告源有序
     */
    public static class AdSerial implements Serializable {

        private String desc;

        private List<AdSource> serial;

        private String type;

        /**
         * Defaults to 1 when not set; pickSerial leaves out any serial whose weight is zero or
         * negative.
         */
        private int weight = 1;

        public AdType getAdType() {
            // Returns null when type matches no AdType value, including when type is null.
            return AdType.from(type);
        }

        public String getDesc() {
            return desc;
        }

        public List<AdSource> getSerial() {
            return serial;
        }

        public String getType() {
            return type;
        }

        public int getWeight() {
            return weight;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setSerial(List<AdSource> serial) {
            this.serial = serial;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    /**
     * One entry in a serial. AdPoiManager.findAdapter resolves platform through AdLoadResult.get,
     * and id is passed to the adapter's loader factory.
     */
    public static class AdSource implements Serializable {

        /**
         * 广告平台, 详情见[AdLoadResult]
         */
        private String platform;

        /**
         * 广告id
         */
        private String id;

        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
