/*
 * Runnable tied to SettingActivity whose mode picks the job: mode 0 shares the activity's
 * exportFile through a chooser, and any other mode sets tapCount back to 0.
 */
package com.valroren.dice.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import common.AppUtils;

public final class ExportFileRunnable implements Runnable {
    public final int mode;// 0: 分享导出文件, 其他: 重置点击计数
    public final SettingActivity activity;
    
    public ExportFileRunnable(SettingActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        switch(mode){
            case 0:
                SettingActivity owner = this.activity;
                Context applicationContext = owner.getApplicationContext();
                File fileToShare = owner.exportFile;
                Intent shareIntent;
                Uri fileUri;
                // The authority is the package name plus ".provider" and has to match a
                // FileProvider declared for the app; getUriForFile throws IllegalArgumentException
                // when the file lies outside that provider's configured paths.
                fileUri = FileProvider.getUriForFile(applicationContext,
                        applicationContext.getApplicationContext().getPackageName() + ".provider",
                        fileToShare);
                AppUtils.log("SettingActivity", "exportFile: " + fileToShare.getAbsolutePath());
                AppUtils.log("SettingActivity", "fileUri: " + fileUri.toString());
                // Existence and size are only logged after the URI is built, so a missing or empty
                // export still reaches the share sheet.
                AppUtils.log("SettingActivity", "exists=" + fileToShare.exists() + ", size=" + fileToShare.length());
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "转盘数据备份");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "这是转盘App的数据备份文件");

                // Without this flag the receiving app could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                owner.startActivity(Intent.createChooser(shareIntent, "分享到"));
                break;
            default:
                this.activity.tapCount = 0;
        }
    }
}
