/*
 * Text helpers for three jobs. highlightKeyword colors every non-overlapping occurrence of a key
 * in a string. loadHtmlContent wraps an HTML fragment in a document that declares UTF-8 and loads
 * it into a WebView. maskMiddle hides the middle of a string behind three asterisks.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class StringUtil {
	 
    public static SpannableStringBuilder highlightKeyword(Context ctx, String key, int color, String original) {
    	SpannableStringBuilder spb;
    	// With an empty original or key, or no match, the text comes back unstyled; a null or
    	// empty original gives an empty builder.
    	if(TextUtils.isEmpty(original) || TextUtils.isEmpty(key) || !original.contains(key)) {
    		if(TextUtils.isEmpty(original)) {
    			spb = new SpannableStringBuilder("");
    			
    		} else {
    			spb = new SpannableStringBuilder(original);
    		}
    	} else {
            spb = new SpannableStringBuilder(original);
            int keyIndex = original.indexOf(key);
            int oriLength = original.length();
            // Each match gets a fresh pair of span objects, because one span instance cannot cover
            // several ranges.
            while(keyIndex < oriLength && keyIndex >= 0) {
            	spb.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(color)), keyIndex, keyIndex + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            	spb.setSpan(new StyleSpan(Typeface.NORMAL), keyIndex, keyIndex + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
            	// The search resumes after the whole match, so matches never overlap: key "aa" in
            	// "aaaa" marks only index 0 and index 2.
            	keyIndex = original.indexOf(key, keyIndex + key.length());
            }
		}
    	return spb;
    }
    
	public static void loadHtmlContent(WebView webView, String htmlContent){
		WebSettings settings = webView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		
        StringBuffer sb = new StringBuffer();
        sb.append("<!Doctype html>");
        sb.append("<html xmlns=http://www.w3.org/1999/xhtml>");
        sb.append("<head>");
        sb.append("<meta http-equiv=Content-Type content=\"text/html;charset=utf-8\">");
        sb.append("</head>");
        // The fragment goes straight after the head, with no body tag added around it.
        sb.append(htmlContent);
        sb.append("</html>");
        webView.loadData(sb.toString(),"text/html; charset=UTF-8", null);
	}

	/**
	 * 用星号代替中间的字符
	 */
	public static String maskMiddle(String str) {
		if (TextUtils.isEmpty(str)) {
			return "***";
		}
		StringBuilder builder = new StringBuilder();
		// With one or two characters, only the first is kept: "ab" gives "a***".
		if (str.length() < 3 && str.length() > 0) {
			builder.append(str, 0, 1).append("***");
		} else {
			// With three or more, the first two and last two are kept: "abcdef" gives "ab***ef",
			// while "abc" gives "ab***bc", repeating the middle letter.
			builder.append(str, 0, 2).append("***").append(str, str.length() - 2, str.length());
		}
		return builder.toString();
	}
    
}
