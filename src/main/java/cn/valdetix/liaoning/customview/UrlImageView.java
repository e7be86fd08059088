/*
 * Holds two independent values beside the image: a nullable flag and a server path, each with its
 * own getter and setter.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture slot that remembers the server path of the picture uploaded into it. A new slot is
 * empty (nullable) until setNull(false) and setUrl are called after the upload.
 */
public class UrlImageView extends ImageView {
    private String url;
    /**
     * Starts true; nothing links it to url, so callers set both after an upload.
     */
    private boolean nullable = true;

    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNull(boolean nullable) {
        this.nullable = nullable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
