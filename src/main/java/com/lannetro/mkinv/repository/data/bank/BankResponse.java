package com.lannetro.mkinv.repository.data.bank;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the IFSC lookup. The branch details sit under "data"; a reply without it gives null.
 */
public class BankResponse {

	@SerializedName("data")
	private Data data;

	public Data getData(){
		return data;
	}
}
