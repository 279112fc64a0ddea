package app.view;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/** Fills a menu from a menu resource. */
public class ResMenuInflater extends SupportMenuInflater {
    public ResMenuInflater(Context context) {
        super(context);
    }
}
