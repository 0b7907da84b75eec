package telvevo.uttarakhandlivetv.uttarakhandnews.models;

/**
 * A news row: title, url and status, as stored in the news table and shown by AdapterNews.
 */
public class News {
    /**
     * Package-private with no setters, so only the constructor or classes in models can change
     * them.
     */
    String title;
    String url;
    String status;

    public News(String title, String url, String status) {
        this.title = title;
        this.url = url;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }
}
