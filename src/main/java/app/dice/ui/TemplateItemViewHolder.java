/*
 * Holds a RecyclerView row's container group and label text view, both looked up once by id when
 * the holder is built, so binding code reuses them.
 */
package app.dice.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.dice.R;

public class TemplateItemViewHolder extends RecyclerView.ViewHolder {

   public final TextView label;
   public final ViewGroup container;

   public TemplateItemViewHolder(View itemView) {
      super(itemView);

      container = itemView.findViewById(R.id.item_container);
      label = itemView.findViewById(R.id.item_label);

   }
}
