package com.azhon.appupdate.config;

import androidx.core.content.FileProvider;

/**
 * Part of the AppUpdate stand-in (com.azhon.appupdate, not served here): the FileProvider that hands the
 * downloaded APK (in the app's files dir) to the system installer. Declared in the manifest with the authority
 * "<package>.appupdate.fileprovider" and the paths in res/xml/appupdate_file_paths.xml.
 */
public class AppUpdateFileProvider extends FileProvider {
}
