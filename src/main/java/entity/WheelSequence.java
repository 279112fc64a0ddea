/*
 * Mutable holder of a title, turntables and their ids. Fields start empty rather than null, and
 * the setters keep the caller's own lists, so the caller's later edits show through.
 */
package entity;

import app.ads.model.DislikeGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A named, ordered set of turntables being put together.
 */
public class WheelSequence {
    private String title = "";
    private List<DislikeGroup> items = new ArrayList<>();
    private List<Long> itemIds = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<DislikeGroup> getItems() {
        return items;
    }

    public void setItems(List<DislikeGroup> items) {
        this.items = items;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }
}
