package com.syrano.richlink.data.model;

/**
 * A cached link preview (a row of meta_data); id 0 lets the database assign the next id.
 */
public class MetaData {
    public int id;
    public String _id;
    public String url;
    public String image;
    public String title;
    public String description;
    public String site;
    public String mediaType;
    public String favicon;

    /**
     * Every field except id may be null. updateView treats a null or empty image as no banner.
     */
    public MetaData(int id, String _id, String url, String image, String title, String description, String site, String mediaType, String favicon) {
        this.id = id;
        this._id = _id;
        this.url = url;
        this.image = image;
        this.title = title;
        this.description = description;
        this.site = site;
        this.mediaType = mediaType;
        this.favicon = favicon;
    }
}
