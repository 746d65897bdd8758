/*
 * Holds one agency feed's metadata, first as raw key/value strings in values and, after init runs,
 * as typed fields read through the feed_info key constants. Callers must fill values before
 * calling init. The download receiver matches the object by getDownloadId and attaches the
 * downloaded file with setFile.
 */
package co.tallato.gtfs;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.HashMap;

public class AgencyFeedObject {

    public final String publisherNameKey = "feed_publisher_name";
    public HashMap<String,String> values = new HashMap<>();
    private String name;
    public HashMap<File,String> files = new HashMap<>();

    public final String publisherUrlKey = "feed_publisher_url";
    private String publisherUrl;
    public final String langKey = "feed_lang";
    private String lang;
    public final String startDateKey = "feed_start_date";
    private String startDate;
    public final String endDateKey = "feed_end_date";
    private String endDate;
    public final String versionKey = "feed_version";
    private String version;
    private Double defaultVersion = 0.0;
    /**
     * Stays 0.0 unless init finds a feed_version value.
     */
    private Double availableVersion = defaultVersion;
    private Long downloadId;
    private ParcelFileDescriptor file;


    public void init(){
        this.name = values.get(publisherNameKey);
        this.publisherUrl = values.get(publisherUrlKey);
        this.lang = values.get(langKey);
        this.startDate = values.get(startDateKey);
        this.endDate = values.get(endDateKey);
        this.version = values.get(versionKey);
        // Missing keys leave fields null. A present version such as "2.5" becomes 2.5, while
        // non-numeric text makes parseDouble throw NumberFormatException.
        if(this.version!=null){
            this.availableVersion = Double.parseDouble(this.version);
        }
    }

    public String getmName() {
        return this.name;
    }

    public Double getmDoubleAvailableVersion() {
        return this.availableVersion;
    }
    public Long getDownloadId() {
        return this.downloadId;
    }

    public void setFile(ParcelFileDescriptor file){
        this.file = file;
    }

}
