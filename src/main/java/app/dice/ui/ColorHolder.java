/*
 * Holds one color-choice row: a view that draws a color template and an icon that marks the chosen
 * theme.
 */
package app.dice.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.dice.view.ColorTemplateView;

public final class ColorHolder extends RecyclerView.ViewHolder {

    public ColorHolder(View itemView) {
        super(itemView);
    }

    public ColorTemplateView colorView;
    public ImageView checkIcon;
}
