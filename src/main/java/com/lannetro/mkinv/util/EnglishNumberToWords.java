/*
 * Spells a money string in English words, split into rupees and paise. convertMoneyToWords does
 * the split, and the recursive convert groups digits in the Indian way: hundreds, thousands, lakhs
 * and crores.
 */
package com.lannetro.mkinv.util;

import java.math.BigDecimal;

public class EnglishNumberToWords {

	public static final String[] units = {
			"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
			"Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen",
			"Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"
	};

	public static final String[] tens = {
			"", // 0
			"", // 1
			"Twenty", // 2
			"Thirty", // 3
			"Forty", // 4
			"Fifty", // 5
			"Sixty", // 6
			"Seventy", // 7
			"Eighty", // 8
			"Ninety" // 9
	};

	private static String convert(final int n) {
		if (n < 0) {
			return "Minus " + convert(-n);
		}

		if (n < 20) {
			return units[n];
		}

		if (n < 100) {
			// E.g. 45 gives "Forty Five"; 40 gives "Forty" with no trailing space.
			return tens[n / 10] + ((n % 10 != 0) ? " " : "") + units[n % 10];
		}

		if (n < 1000) {
			return units[n / 100] + " Hundred" + ((n % 100 != 0) ? " " : "") + convert(n % 100);
		}

		if (n < 100000) {
			return convert(n / 1000) + " Thousand" + ((n % 1000 != 0) ? " " : "") + convert(n % 1000);
		}

		// E.g. 123456: 1 lakh, then 23456 recurses, giving "One Lakh Twenty Three Thousand Four
		// Hundred Fifty Six".
		if (n < 10000000) {
			return convert(n / 100000) + " Lakh" + ((n % 100000 != 0) ? " " : "") + convert(n % 100000);
		}

		// The crore count itself recurses, so values of 100 crore and above still spell out.
		return convert(n / 10000000) + " Crore" + ((n % 10000000 != 0) ? " " : "") + convert(n % 10000000);
	}
	public static String convertMoneyToWords(String amount){

		BigDecimal decimalAmount = new BigDecimal(amount);
		int rupees = decimalAmount.intValue();
		// Paise are the fraction moved two places and truncated: "12.345" gives 34 and "0.5" gives
		// 50.
		int paise = decimalAmount.subtract(BigDecimal.valueOf(rupees)).movePointRight(2).intValue();

		String words;
		if(paise == 0){
			words = (rupees == 0 ? "Zero" : convert(rupees)) + " Rupees Zero Paise";
		}
		else if(rupees == 0){
			words ="Zero Rupees " + convert(paise) + " Paise";
		}
		else{
			words = convert(rupees) + " Rupees " + convert(paise) + " Paise";
		}

		return words;
	}
}
