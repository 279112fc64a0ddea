/*
 * Serializable group of dislike options with a title, a sort order, timestamps and counts over its
 * options. The counts and unSelectAll read each DislikeOption through its WithDefault accessors,
 * so a null weight counts as 1 and a null selection counts as unselected. The template flag has
 * three states: null reads as false, and setTemplateWithDefault stores null in place of false.
 */
package app.ads.model;

import common.AppUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class DislikeGroup implements Serializable {
    private Long dbId;
    private String title;
    private List<DislikeOption> items;
    private Boolean isTemplate = null;
    private static final boolean isTemplateDefault = false;
    // 排序序号
    private int order;
    private long createdAt;
    private long updateAt;

    @Override
    public boolean equals(Object obj) {
        // Only dbId and title decide equality, so two groups with the same id and title are equal
        // even when their items, order or timestamps differ.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DislikeGroup dislikeOption = (DislikeGroup) obj;
        return AppUtils.areEqual(dbId, dislikeOption.dbId) && AppUtils.areEqual(title, dislikeOption.title);
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public Long getDbId() {
        return this.dbId;
    }

    public List<DislikeOption> getItems() {
        return this.items;
    }

    public int getOrder() {
        return this.order;
    }

    public Boolean getTemplate() {
        return this.isTemplate;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Counts the options whose effective weight is above zero, and returns 0 when items is null or
     * empty. For example, weights 1, null and 0 give 2, because null reads as the default 1.
     */
    public int getTotalCount() {
        int count = 0;
        if (this.items != null && !this.items.isEmpty()) {
            Iterator<DislikeOption> it = this.items.iterator();
            while (it.hasNext()) {
                if (it.next().getWeightWithDefault() > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts options that are unselected and have a positive weight. For example, (weight 2,
     * selected), (null, null) and (0, unselected) give 1: only the middle option passes both
     * tests.
     */
    public int getUnSelectCount() {
        int count = 0;
        if (this.items != null && !this.items.isEmpty()) {
            Iterator<DislikeOption> it = this.items.iterator();
            while (it.hasNext()) {
                DislikeOption next = it.next();
                if (!next.isSelectedWithDefault() && next.getWeightWithDefault() > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    public long getUpdateAt() {
        return this.updateAt;
    }

    public boolean isTemplateWithDefault() {
        Boolean bool = this.isTemplate;
        return bool != null ? bool.booleanValue() : isTemplateDefault;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setItems(List<DislikeOption> items) {
        this.items = items;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTemplate(Boolean bool) {
        this.isTemplate = bool;
    }

    /**
     * Storing false writes null, so getTemplate returns null rather than FALSE afterwards, while
     * isTemplateWithDefault still returns false.
     */
    public void setTemplateWithDefault(boolean template) {
        this.isTemplate = template ? Boolean.valueOf(template) : null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * Each option's selection is set to null, which reads back as unselected; weights stay
     * unchanged, so getUnSelectCount afterwards equals getTotalCount.
     */
    public void unSelectAll() {
        if (this.items != null && !this.items.isEmpty()) {
            Iterator<DislikeOption> it = this.items.iterator();
            while (it.hasNext()) {
                it.next().setSelectedWithDefault(false);
            }
        }
    }
}
