package com.lannetro.mkinv.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lannetro.mkinv.repository.data.BankDetails;

import java.io.IOException;

/**
 * Stores BankDetails as an object with one field, bank_details, whose value is the string from
 * StorageUtil.serialize.
 */
public class BankTypeAdapter extends TypeAdapter<BankDetails> {
    @Override
    public void write(JsonWriter out, BankDetails value) throws IOException {
        out.beginObject();
        out.name("bank_details");
        out.value(StorageUtil.getInstance().serialize(value));
        out.endObject();
    }

    @Override
    public BankDetails read(JsonReader in) throws IOException {
        in.beginObject();
        String tagname = null;
        if (in.peek().equals(JsonToken.NAME)) {
            tagname = in.nextName();
        }
        // The first name in the object must be bank_details. Its string value is turned back into
        // BankDetails by deserializeObject, and any other first name gives null. The object is
        // ended here, so the reader goes on after it.
        if (tagname.equals("bank_details")) {
            in.peek();
            BankDetails bankDetails = StorageUtil.getInstance().deserializeObject(in.nextString(), BankDetails.class);
            in.endObject();
            return bankDetails;
        } else {
            return null;
        }
    }
}
