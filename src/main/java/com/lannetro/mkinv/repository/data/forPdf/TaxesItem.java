package com.lannetro.mkinv.repository.data.forPdf;

import com.google.gson.annotations.SerializedName;

/**
 * One tax line of the printed invoice, such as "CGST @9.00%" with "18.00". print.html reads the
 * keys "name" and "amount".
 */
public class TaxesItem {

	@SerializedName("name")
	private String name;

	@SerializedName("amount")
	private String amount;

	public TaxesItem(String name, String amount) {
		this.name = name;
		this.amount = amount;
	}

	@Override
 	public String toString(){
		return 
			"TaxesItem{" + 
			"name = '" + name + '\'' + 
			",amount = '" + amount + '\'' + 
			"}";
		}
}
