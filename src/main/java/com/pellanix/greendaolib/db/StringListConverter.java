/*
 * Lets greenDAO keep a List<String> property in one TEXT column by turning it into Gson JSON text
 * and back, with null passed through unchanged both ways.
 */
package com.pellanix.greendaolib.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of strings in one TEXT column as a JSON array.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    /**
     * The anonymous TypeToken subclass keeps the generic element type that erasure would drop, so
     * Gson builds a List<String>.
     */
    private static final Type TYPE = new TypeToken<List<String>>() {
    }.getType();
    private final Gson gson = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, TYPE);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
