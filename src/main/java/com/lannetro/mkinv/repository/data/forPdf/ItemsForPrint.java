/*
 * Holds one invoice line item for printing, with every value, numbers included, kept as an already
 * formatted String. Gson reads and writes it under the fixed keys in the @SerializedName
 * annotations. The accessors only store and return, with no parsing, rounding or validation, so
 * each value prints exactly as the caller formatted it.
 */
package com.lannetro.mkinv.repository.data.forPdf;

import com.google.gson.annotations.SerializedName;

public class ItemsForPrint {

	/**
	 * The JSON key comes from this annotation string, not from the Java field name. Renaming a
	 * field keeps the output the same, but editing an annotation changes the key that readers of
	 * the serialized item must match.
	 */
	@SerializedName("discountPercentage")
	private String discountPercentage;

	@SerializedName("discountAmount")
	private String discountAmount;

	@SerializedName("amount")
	private String amount;

	@SerializedName("rate")
	private String rate;

	/**
	 * Quantity is text too, so a value such as "2.50" keeps its trailing zero.
	 */
	@SerializedName("quantityStr")
	private String quantityStr;

	@SerializedName("taxPercentage")
	private String taxPercentage;

	@SerializedName("cessPercentage")
	private String cessPercentage;

	@SerializedName("description")
	private String description;

	@SerializedName("mrp")
	private String mrp;

	@SerializedName("taxAmount")
	private String taxAmount;

	@SerializedName("cessAmount")
	private String cessAmount;

	@SerializedName("name")
	private String name;

	public void setDiscountPercentage(String discountPercentage){
		this.discountPercentage = discountPercentage;
	}

	public String getDiscountPercentage(){
		return discountPercentage;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

	public String getAmount(){
		return amount;
	}



	public void setCessAmount(String cessAmount){
		this.cessAmount = cessAmount;
	}

	public String getCessAmount(){
		return cessAmount;
	}

	public void setCessPercentage(String cessPercentage){
		this.cessPercentage = cessPercentage;
	}

	public String getCessPercentage(){
		return cessPercentage;
	}

	public void setRate(String rate){
		this.rate = rate;
	}

	public String getRate(){
		return rate;
	}

	public void setTaxPercentage(String taxPercentage){
		this.taxPercentage = taxPercentage;
	}

	public String getTaxPercentage(){
		return taxPercentage;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setDiscountAmount(String discountAmount){
		this.discountAmount = discountAmount;
	}

	public String getDiscountAmount(){
		return discountAmount;
	}

	public void setMrp(String mrp){
		this.mrp = mrp;
	}

	public String getMrp(){
		return mrp;
	}

	public void setQuantityStr(String quantityStr){
		this.quantityStr = quantityStr;
	}

	public String getQuantityStr(){
		return quantityStr;
	}

	public void setTaxAmount(String taxAmount){
		this.taxAmount = taxAmount;
	}

	public String getTaxAmount(){
		return taxAmount;
	}

	/**
	 * Lists all twelve fields in a fixed order that differs from the declaration order. By Java
	 * string concatenation, an unset field shows as the word null, so "amount = 'null'" means the
	 * amount was never set.
	 */
	@Override
 	public String toString(){
		return 
			"ItemsForPrint{" + 
			"discountPercentage = '" + discountPercentage + '\'' + 
			",amount = '" + amount + '\'' + 
			",cessAmount = '" + cessAmount + '\'' + 
			",cessPercentage = '" + cessPercentage + '\'' +
			",rate = '" + rate + '\'' +
			",taxPercentage = '" + taxPercentage + '\'' +
			",name = '" + name + '\'' + 
			",description = '" + description + '\'' + 
			",discountAmount = '" + discountAmount + '\'' + 
			",mrp = '" + mrp + '\'' + 
			",quantityStr = '" + quantityStr + '\'' + 
			",taxAmount = '" + taxAmount + '\'' + 
			"}";
		}
}
