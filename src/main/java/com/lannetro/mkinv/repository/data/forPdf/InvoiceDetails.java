/*
 * Holds every value an invoice PDF template needs, serialized by Gson under the annotated keys.
 * Amounts, dates, colors and labels are all kept as ready-made strings, so whoever fills this
 * object decides the formatting and the JSON carries display text. Item lines and taxes are lists
 * of ItemsForPrint and TaxesItem. Nothing here computes or checks a value: setters store and
 * getters return.
 */
package com.lannetro.mkinv.repository.data.forPdf;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetails {
	/**
	 * additionalCharges, additionalFields and itemAdditionalFields start as empty lists, and this
	 * class offers no setter or getter for them, so as built here Gson writes each as [].
	 */
	@SerializedName("additionalCharges")
	private List<String> additionalCharges = new ArrayList<>();

	@SerializedName("amountInWords")
	private String amountInWords;

	@SerializedName("additionalFields")
	private List<String> additionalFields = new ArrayList<>();

	/**
	 * The Java name differs from the JSON key, so Gson reads and writes this list under items. It
	 * starts null, and default Gson leaves a null list out of the output.
	 */
	@SerializedName("items")
	private List<ItemsForPrint> itemsForPrint;

	@SerializedName("notes")
	private String notes;

	/**
	 * invoiceNumberLabel and invoiceNumber are separate fields, so the caption can change without
	 * touching the number.
	 */
	@SerializedName("invoiceNumberLabel")
	private String invoiceNumberLabel;

	/**
	 * Dates arrive here already formatted; this class applies no parsing or pattern to them.
	 */
	@SerializedName("dueDate")
	private String dueDate;

	/**
	 * primaryColor and textColor are plain strings handed to the template exactly as given.
	 */
	@SerializedName("primaryColor")
	private String primaryColor;

	@SerializedName("discount")
	private String discount;

	/**
	 * themeId is a string chosen by the caller, and this class does not check it against any set
	 * of themes.
	 */
	@SerializedName("themeId")
	private String themeId;

	/**
	 * taxes starts null like itemsForPrint. An invoice without taxes therefore omits the key, or
	 * writes [] if it was set to an empty list.
	 */
	@SerializedName("taxes")
	private List<TaxesItem> taxes;

	@SerializedName("subTotal")
	private String subTotal;

	@SerializedName("type")
	private String type;

	@SerializedName("invoiceDateLabel")
	private String invoiceDateLabel;

	/**
	 * Each tax total is a separate string, and none is derived from taxes or the item list, so
	 * callers must keep them consistent with each other.
	 */
	@SerializedName("totalSgst")
	private String totalSgst;

	@SerializedName("totalTax")
	private String totalTax;

	/**
	 * totalQuantity is text too, so a fractional count appears exactly as the caller formatted it.
	 */
	@SerializedName("totalQuantity")
	private String totalQuantity;

	@SerializedName("totalTaxableAmount")
	private String totalTaxableAmount;

	@SerializedName("invoiceNumber")
	private String invoiceNumber;

	@SerializedName("itemAdditionalFields")
	private List<String> itemAdditionalFields = new ArrayList<>();

	@SerializedName("totalCgst")
	private String totalCgst;

	/**
	 * tnc and notes are free text passed through unchanged.
	 */
	@SerializedName("tnc")
	private String tnc;

	@SerializedName("totalCess")
	private String totalCess;

	/**
	 * As a primitive, serviceView is false until set and is always present in the output, unlike
	 * the String fields, which are left out while null.
	 */
	@SerializedName("serviceView")
	private boolean serviceView;

	/**
	 * receivedAmount, balanceAmount, totalAmount and roundOff are independent strings, and no
	 * arithmetic ties them together here.
	 */
	@SerializedName("receivedAmount")
	private String receivedAmount;

	@SerializedName("invoiceDate")
	private String invoiceDate;

	@SerializedName("balanceAmount")
	private String balanceAmount;

	@SerializedName("textColor")
	private String textColor;

	@SerializedName("totalAmount")
	private String totalAmount;

	@SerializedName("totalIgst")
	private String totalIgst;

	@SerializedName("totalDiscount")
	private String totalDiscount;

	@SerializedName("roundOff")
	private String roundOff;

	/**
	 * Labels such as dueDateLabel are stored beside their values, so the template receives the
	 * caption text as well as the data.
	 */
	@SerializedName("dueDateLabel")
	private String dueDateLabel;

	public void setAmountInWords(String amountInWords){
		this.amountInWords = amountInWords;
	}

	public String getAmountInWords(){
		return amountInWords;
	}

	public void setItemsForPrint(List<ItemsForPrint> itemsForPrint){
		this.itemsForPrint = itemsForPrint;
	}

	public List<ItemsForPrint> getItemsForPrint(){
		return itemsForPrint;
	}

	public void setNotes(String notes){
		this.notes = notes;
	}

	public String getNotes(){
		return notes;
	}

	public void setInvoiceNumberLabel(String invoiceNumberLabel){
		this.invoiceNumberLabel = invoiceNumberLabel;
	}

	public String getInvoiceNumberLabel(){
		return invoiceNumberLabel;
	}

	public void setDueDate(String dueDate){
		this.dueDate = dueDate;
	}

	public String getDueDate(){
		return dueDate;
	}

	public void setPrimaryColor(String primaryColor){
		this.primaryColor = primaryColor;
	}

	public String getPrimaryColor(){
		return primaryColor;
	}

	public void setDiscount(String discount){
		this.discount = discount;
	}

	public String getDiscount(){
		return discount;
	}

	public void setThemeId(String themeId){
		this.themeId = themeId;
	}

	public String getThemeId(){
		return themeId;
	}

	public void setTaxes(List<TaxesItem> taxes){
		this.taxes = taxes;
	}

	public List<TaxesItem> getTaxes(){
		return taxes;
	}

	public void setSubTotal(String subTotal){
		this.subTotal = subTotal;
	}

	public String getSubTotal(){
		return subTotal;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	public void setInvoiceDateLabel(String invoiceDateLabel){
		this.invoiceDateLabel = invoiceDateLabel;
	}

	public String getInvoiceDateLabel(){
		return invoiceDateLabel;
	}

	public void setTotalSgst(String totalSgst){
		this.totalSgst = totalSgst;
	}

	public String getTotalSgst(){
		return totalSgst;
	}

	public void setTotalTax(String totalTax){
		this.totalTax = totalTax;
	}

	public String getTotalTax(){
		return totalTax;
	}

	public void setTotalQuantity(String totalQuantity){
		this.totalQuantity = totalQuantity;
	}

	public String getTotalQuantity(){
		return totalQuantity;
	}

	public void setTotalTaxableAmount(String totalTaxableAmount){
		this.totalTaxableAmount = totalTaxableAmount;
	}

	public String getTotalTaxableAmount(){
		return totalTaxableAmount;
	}

	public void setInvoiceNumber(String invoiceNumber){
		this.invoiceNumber = invoiceNumber;
	}

	public String getInvoiceNumber(){
		return invoiceNumber;
	}

	public void setTotalCgst(String totalCgst){
		this.totalCgst = totalCgst;
	}

	public String getTotalCgst(){
		return totalCgst;
	}

	public void setTnc(String tnc){
		this.tnc = tnc;
	}

	public String getTnc(){
		return tnc;
	}

	public void setTotalCess(String totalCess){
		this.totalCess = totalCess;
	}

	public String getTotalCess(){
		return totalCess;
	}

	public void setServiceView(boolean serviceView){
		this.serviceView = serviceView;
	}

	public boolean isServiceView(){
		return serviceView;
	}

	public void setReceivedAmount(String receivedAmount){
		this.receivedAmount = receivedAmount;
	}

	public String getReceivedAmount(){
		return receivedAmount;
	}

	public void setInvoiceDate(String invoiceDate){
		this.invoiceDate = invoiceDate;
	}

	public String getInvoiceDate(){
		return invoiceDate;
	}

	public void setBalanceAmount(String balanceAmount){
		this.balanceAmount = balanceAmount;
	}

	public String getBalanceAmount(){
		return balanceAmount;
	}

	public void setTextColor(String textColor){
		this.textColor = textColor;
	}

	public String getTextColor(){
		return textColor;
	}

	public void setTotalAmount(String totalAmount){
		this.totalAmount = totalAmount;
	}

	public String getTotalAmount(){
		return totalAmount;
	}

	public void setTotalIgst(String totalIgst){
		this.totalIgst = totalIgst;
	}

	public String getTotalIgst(){
		return totalIgst;
	}

	public void setTotalDiscount(String totalDiscount){
		this.totalDiscount = totalDiscount;
	}

	public String getTotalDiscount(){
		return totalDiscount;
	}

	public void setRoundOff(String roundOff){
		this.roundOff = roundOff;
	}

	public String getRoundOff(){
		return roundOff;
	}

	public void setDueDateLabel(String dueDateLabel){
		this.dueDateLabel = dueDateLabel;
	}

	public String getDueDateLabel(){
		return dueDateLabel;
	}

	/**
	 * Prints the fields for logging. The item list appears as items_for_print using each element's
	 * toString, and the three string lists are not printed.
	 */
	@Override
 	public String toString(){
		return 
			"InvoiceDetails{" + 
			"amountInWords = '" + amountInWords + '\'' + 
			",items_for_print = '" + itemsForPrint + '\'' +
			",notes = '" + notes + '\'' + 
			",invoiceNumberLabel = '" + invoiceNumberLabel + '\'' + 
			",dueDate = '" + dueDate + '\'' + 
			",primaryColor = '" + primaryColor + '\'' + 
			",discount = '" + discount + '\'' + 
			",themeId = '" + themeId + '\'' + 
			",taxes = '" + taxes + '\'' + 
			",subTotal = '" + subTotal + '\'' + 
			",type = '" + type + '\'' + 
			",invoiceDateLabel = '" + invoiceDateLabel + '\'' + 
			",totalSgst = '" + totalSgst + '\'' + 
			",totalTax = '" + totalTax + '\'' + 
			",totalQuantity = '" + totalQuantity + '\'' + 
			",totalTaxableAmount = '" + totalTaxableAmount + '\'' + 
			",invoiceNumber = '" + invoiceNumber + '\'' + 
			",totalCgst = '" + totalCgst + '\'' + 
			",tnc = '" + tnc + '\'' + 
			",totalCess = '" + totalCess + '\'' + 
			",serviceView = '" + serviceView + '\'' + 
			",receivedAmount = '" + receivedAmount + '\'' + 
			",invoiceDate = '" + invoiceDate + '\'' + 
			",balanceAmount = '" + balanceAmount + '\'' + 
			",textColor = '" + textColor + '\'' + 
			",totalAmount = '" + totalAmount + '\'' + 
			",totalIgst = '" + totalIgst + '\'' + 
			",totalDiscount = '" + totalDiscount + '\'' + 
			",roundOff = '" + roundOff + '\'' + 
			",dueDateLabel = '" + dueDateLabel + '\'' + 
			"}";
		}
}
