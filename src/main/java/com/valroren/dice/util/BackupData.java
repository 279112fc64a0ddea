/*
 * Serializable backup of wheel groups with an export time; version starts at 6.
 */
package com.valroren.dice.util;

import app.ads.model.DislikeGroup;

import java.io.Serializable;
import java.util.List;

public class BackupData implements Serializable {
    public int version;
    public List<DislikeGroup> wheels;
    public Long exportTime;

    public BackupData() {
        this.version = 6;
    }
}
