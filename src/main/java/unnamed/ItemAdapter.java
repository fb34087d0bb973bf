/*
 * Base adapter that inflates every cell from one layout, lets the subclass fill it in bind, and
 * reports taps through onItemClicked. Subclasses supply the item count and use whichever of the
 * holder's image and text views their layout holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalix.textonphoto.R;

/**
 * A list whose cells come from one layout holding an image (imgItem), a text (txtItem) or both;
 * a tap on a cell calls onItemClicked with its position.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    private final int layoutRes;

    protected ItemAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        bind(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the cell may have moved since it was
                // bound. NO_POSITION means the cell is being removed, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked(position);
                }
            }
        });
    }

    protected abstract void bind(Holder holder, int position);

    protected abstract void onItemClicked(int position);

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            // findViewById gives null when the layout lacks the id, so a subclass touches only the
            // view its layout has.
            image = itemView.findViewById(R.id.imgItem);
            text = itemView.findViewById(R.id.txtItem);
        }
    }
}
