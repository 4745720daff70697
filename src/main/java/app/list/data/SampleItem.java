/*
 * Plain holder for one list entry: its name and details text and three drawable resource ids,
 * stored as given with no checks.
 */
package app.list.data;

public class SampleItem {

    public String name;
    public String details;
    public int imageId;
    public int backgroundId;
    public int iconId;

    public SampleItem(String name, String details, int imageId, int backgroundId, int iconId) {
        this.name = name;
        this.details = details;
        this.imageId = imageId;
        this.backgroundId = backgroundId;
        this.iconId = iconId;
    }
}
