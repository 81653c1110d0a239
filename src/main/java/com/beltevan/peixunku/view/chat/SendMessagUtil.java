/*
 * Builds the JSON text frames sent over the chat socket. Each method wraps its fields in an object
 * of the form {"url": route, "data": {...}}, logs the result and returns it as a string. It
 * returns null if building the object throws JSONException.
 */
package com.beltevan.peixunku.view.chat;

import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessagUtil {
    /**
     * With org.json a null value removes the key, so optional fields passed as null are simply
     * absent. For example, login("7", "a", "p", null, null, null, "2") sends data with only uid,
     * username, logo and app_type.
     */
    public static String login(String uid, String username, String logo, String lng, String lat, String device_number, String app_type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", "action/login/login_uid");
            JSONObject data = new JSONObject();
            data.put("uid", uid);
            data.put("username", username);
            data.put("logo", logo);
            data.put("lng", lng);
            data.put("lat", lat);
            data.put("device_number", device_number);
            data.put("app_type", app_type);
            jsonObject.put("data",data);
            LogUtils.e(jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the server for the given user's unread messages; only uid is sent.
     */
    public static String noRead(String uid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", "msg/msgget/no_read");
            JSONObject data = new JSONObject();
            data.put("uid",uid);
            jsonObject.put("data",data);
            LogUtils.e(jsonObject.toString());
            LogUtils.e(jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * from_uid, to_uid and the sender's logo, name and phone go straight into data. content
     * becomes a nested object whose single key depends on type, and type itself is sent as given.
     */
    public static String sendToOne(String from_uid, String to_uid, String uid_logo, String uid_name, String uid_phone,String content,String type) {
        JSONObject data = new JSONObject();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("url", "msg/msgsend/one");
            data.put("from_uid", from_uid);
            data.put("to_uid", to_uid);
            JSONObject mcontent = new JSONObject();
            // Types "1" to "6" put the content under text, img, expr, void, file or map
            // respectively; any other type leaves content an empty object.
            switch (type){
                case "1":
                    mcontent.put("text",content);
                      break;
                case "2":
                    mcontent.put("img",content);
                    break;
                case "3":
                    mcontent.put("expr",content);
                    break;
                case "4":
                    mcontent.put("void",content);
                    break;
                case "5":
                    mcontent.put("file",content);
                    break;
                case "6":
                    mcontent.put("map",content);
                    break;
            }
            data.put("content",mcontent);
            data.put("uid_logo",uid_logo);
            data.put("uid_name",uid_name);
            data.put("uid_phone",uid_phone);
            data.put("type",type);
            jsonObject.put("data",data);
            LogUtils.e(jsonObject.toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
