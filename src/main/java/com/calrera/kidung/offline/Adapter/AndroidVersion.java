/*
 * Plain mutable holder for a name string, a url string and an Integer image value, each read and
 * written through its own getter and setter with no checks.
 */
package com.calrera.kidung.offline.Adapter;

public class AndroidVersion {

    private String android_version_name;
    private String url;
    /**
     * Boxed Integer rather than int, so it stays null until setAndroid_image_url is called.
     */
    private Integer android_image_url;

    public String getAndroid_version_name() {
        return android_version_name;
    }

    public void setAndroid_version_name(String android_version_name) {
        this.android_version_name = android_version_name;
    }

    public String geturl() {
        return url;
    }

    public void seturl(String url) {
        this.url = url;
    }

    public Integer getAndroid_image_url() {
        return android_image_url;
    }

    public void setAndroid_image_url(Integer android_image_url) {
        this.android_image_url = android_image_url;
    }
}
