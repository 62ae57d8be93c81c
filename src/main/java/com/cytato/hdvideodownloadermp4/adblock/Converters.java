package com.cytato.hdvideodownloadermp4.adblock;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters of the AdFilter list columns: a JSON array of strings.
 */
public class Converters {
    /** A null column reads as an empty list. */
    @TypeConverter
    public static ArrayList<String> fromString(String value) {
        // A NULL column, or JSON text that Gson reads as null, becomes an empty list.
        ArrayList<String> list = value == null ? null : new Gson().<ArrayList<String>>fromJson(value, new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    @TypeConverter
    public static String fromArrayList(List<String> list) {
        // A null list is stored as NULL and reads back empty, so null and empty do not round-trip
        // apart.
        return list == null ? null : new Gson().toJson(list);
    }
}
