package model;

/**
 * One "more apps" entry from the link server: its name, the link a tap opens and its icon address.
 */
public class LinkItem {

    private final String name;
    private final String link;
    private final String icon;

    public LinkItem(String name, String link, String icon) {
        this.name = name;
        this.link = link;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }
}
