/*
 * Lets Room keep an Item field in one string column by round-tripping it through the StorageUtil
 * singleton's serialize and deserializeObject.
 */
package com.lannetro.mkinv.converter;

import androidx.room.TypeConverter;

import com.lannetro.mkinv.repository.data.Item;
import com.lannetro.mkinv.util.StorageUtil;

public class ItemTypeConverter {
    @TypeConverter
    public static Item fromString(String item) {
        return StorageUtil.getInstance().deserializeObject(item,Item.class);
    }
    @TypeConverter
    public static String toString(Item item) {
        return StorageUtil.getInstance().serialize(item);
    }

}
