/*
 * Builds a one-element JSON array for a goods spec and returns its text: id, attr_code and
 * spec_key come from the arguments, and attr_id is left empty. The array is stored under goodId in
 * a single static JsonObject that all calls share, so each call overwrites the previous value.
 */
package com.dalnonor.coolgung_xy.utils;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CreateJson {
    private static JsonObject object = new JsonObject();

    public static String create(String id, String attr, String spec) {
        JsonArray array = new JsonArray();
        JsonObject lan1 = new JsonObject();
        lan1.addProperty("id", id);
        lan1.addProperty("attr_id", "");
        lan1.addProperty("attr_code", attr);
        lan1.addProperty("spec_key", spec);
        array.add(lan1);
        JsonObject lan2 = new JsonObject();
        lan2.addProperty("id", 2);
        lan2.addProperty("name", "Swift");
        lan2.addProperty("ide", "Xcode");
        JsonObject lan3 = new JsonObject();
        lan3.addProperty("id", 3);
        lan3.addProperty("name", "C#");
        lan3.addProperty("ide", "Visual Studio");
        object.add("goodId", array);
        Log.e("打印这个编译好的字符串", object.get("goodId").toString());
        return object.get("goodId").toString();
    }
}
