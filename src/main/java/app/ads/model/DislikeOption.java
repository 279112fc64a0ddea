/*
 * Serializable dislike choice made of text plus an optional weight and selection flag, where null
 * reads as the defaults 1 and false. The WithDefault setters store null whenever the value equals
 * the default, so only non-default values are kept as boxed objects.
 */
package app.ads.model;

import java.io.Serializable;

public class DislikeOption implements Serializable {
    private String text;
    private Integer weight = null;
    public static final int DEF_WEIGHT = 1;
    private Boolean selected = null;
    private static final boolean DEF_SELECTED = false;

    /**
     * Unlike the WithDefault setters, this stores weight 1 and selected false as explicit boxed
     * values, so getWeight and getSelected return them rather than null.
     */
    public DislikeOption(String text, int weight, boolean selected) {
        this.text = text;
        this.weight = Integer.valueOf(weight);
        this.selected = Boolean.valueOf(selected);
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public String getText() {
        return this.text;
    }

    public Integer getWeight() {
        return this.weight;
    }

    public int getWeightWithDefault() {
        Integer num = this.weight;
        return num != null ? num.intValue() : DEF_WEIGHT;
    }

    public boolean isSelectedWithDefault() {
        Boolean bool = this.selected;
        return bool != null ? bool.booleanValue() : DEF_SELECTED;
    }

    public void setSelected(Boolean bool) {
        this.selected = bool;
    }

    public void setSelectedWithDefault(boolean selected) {
        // Follows the same rule as the weight: false stores null and true stores TRUE.
        this.selected = selected ? Boolean.valueOf(selected) : null;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setWeightWithDefault(int weight) {
        // setWeightWithDefault(1) stores null and setWeightWithDefault(3) stores 3; in both cases
        // getWeightWithDefault returns the value that was passed.
        this.weight = weight != DEF_WEIGHT ? Integer.valueOf(weight) : null;
    }

    public DislikeOption() {
    }

    public DislikeOption(String text) {
        this.text = text;
    }
}
