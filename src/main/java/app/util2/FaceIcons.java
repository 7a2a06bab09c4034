/*
 * Maps face keys to drawable resource ids in a static ArrayMap filled once when the class is
 * initialised, so a lookup by a key such as face1 returns an Integer resource id. Every key
 * present maps to the same broken-image drawable from the basecommons R class.
 */
package app.util2;

import com.torvenix.pellanix.basecommons.R;

import androidx.collection.ArrayMap;

public class FaceIcons {
    /**
     * Public and mutable, so entries added or replaced elsewhere change what every caller sees.
     * get on a key outside the filled set returns null, and unboxing that null to int throws a
     * NullPointerException.
     */
    public static ArrayMap<String, Integer> faceIcons = new ArrayMap<>();

    static {

        // Keys run from face1 to face50 here and from face62 to face100 below, 89 entries in all;
        // ArrayMap keeps them ordered by key hash, so iteration does not follow this insertion
        // order.
        faceIcons.put("face1", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face2", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face3", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face4", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face5", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face6", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face7", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face8", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face9", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face10", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face11", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face12", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face13", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face14", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face15", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face16", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face17", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face18", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face19", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face20", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face21", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face22", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face23", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face24", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face25", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face26", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face27", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face28", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face29", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face30", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face31", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face32", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face33", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face34", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face35", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face36", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face37", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face38", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face39", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face40", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face41", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face42", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face43", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face44", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face45", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face46", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face47", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face48", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face49", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face50", R.drawable.__picker_ic_broken_image_black_48dp);

        // Keys face51 to face61 are not added. Example: get("face62") returns the broken-image id,
        // while get("face55") returns null like any unknown key.
        faceIcons.put("face62", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face63", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face64", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face65", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face66", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face67", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face68", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face69", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face70", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face71", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face72", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face73", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face74", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face75", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face76", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face77", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face78", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face79", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face80", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face81", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face82", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face83", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face84", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face85", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face86", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face87", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face88", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face89", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face90", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face91", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face92", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face93", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face94", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face95", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face96", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face97", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face98", R.drawable.__picker_ic_broken_image_black_48dp);
        faceIcons.put("face99", R.drawable.__picker_ic_broken_image_black_48dp);
        // Last entry; since every value is the same resource id, the key chosen does not change
        // which drawable is shown.
        faceIcons.put("face100", R.drawable.__picker_ic_broken_image_black_48dp);

    }
}
