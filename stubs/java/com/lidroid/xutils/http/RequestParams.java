// Stand-in for xUtils' RequestParams: the body of a POST, as collected by the callers.
// The app's HttpMethodUtil reads it back with:
//   public Map<String,String> getStringParams()  text fields, in the order they were added
//   public Map<String,File> getFileParams()      file fields (a multipart upload when non-empty)
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> stringParams = new LinkedHashMap<String, String>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public void addBodyParameter(String name, String value) {
        stringParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public Map<String, String> getStringParams() {
        return stringParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }
}
