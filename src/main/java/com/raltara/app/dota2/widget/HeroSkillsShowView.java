/*
 * A layout that shows one hero skill: an image, a name, a description, notes, damage, attributes
 * and affects. Each setter stores its value in a field and, once the child views are found, also
 * pushes it to the screen. Values set before inflation finishes are applied in onFinishInflate. So
 * the setters can be called before or after the layout is inflated, in any order.
 */
package com.raltara.app.dota2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltara.app.dota2.R;

public class HeroSkillsShowView extends RelativeLayout {

    /**
     * These view references stay null until onFinishInflate runs, and every setter checks for
     * that.
     */
    ImageView heroImage;
    TextView nameView;
    TextView descView;
    TextView notesView;
    TextView damageView;
    TextView attributeView;
    TextView affectsView;

    /**
     * The last value passed to each setter, kept so bindViews can apply it if the views did not
     * exist yet.
     */
    String heroName;
    String heroDesc;
    String heroNotes;
    String heroDamage;
    String heroAttribute;
    String heroAffects;
    Bitmap heroBitmap;

    LayoutInflater inflater;
    View rootView;

    public HeroSkillsShowView(Context context) {
        super(context);
    }

    public HeroSkillsShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children can only be found once inflation is done; before this, findViewById would
        // not see them.
        bindViews();
    }

    /**
     * The view ids must exist in the inflated layout, or the set calls below throw a
     * NullPointerException. Only non-null stored values are applied, and notes and damage keep
     * their layout visibility here, since only their setters hide or show them.
     */
    private void bindViews() {
        heroImage = (ImageView) findViewById(R.id.hero_skill_show_img);
        nameView = (TextView) findViewById(R.id.hero_skill_show_img_show_name);
        descView = (TextView) findViewById(R.id.hero_skill_show_desc);
        notesView = (TextView) findViewById(R.id.hero_skill_show_notes);
        damageView = (TextView) findViewById(R.id.hero_skill_show_dmg);
        attributeView = (TextView) findViewById(R.id.hero_skill_show_attrib);
        affectsView= (TextView) findViewById(R.id.hero_skill_show_affects);

        if (heroBitmap!=null){
            heroImage.setImageBitmap(heroBitmap);
        }

        if (heroName!=null){
            nameView.setText(heroName);
        }

        if (heroDesc!=null){
            descView.setText(heroDesc);
        }

        if (heroNotes!=null){
            notesView.setText(heroNotes);
        }

        if (heroDamage!=null){
            damageView.setText(heroDamage);
        }

        if (heroAttribute!=null){
            attributeView.setText(heroAttribute);
        }

        if (heroAffects!=null){
            affectsView.setText(heroAffects);
        }
    }

    public void setHeroImage(Bitmap b) {
        heroBitmap = b;
        if (heroImage != null) {
            heroImage.setImageBitmap(b);
        }
    }

    public void setHeroName(String name) {
        heroName = name;
        if (nameView != null) {
            nameView.setText(name);
        }
    }

    public void setHeroDesc(String desc) {
        heroDesc = desc;
        if (descView != null) {
            descView.setText(desc);
        }
    }

    /**
     * Null or "" hides the notes view entirely (GONE, taking no space). Any other text sets it and
     * makes it visible. The value is stored either way.
     */
    public void setHeroNotes(String s) {
        heroNotes = s;
        if (notesView != null) {
            if (s!=null&&!s.equals("")) {
                notesView.setText(s);
                notesView.setVisibility(View.VISIBLE);
            }else{
                notesView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rule as the notes: an empty or null damage string collapses its view.
     */
    public void setHeroDamage(String s) {
        heroDamage = s;
        if (damageView != null) {
            if (heroDamage!=null&&!heroDamage.equals("")) {
                damageView.setText(heroDamage);
                damageView.setVisibility(View.VISIBLE);
            }else{
                damageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike notes and damage, the attribute and affects views stay visible and just take the
     * given text, even when it is empty.
     */
    public void setHeroAttribute(String s) {
        heroAttribute = s;
        if (attributeView != null) {
            attributeView.setText(heroAttribute);
        }
    }

    public void setHeroAffects(String s) {
        heroAffects = s;
        if (affectsView != null) {
            affectsView.setText(heroAffects);
        }
    }
}
