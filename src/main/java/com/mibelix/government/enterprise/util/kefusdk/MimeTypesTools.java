package com.mibelix.government.enterprise.util.kefusdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mibelix.government.enterprise.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class MimeTypesTools {

	/**
	 * Set only after a failed parse.
	 */
	private static boolean hasLoadMimeType = false;

	public static String getMimeType(final Context context, final String str) {
		String mimetype = null;

		if (!TextUtils.isEmpty(str)) {

			String filename = str.toLowerCase();
			MimeTypes mimeTypes = getMimeTypes(context);
			String extension = FileUtils.getExtension(filename);
			// Passes the dotted extension. Extracting it again in getMimeType leaves ".png"
			// unchanged.
			// After a failed load there are no types, and the type stays unknown.
			mimetype = mimeTypes == null ? null : mimeTypes.getMimeType(extension);
		}
		return mimetype;
	}


	private static MimeTypes getMimeTypes(final Context context) {

		return loadMimeTypes(context);

	}

	// Parses the mimetype XML resource; returns null once loading has failed.
	private static MimeTypes loadMimeTypes(final Context context) {
		// A successful load does not set the flag, so the XML is parsed again on every call.
		if (!hasLoadMimeType) {
			try {
				MimeTypeParser mtp = new MimeTypeParser(context,
						context.getPackageName());
				return mtp.fromXmlResource(context.getResources().getXml(
						R.xml.mimetypes));
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			hasLoadMimeType = true;
		}
		return null;
	}

}
