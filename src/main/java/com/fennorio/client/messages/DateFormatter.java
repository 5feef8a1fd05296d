/*
 * Parses date text by choosing a SimpleDateFormat pattern from its trimmed length (6, 8 or 10
 * characters) and, for 8 and 10, from which marker substring it contains. reformatDate turns the
 * parsed date into a caller-given pattern, and isValidDate accepts the text only if it parses and
 * formats back to the same string. Both methods repeat the same length-and-marker selection, so a
 * change to the accepted formats has to be made in each. matchesPattern is a separate whole-string
 * regex test. getInstance hands out one shared object, and apart from that reference no state is
 * kept between calls.
 */
package com.fennorio.client.messages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringDecoder;

public class DateFormatter {
	
	private static DateFormatter instance;
	
	public boolean matchesPattern(String target, String pattern) {
		
		boolean matched = false;
		// The pattern is compiled again on every call. matches() needs the whole target to match,
		// so pattern "a" against target "ab" returns false.
		Pattern p = Pattern.compile(pattern);
	    Matcher m = p.matcher(target);
        matched = m.matches();
		
        return matched;
	}
	
	public String reformatDate(String input, String format) {
		
		String date = null;
		
		SimpleDateFormat inputDateFormat = null;
		SimpleDateFormat resultDateFormat = null;
		Date parsedDate = null; 
		
        try {
        	// A null input throws NullPointerException here, which the ParseException handler does
        	// not catch, so it reaches the caller.
        	input = input.trim();
        	// Lengths other than 6, 8 and 10 select no pattern, so parsedDate stays null and null
        	// is returned.
        	switch (input.length())  {
	        	case 6:
		            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
		            parsedDate = inputDateFormat.parse(input);
	        		break;
	        	case 8:
	        		// For 8-character text the first marker found decides the pattern, so the
	        		// order of these tests matters when both markers appear. Text with neither
	        		// marker falls to the last pattern.
	        		if (input.indexOf(StringDecoder.decode("")) != -1 ) {
			            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
			            parsedDate = inputDateFormat.parse(input);
		        	} else if (input.indexOf(StringDecoder.decode("")) != -1) {
			            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
			            parsedDate = inputDateFormat.parse(input);		        		
		        	} else {
			            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
			            parsedDate = inputDateFormat.parse(input);
		        	}
		        	break;
	        	case 10:
	    			String iso8601 = input;
	    			// do-while(false) makes a block that break can leave early. When the first
	    			// marker is found, break skips the second test, and the break after the loop
	    			// then leaves the switch.
	    			do {
	        			if (iso8601.indexOf(StringDecoder.decode("")) != -1) {
					        inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
					        parsedDate = inputDateFormat.parse(input);
					        break;
	        			} 
	    				// If neither marker appears, parsedDate stays null and the method returns
	    				// null.
	    				if (input.indexOf(StringDecoder.decode("")) != -1) {
	    					inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
					        parsedDate = inputDateFormat.parse(input);		        		
	    				}
	        		} while (false);
	        		break;
        	}
    		if( parsedDate!=null ) {
	            // The caller's pattern is applied without the round-trip check that isValidDate
	            // makes. An invalid pattern throws IllegalArgumentException, which is not caught
	            // here.
	            resultDateFormat = new SimpleDateFormat(format);
	            date = resultDateFormat.format(parsedDate);
    		} 
        } catch (ParseException ex) {
        	// A parse failure is printed to standard output, and date stays null.
        	System.out.println(StringDecoder.decode("") + ex.getMessage());
        }
        return date;
	}
	
	public boolean isValidDate(String input) {
		
		// Starts true and is cleared by each rejecting case: an unsupported length, 10-character
		// text with neither marker, a parse error or a failed round trip.
		boolean matched = true;
		
		SimpleDateFormat inputDateFormat = null;
		Date parsedDate = null;
		
        try {
        	input = input.trim();
          	switch (input.length())  {
        	case 6:
		            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
		            parsedDate = inputDateFormat.parse(input);
        		break;
        	case 8:
        		if (input.indexOf(StringDecoder.decode("")) != -1 ) {
		            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
		            parsedDate = inputDateFormat.parse(input);
	        	} else if (input.indexOf(StringDecoder.decode("")) != -1) {
		            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
		            parsedDate = inputDateFormat.parse(input);		        		
	        	} else {
		            inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
		            parsedDate = inputDateFormat.parse(input);
	        	}
	        	break;
        	case 10:
    			String iso8601 = input;
    			do {
        			if (iso8601.indexOf(StringDecoder.decode("")) != -1) {
				        inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
				        parsedDate = inputDateFormat.parse(input);
				        break;
        			} 
    				if (input.indexOf(StringDecoder.decode("")) != -1) {
    					inputDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
				        parsedDate = inputDateFormat.parse(input);		        		
    				} else {
    					matched = false;
    				}
        		} while (false);
        		break;
        	default:
        		matched = false;
        		break;
        	}
    		// a date is only valid if formatting it again gives the same text
    		if( inputDateFormat!=null && parsedDate!=null) {
    			// SimpleDateFormat is lenient by default, and parse may stop before the end of the
    			// text. Out-of-range fields or trailing characters can still give a Date, but
    			// formatting it back then differs from the input.
    			String formatted = inputDateFormat.format(parsedDate);
    			if (!formatted.equals(input)) {
    				matched = false;
    			}
    		} 
         } catch (ParseException ex) {
        	// Only ParseException is turned into false here; a null input still throws from trim.
        	matched = false;
        }
        return matched;
	}
	
	
	public static DateFormatter getInstance() {
		// Created on the first call and returned unchanged by every later call.
		if (instance == null) {
			instance = new DateFormatter();
		}
		return instance;
	}
	
}
