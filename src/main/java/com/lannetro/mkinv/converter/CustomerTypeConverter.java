/*
 * Lets Room store a Customer field as one string column, converting each way through the shared
 * StorageUtil instance: serialize on write, deserializeObject with Customer.class on read.
 */
package com.lannetro.mkinv.converter;

import androidx.room.TypeConverter;

import com.lannetro.mkinv.repository.data.Customer;
import com.lannetro.mkinv.util.StorageUtil;

public class CustomerTypeConverter {
    @TypeConverter
    public static Customer fromString(String customer) {
        return StorageUtil.getInstance().deserializeObject(customer,Customer.class);
    }
    @TypeConverter
    public static String toString(Customer customer) {
        return StorageUtil.getInstance().serialize(customer);
    }

}
