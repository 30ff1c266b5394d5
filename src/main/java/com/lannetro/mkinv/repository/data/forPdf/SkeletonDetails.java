/*
 * Carries the layout settings for a printed document, the "skeleton" that the item rows fill. It
 * holds an int highlight value, eight boolean switches and a currency string, each under its own
 * Gson key. The accessors only store and return, so any defaults come from Java: 0, false and
 * null.
 */
package com.lannetro.mkinv.repository.data.forPdf;

import com.google.gson.annotations.SerializedName;

public class SkeletonDetails {

	/**
	 * An int whose meaning is not defined in this class. It is 0 until it is set.
	 */
	@SerializedName("highlight")
	private int highlight;

	@SerializedName("showCurrBalance")
	private boolean showCurrBalance;

	@SerializedName("showPrevBalance")
	private boolean showPrevBalance;

	/**
	 * Because this field name already starts with "is", the generated accessors are setIsPurchase
	 * and isIsPurchase. The annotation keeps the JSON key as "isPurchase".
	 */
	@SerializedName("isPurchase")
	private boolean isPurchase;

	@SerializedName("showBrandingCross")
	private boolean showBrandingCross;

	@SerializedName("isQuotation")
	private boolean isQuotation;

	@SerializedName("showBranding")
	private boolean showBranding;

	@SerializedName("isMrpOn")
	private boolean isMrpOn;

	/**
	 * The only non-primitive setting, so it stays null until it is set.
	 */
	@SerializedName("currency")
	private String currency;

	public void setHighlight(int highlight){
		this.highlight = highlight;
	}

	public int getHighlight(){
		return highlight;
	}

	public void setShowCurrBalance(boolean showCurrBalance){
		this.showCurrBalance = showCurrBalance;
	}

	public boolean isShowCurrBalance(){
		return showCurrBalance;
	}

	public void setShowPrevBalance(boolean showPrevBalance){
		this.showPrevBalance = showPrevBalance;
	}

	public boolean isShowPrevBalance(){
		return showPrevBalance;
	}

	public void setIsPurchase(boolean isPurchase){
		this.isPurchase = isPurchase;
	}

	public boolean isIsPurchase(){
		return isPurchase;
	}

	public void setShowBrandingCross(boolean showBrandingCross){
		this.showBrandingCross = showBrandingCross;
	}

	public boolean isShowBrandingCross(){
		return showBrandingCross;
	}

	public void setIsQuotation(boolean isQuotation){
		this.isQuotation = isQuotation;
	}

	public boolean isIsQuotation(){
		return isQuotation;
	}

	public void setShowBranding(boolean showBranding){
		this.showBranding = showBranding;
	}

	public boolean isShowBranding(){
		return showBranding;
	}

	public void setIsMrpOn(boolean isMrpOn){
		this.isMrpOn = isMrpOn;
	}

	public boolean isIsMrpOn(){
		return isMrpOn;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Builds the string from highlight and the seven other booleans only. currency is not
	 * included.
	 */
	@Override
 	public String toString(){
		return 
			"SkeletonDetails{" + 
			"highlight = '" + highlight + '\'' + 
			",showCurrBalance = '" + showCurrBalance + '\'' + 
			",showPrevBalance = '" + showPrevBalance + '\'' + 
			",isPurchase = '" + isPurchase + '\'' + 
			",showBrandingCross = '" + showBrandingCross + '\'' + 
			",isQuotation = '" + isQuotation + '\'' + 
			",showBranding = '" + showBranding + '\'' + 
			",isMrpOn = '" + isMrpOn + '\'' + 
			"}";
		}
}
