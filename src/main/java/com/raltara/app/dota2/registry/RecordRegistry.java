/*
 * Keeps one static list of hero stats shared by all callers and looks entries up by id.
 */
package com.raltara.app.dota2.registry;

import com.raltara.app.dota2.model.HeroStats;

import java.util.Iterator;
import java.util.List;

public class RecordRegistry {
    private static List<HeroStats> items;

    public static List<HeroStats> getItems() {
        return items;
    }

    public void setItems(List<HeroStats> items) {
        this.items = items;
    }

    /**
     * Scans the list in order and returns the first record whose getId equals id, or null if none
     * matches. The list must be set before this is called.
     */
    public static HeroStats findById(int id) {
        Iterator<HeroStats> iterator = items.iterator();
        while (iterator.hasNext()) {
            HeroStats record = iterator.next();
            if (record.getId() == id) {
                return record;
            }
        }
        return null;
    }
}
