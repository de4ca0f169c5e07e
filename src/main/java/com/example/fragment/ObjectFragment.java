/*
 * Shows game items in a grid and opens a detail screen for the one tapped. onCreateView first runs
 * loadObjects, which caches the inflater and AssetManager, fills the list through
 * DataLoader.loadItems and passes that list to a new RecordRegistry. It then builds the grid
 * around an adapter that reads those fields. Each cell reuses the hero grid item layout and shows
 * the item's name and an image loaded from assets. A click sends the whole HeroStats record,
 * serialized in a Bundle, to DotaObjectItemDetailActivity.
 */
package com.example.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltara.app.dota2.DataLoader;
import com.raltara.app.dota2.DotaObjectItemDetailActivity;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.model.HeroStats;
import com.raltara.app.dota2.registry.RecordRegistry;
import com.umeng.a.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示物品的fragment
 */
public class ObjectFragment extends Fragment implements AdapterView.OnItemClickListener {
    // --------------------------------------------------------------------------------------------
    // Attributes
    // --------------------------------------------------------------------------------------------
    private LayoutInflater inflater;
    /**
     * Item records in grid order. The adapter and the click handler index into this list by
     * position.
     */
    private List<HeroStats> objects = new ArrayList<HeroStats>();
    private AssetManager assets;
    private GridView gridView;

    // --------------------------------------------------------------------------------------------
    // Override methods
    // --------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.object_fragment, null);
        // Must run before initViews, because the adapter's getView uses the inflater and assets
        // fields set here.
        loadObjects();
        initViews(view);
        return view;
    }

    private void loadObjects() {
        inflater = LayoutInflater.from(getActivity());
        assets = getActivity().getAssets();
        DataLoader loader = new DataLoader();
        loader.loadItems(getActivity(), objects);

        // The registry is given the same list object this fragment displays.
        new RecordRegistry().setItems(objects);
    }

    private void initViews(View view) {
        getActivity().getActionBar().setTitle(R.string.dota_behind_object);
        gridView = (GridView)view.findViewById(R.id.object_grid);
        gridView.setAdapter(new ObjectAdapter());
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if( position < 0) {
        } else {
            Intent intent = new Intent(getActivity(), DotaObjectItemDetailActivity.class);
            Bundle bundle = new Bundle();
            // putSerializable compiles because HeroStats is Serializable. A receiver finds the
            // item under "object_item" inside the bundle extra "obj_item_bundle".
            bundle.putSerializable("object_item", objects.get(position));
            intent.putExtra("obj_item_bundle", bundle);
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        b_2.a("ObjectFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resume and pause pass "ObjectFragment" to b_2.a and b_2.b.
        b_2.b("ObjectFragment");
    }

    // --------------------------------------------------------------------------------------------
    // Nested classes
    // --------------------------------------------------------------------------------------------
    private class ObjectAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return objects.size();
        }

        @Override
        public Object getItem(int position) {
            return objects.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ObjectViewHolder holder;
            // If there is no view to recycle, a cell is inflated and its title and image views are
            // cached in a holder tag. A recycled cell reuses that holder.
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.dota_hero_gridview_item, null);
                holder = new ObjectViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.hero_show_txt);
                holder.icon = (ImageView)convertView.findViewById(R.id.hero_show_img);
                convertView.setTag(holder);
            } else {
                holder = (ObjectViewHolder) convertView.getTag();
            }
            HeroStats item = objects.get(position);
            // For icon "blink" this opens "img/blink.item.jpg" from assets. These files use the
            // ".item.jpg" suffix where the hero files use ".avatar.jpg".
            String fileName = "img/" + item.getIcon() + ".item.jpg";
            try {
                InputStream input = assets.open(fileName);
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                if(bitmap != null)
                    holder.icon.setImageBitmap(bitmap);
            } catch (IOException e) {
                // If the image is missing or can't be read, the cell falls back to the launcher
                // icon.
                holder.icon.setImageResource(R.drawable.ic_launcher);
                e.printStackTrace();
            }
            // The title is set on every bind, so recycled cells show the current item.
            holder.title.setText(item.getName());
            return convertView;
        }

    }

    /**
     * Caches a cell's child views so that recycled cells skip findViewById.
     */
    private class ObjectViewHolder {
        public String value;
        public TextView title;
        public ImageView icon;
    }
}
