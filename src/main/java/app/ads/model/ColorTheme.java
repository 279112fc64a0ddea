/*
 * Serializable theme record with an id, a title and colors; the constructor stores the given array
 * reference rather than a copy.
 */
package app.ads.model;

import java.io.Serializable;

public class ColorTheme implements Serializable {
    public String id;
    public String title;
    public int[] colors;

    public ColorTheme(String id, String title, int[] colors) {
        this.id = id;
        this.title = title;
        this.colors = colors;
    }
}
