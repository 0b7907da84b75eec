/*
 * Fills a RecyclerView with one row per News item, showing its title and URL as text.
 * onCreateViewHolder inflates item_news and the holder looks up both TextViews once;
 * onBindViewHolder then only sets their text for a position. The list is kept by reference and its
 * size is read on every getItemCount.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews.adapters;

import telvevo.uttarakhandlivetv.uttarakhandnews.R;
import telvevo.uttarakhandlivetv.uttarakhandnews.models.News;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {

    List<News> newsList;
    Context context;

    public AdapterNews(List<News> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // RecyclerView asks only for positions below getItemCount, so get(position) stays in
        // range.
        holder.tvTitle.setText(newsList.get(position).getTitle());
        holder.tvUrl.setText(newsList.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the list must not be null, since size is called on it.
        return newsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle, tvUrl;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Looking the views up here once spares onBindViewHolder a findViewById on every bind.
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvUrl = itemView.findViewById(R.id.tvUrl);

        }
    }

}
