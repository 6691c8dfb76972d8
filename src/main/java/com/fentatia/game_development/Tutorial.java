package com.fentatia.game_development;

/**
 * One row of a tutorial section: its title, the asset page it opens, its 1-based number and
 * whether it was read when the list was built.
 */
public class Tutorial {
    private String topic, link, count;
    private boolean isreaded;

    public Tutorial(String topic, String link, String count, boolean isreaded) {
        this.topic = topic;
        this.link = link;
        this.count = count;
        this.isreaded = isreaded;
    }

    public String getTopic() {
        return topic;
    }

    public String getLink() {
        return link;
    }

    public String getCount() {
        return count;
    }

    public boolean getIsreaded() {
        return isreaded;
    }
}
