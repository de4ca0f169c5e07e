/*
 * Shows heroes in a grid and opens a detail screen for the one tapped. onCreateView first fills
 * the heroes list through DataLoader and caches the activity's AssetManager, then sets up the
 * grid. The adapter binds each cell from heroes by position, loads the avatar from assets and
 * stores the hero key in a view holder kept as the cell's tag. A click reads that tag to build an
 * intent that carries the key and icon name as extras. Resume and pause pass "HeroFragment" to
 * b_2.a and b_2.b.
 */
package com.example.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltara.app.dota2.DataLoader;
import com.raltara.app.dota2.DotaHeroDetailActivity;
import com.raltara.app.dota2.R;
import com.raltara.app.dota2.model.HeroInfo;
import com.umeng.a.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HeroFragment extends Fragment implements AdapterView.OnItemClickListener{
    // --------------------------------------------------------------------------------------------
    // Attributes
    // --------------------------------------------------------------------------------------------
    private LayoutInflater inflater;
    GridView gridView;
    /**
     * DataLoader.loadHeroes fills this list in place. The adapter and the click handler both index
     * into it by grid position.
     */
    List<HeroInfo> heroes = new ArrayList<HeroInfo>();
    /**
     * Set in loadHeroes and read by getView to open avatar files. It stays null until onCreateView
     * has run.
     */
    AssetManager assets;

    // --------------------------------------------------------------------------------------------
    // Override methods
    // --------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hero_fragment,null);
        // Loading runs before initViews, so assets and the hero list are ready before the grid
        // gets its adapter.
        loadHeroes();
        initViews(view);
        return view;
    }

    private void loadHeroes() {
        DataLoader loader = new DataLoader();
        loader.loadHeroes(getActivity(), heroes);
        assets = getActivity().getAssets();
    }

    private void initViews(View view) {
        getActivity().getActionBar().setTitle(R.string.dota_behind_hero);

        // Kept in a field because the adapter inflates new cells with it.
        inflater = LayoutInflater.from(getActivity());
        gridView = (GridView)view.findViewById(R.id.hero_grid);
        gridView.setAdapter(new HeroAdapter());
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if( position < 0) {
        } else {
            // The tag is the HeroViewHolder that getView set. Views without one are ignored.
            Object tag = v.getTag();
            if(tag instanceof HeroViewHolder) {
                HeroViewHolder holder = (HeroViewHolder)tag;
                Log.e("D2C", "select " + holder.heroKey);
                Intent intent = new Intent(getActivity(), DotaHeroDetailActivity.class);
                // Concatenating with an empty string turns the key into a String. A null key
                // becomes the text "null".
                intent.putExtra("herokey", "" + holder.heroKey);
                // The icon comes from the list at the same position that getView bound, so it
                // belongs to the same hero as the key read from the holder.
                intent.putExtra("heroIcon", "" + heroes.get(position).getIcon());
                startActivity(intent);
            }
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }
    @Override
    public void onResume() {
        super.onResume();
        b_2.a("HeroFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b("HeroFragment");
    }

    // --------------------------------------------------------------------------------------------
    // Nested classes
    // --------------------------------------------------------------------------------------------
    private class HeroViewHolder {
        public String heroKey;
        public TextView title;
        public ImageView icon;
    }

    /**
     * Serves the heroes list to the grid. getItemId returns just the position, so an item's id
     * changes if the list is reordered.
     */
    private class HeroAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return heroes.size();
        }

        @Override
        public Object getItem(int position) {
            return heroes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HeroViewHolder holder;
            // A null convertView means there is no cell to recycle, so one is inflated and its
            // child views are cached in a holder tag. Otherwise the existing holder is reused and
            // the view lookups are skipped.
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.dota_hero_gridview_item, null);
                holder = new HeroViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.hero_show_txt);
                holder.icon = (ImageView)convertView.findViewById(R.id.hero_show_img);
                convertView.setTag(holder);
            } else {
                holder = (HeroViewHolder) convertView.getTag();
            }
            HeroInfo heroInfo = heroes.get(position);
            // For icon "axe" this builds "img/axe.avatar.jpg", a path relative to the app's assets
            // folder.
            String fileName = "img/" + heroInfo.getIcon() + ".avatar.jpg";
            try {
                InputStream input = assets.open(fileName);
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                input.close();
                if(bitmap != null)
                    holder.icon.setImageBitmap(bitmap);
            } catch (IOException e) {
                // If the asset is missing or can't be read, the cell shows the launcher icon
                // instead.
                holder.icon.setImageResource(R.drawable.ic_launcher);
                e.printStackTrace();
            }
            // Title and key are set on every bind, so a recycled cell never keeps the previous
            // hero's values.
            holder.title.setText(heroInfo.getName());
            holder.heroKey = heroInfo.getKey();
            return convertView;
        }

    }

}
