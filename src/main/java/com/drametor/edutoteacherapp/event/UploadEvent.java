package com.drametor.edutoteacherapp.event;

import java.util.List;

/**
 * Posted when an upload is done: key for a single file, url for a batch (storage keys).
 */
public class UploadEvent {

    private String key;
    private List<String> url;

    public UploadEvent(String key) {
        this.key = key;
    }

    public UploadEvent(List<String> url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public List<String> getUrl() {
        return url;
    }
}
