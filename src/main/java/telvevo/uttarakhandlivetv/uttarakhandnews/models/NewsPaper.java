/*
 * Holds one row's text columns, built through a chain of constructors in which each wider one
 * delegates to a narrower one and then fills its extra fields, so only the three-argument
 * constructor sets name, url and status directly.
 */
package telvevo.uttarakhandlivetv.uttarakhandnews.models;

/**
 * A newspaper row of the newspapers table, or a live channel (name, url and status only).
 * Members that a constructor does not take stay null.
 */
public class NewsPaper {
    /**
     * Stays 0 unless the constructor that takes an id is used, and no getter for it appears here.
     */
    int id;
    String name;
    String url;
    String status;
    String image;
    String epaperurl;
    String epaperstatus;
    String slug;
    String is_new;

    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus, String slug, String is_new) {
        // The delegating call must be the first statement, so slug and is_new are set after name
        // through epaperstatus.
        this(name, url, status, image, epaperurl, epaperstatus);
        this.slug = slug;
        this.is_new = is_new;
    }

    public NewsPaper(String name, String url, String status, String image, String epaperurl, String epaperstatus) {
        this(name, url, status);
        this.image = image;
        this.epaperurl = epaperurl;
        this.epaperstatus = epaperstatus;
    }

    public NewsPaper(String name, String url, String status) {
        this.name = name;
        this.url = url;
        this.status = status;
    }

    /**
     * Passes null for epaperstatus, so getEpaperstatus returns null on objects built this way, and
     * epaperurl goes into its own slot.
     */
    public NewsPaper(int id, String name, String url, String status, String image, String epaperurl, String slug, String is_new) {
        this(name, url, status, image, epaperurl, null, slug, is_new);
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getEpaperurl() {
        return epaperurl;
    }

    public String getEpaperstatus() {
        return epaperstatus;
    }

    public String getSlug() {
        return slug;
    }

    public String getIs_new() {
        return is_new;
    }
}
