/*
 * Fills a RecyclerView with one row per NewsPaper item, showing its name and a marker image for
 * items flagged as new. onCreateViewHolder inflates item_newspaper, the holder caches the name
 * text and marker image, and onBindViewHolder sets the text and the marker's visibility for each
 * position. The list is kept by reference and its size is read on every getItemCount.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews.adapters;

import telvevo.uttarakhandlivetv.uttarakhandnews.R;
import telvevo.uttarakhandlivetv.uttarakhandnews.models.NewsPaper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder> {

    List<NewsPaper> newsPaperList;
    Context context;

    public AdapterNewsPaper(List<NewsPaper> newsPaperList, Context context) {

        this.newsPaperList = newsPaperList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper, parent, false));

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The name is logged under the tag "image" before it is shown.
        String name = newsPaperList.get(position).getName();
        Log.d("image", "" + name);
        holder.tvName.setText(name);

        // Visibility is set in every branch because holders are reused, so a marker left visible
        // by an earlier row would otherwise stay.
        if (newsPaperList.get(position).getIs_new() == null) {
            holder.imgIsNew.setVisibility(View.GONE);
        } else {
            // The match ignores case, so "Y" and "y" both show the marker; any other value, or
            // null above, hides it.
            if (newsPaperList.get(position).getIs_new().equalsIgnoreCase("Y")) {
                holder.imgIsNew.setVisibility(View.VISIBLE);
            } else {
                holder.imgIsNew.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the list must not be null.
        return newsPaperList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView imgIsNew;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The view with id imgNewsPaper is held as a TextView, so the layout must declare it
            // as a TextView or a subclass of one.
            tvName = itemView.findViewById(R.id.imgNewsPaper);
            imgIsNew = itemView.findViewById(R.id.imgIsNew);
        }
    }

}
