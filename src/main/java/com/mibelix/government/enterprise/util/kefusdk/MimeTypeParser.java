/*
 * Builds a MimeTypes table from an XML pull parser. It walks every event and takes the extension,
 * mimetype and optional icon attributes from each type start tag. The constructor loads the named
 * package's Resources, which later turn icon names into drawable ids, and throws
 * NameNotFoundException if that package is not installed. fromXmlResource reads the parser to its
 * end and closes it, so a parser serves one call.
 */
package com.mibelix.government.enterprise.util.kefusdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * 读取 res/xml/mimetypes.xml：每个 &lt;type extension=".png" mimetype="image/png" [icon="drawable名"]/&gt;
 * 放入 MimeTypes
 */
public class MimeTypeParser {

    private static final String TAG_TYPE = "type";
    private static final String ATTR_EXTENSION = "extension";
    private static final String ATTR_MIMETYPE = "mimetype";
    private static final String ATTR_ICON = "icon";

    private final Resources resources;
    private final String packageName;

    public MimeTypeParser(Context context, String packageName) throws PackageManager.NameNotFoundException {
        this.packageName = packageName;
        resources = context.getPackageManager().getResourcesForApplication(packageName);
    }

    public MimeTypes fromXmlResource(XmlResourceParser parser) throws XmlPullParserException, IOException {
        MimeTypes mimeTypes = new MimeTypes();
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Other tags, end tags and text are skipped. A missing extension or mimetype attribute
            // arrives as null.
            if (eventType == XmlPullParser.START_TAG && TAG_TYPE.equals(parser.getName())) {
                String extension = parser.getAttributeValue(null, ATTR_EXTENSION);
                String mimetype = parser.getAttributeValue(null, ATTR_MIMETYPE);
                String icon = parser.getAttributeValue(null, ATTR_ICON);
                if (icon != null) {
                    // getIdentifier returns 0 when no drawable has that name, so an unknown icon
                    // name still adds the entry, with id 0.
                    mimeTypes.put(mimetype, extension, resources.getIdentifier(icon, "drawable", packageName));
                } else {
                    mimeTypes.put(mimetype, extension);
                }
            }
            eventType = parser.next();
        }
        parser.close();
        return mimeTypes;
    }
}
