package com.valroren.dice.util;

import java.util.ArrayList;

/**
 * The JSON body of an export file; read back as BackupData.
 */
public final class ExportData {
    public int version = 6;
    public long exportTime;
    public ArrayList wheels;
}
