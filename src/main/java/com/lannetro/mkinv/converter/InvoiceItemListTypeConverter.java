/*
 * Lets Room persist a List of InvoiceItem in one string column; reads go through StorageUtil's
 * deserializeList with the element class, writes through its generic serialize.
 */
package com.lannetro.mkinv.converter;

import androidx.room.TypeConverter;

import com.lannetro.mkinv.repository.data.InvoiceItem;
import com.lannetro.mkinv.util.StorageUtil;

import java.util.List;

public class InvoiceItemListTypeConverter {

    @TypeConverter
    public static List<InvoiceItem> fromString(String item) {
        return StorageUtil.getInstance().deserializeList(item, InvoiceItem.class);
    }

    @TypeConverter
    public static String toString(List<InvoiceItem> item) {
        return StorageUtil.getInstance().serialize(item);
    }
}
