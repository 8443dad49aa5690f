package model;

/**
 * One entry of a picture list: the thumbnail that the list shows and the full picture that a tap
 * applies.
 */
public class FilterItem {

    private final int imageResource;
    private final int resourceId;

    public FilterItem(int imageResource, int resourceId) {
        this.imageResource = imageResource;
        this.resourceId = resourceId;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getResourceId() {
        return resourceId;
    }
}
