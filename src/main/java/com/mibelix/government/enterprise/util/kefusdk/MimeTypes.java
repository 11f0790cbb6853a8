/*
 * Maps file extensions to mimetypes and mimetypes to icon resource ids. Lookups ask the platform
 * MimeTypeMap first and fall back to the entries added with put.
 */
package com.mibelix.government.enterprise.util.kefusdk;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {

	private Map<String, String> mMimeTypes = new HashMap<String, String>();
	private Map<String, Integer> mIcons = new HashMap<String, Integer>();

	/**
	 * Put a mimetype-to-icon mapping into the repository.
	 */
	public void put(final String mimetype, final String ext, final int icon) {
		put(mimetype, ext);
		mIcons.put(mimetype, icon);
	}

	/**
	 * Put a mimetype-to-extension mapping into the repository.
	 */
	public void put(final String mimetype, final String ext) {
		String extension = ext.toLowerCase();
		// Keys are lowercased. getMimeType looks up the dotted extension, so an entry added
		// without its leading dot will not match.
		mMimeTypes.put(extension, mimetype);
	}

	/**
	 * Get a mimetype by filename.
	 */
	public String getMimeType(final String str) {

		String extension = FileUtils.getExtension(str);
		String mimeType;
		if (extension.length() > 0) {
			// The platform map expects the extension without its dot, hence substring(1).
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
			if (mimeType != null) {
				return mimeType;
			}
		}
		extension = extension.toLowerCase();
		mimeType = mMimeTypes.get(extension);
		if (mimeType == null) {
			// Extensions found in neither map give the wildcard type instead of null.
			mimeType = "*/*";
		}

		return mimeType;
	}

	/**
	 * Get an icon by mimetype.
	 */
	public int getIcon(final String mimetype) {

		Integer iconResId = mIcons.get(mimetype);
		// A mimetype with no icon gives 0.
		return iconResId == null ? 0 : iconResId;
	}

}
