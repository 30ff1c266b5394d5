/*
 * Carries one record of string fields that Gson fills from JSON whose keys are in capitals, such
 * as BRANCH, BANK and IFSC, plus a key named _id. Each field is only stored and returned, with no
 * value checked or changed. toString prints every field under its Java name, except that id is
 * shown as _id.
 */
package com.lannetro.mkinv.repository.data.bank;

import com.google.gson.annotations.SerializedName;

public class Data {

	/**
	 * Gson matches on the annotation value, not the Java name, so the key's case must match
	 * exactly: BRANCH fills bRANCH, but a key spelled branch would leave it null.
	 */
	@SerializedName("BRANCH")
	private String bRANCH;

	@SerializedName("DISTRICT")
	private String dISTRICT;

	@SerializedName("MICRCODE")
	private String mICRCODE;

	@SerializedName("BANK")
	private String bANK;

	@SerializedName("CONTACT")
	private String cONTACT;

	@SerializedName("CITY")
	private String cITY;

	@SerializedName("ADDRESS")
	private String aDDRESS;

	@SerializedName("STATE")
	private String sTATE;

	@SerializedName("_id")
	private String id;

	@SerializedName("IFSC")
	private String iFSC;

	public void setBRANCH(String bRANCH){
		this.bRANCH = bRANCH;
	}

	public String getBRANCH(){
		return bRANCH;
	}

	public void setDISTRICT(String dISTRICT){
		this.dISTRICT = dISTRICT;
	}

	public String getDISTRICT(){
		return dISTRICT;
	}

	public void setMICRCODE(String mICRCODE){
		this.mICRCODE = mICRCODE;
	}

	public String getMICRCODE(){
		return mICRCODE;
	}

	public void setBANK(String bANK){
		this.bANK = bANK;
	}

	public String getBANK(){
		return bANK;
	}

	public void setCONTACT(String cONTACT){
		this.cONTACT = cONTACT;
	}

	public String getCONTACT(){
		return cONTACT;
	}

	public void setCITY(String cITY){
		this.cITY = cITY;
	}

	public String getCITY(){
		return cITY;
	}

	public void setADDRESS(String aDDRESS){
		this.aDDRESS = aDDRESS;
	}

	public String getADDRESS(){
		return aDDRESS;
	}

	public void setSTATE(String sTATE){
		this.sTATE = sTATE;
	}

	public String getSTATE(){
		return sTATE;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setIFSC(String iFSC){
		this.iFSC = iFSC;
	}

	public String getIFSC(){
		return iFSC;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"bRANCH = '" + bRANCH + '\'' + 
			",dISTRICT = '" + dISTRICT + '\'' + 
			",mICRCODE = '" + mICRCODE + '\'' + 
			",bANK = '" + bANK + '\'' + 
			",cONTACT = '" + cONTACT + '\'' + 
			",cITY = '" + cITY + '\'' + 
			",aDDRESS = '" + aDDRESS + '\'' + 
			",sTATE = '" + sTATE + '\'' + 
			",_id = '" + id + '\'' + 
			",iFSC = '" + iFSC + '\'' + 
			"}";
		}
}
