/*
 * Rewrites strings by running fixed lists of search-and-replace passes over them. The results are
 * entity-escaped text for HTML and XML, escaped URLs, doubled quotes for SQL literals and
 * backslash-escaped text. Each list-based method takes one pair of static arrays and calls
 * String.replaceAll once per index, in array order. Each pass therefore works on the previous
 * pass's output, and the order of the entries decides the result. These methods return null
 * unchanged, while HTMLEntityEncode and replaceString walk the text directly and need a non-null
 * argument.
 */
package com.fennorio.collab.dms.common.utils;

public class EncodeUtil {
	
	/**
	 * Arrays come in pairs matched by index: entry j of an invalid list is a regex, and entry j of
	 * its expansion list is a replaceAll replacement. So \\' in source matches one quote, and a
	 * backslash in a replacement must be written doubled. Each loop runs over the first array's
	 * length.
	 */
	private static final String[] invalidStringList = {"#059;", ";", "&", "<", ">", "\"", "\\'", "\u00a6"};
    private static final String[] expansionStringList = {"&#059;", "#059;", "&amp;", "&lt;", "&gt;", "&quot;", "&#39;", "&#166;"};
    private static final String[] invalidStringList_report = {"<", ">"};
    private static final String[] expansionStringList_report = {"&lt;", "&gt;"};
    private static final String[] invalidFolderList = {";", "&", "<", ">", "\"", "#059;", "\u00a6", "\\'"};
    private static final String[] expansionFolderList = {"#059;", "&amp;", "&lt;", "&gt;", "&quot;", "&#059;", "&#166;", "&#39;"};
    /**
     * Backslashes are doubled before quotes get a backslash prefix, so the added backslash is not
     * doubled as well: a\b becomes a\\b and it's becomes it\'s.
     */
    private static final String[] invalidDocrefList = {"\\\\", "\\'"};
    private static final String[] expansionDocrefList = {"\\\\\\\\", "\\\\'"};
    private static final String[] invalidBSList = {"\\\\"};
    private static final String[] expansionBSList = {"\\\\\\\\"};
    /**
     * The \r\n pair is replaced before \n, so a CRLF gives one space rather than a carriage return
     * followed by a space; a lone \r is kept.
     */
    private static final String[] invalidNLList = {"\r\n", "\n"};
    private static final String[] expansionNLList = {" ", " "};
    private static final String[] invalidSQLList = {"'"};
    private static final String[] expansionSQLList = {"''"};
    private static final String[] invalidPublicDocURLList = {"#", " "};
    private static final String[] expansionPublicDocURLList = {"%23", "_"};

    private static final String[] invalidURLList = {"#059;", ";", "&", "<", ">", "\"", "\u00a6", "\\\\", "\\'"};
    private static final String[] expansionURLList = {"&#059;", "#059;", "&amp;", "&lt;", "&gt;", "&quot;", "&#166;","\\\\\\\\","\\\\'"};

	private static final String[] invalidXMLStringList = {"-","\\‘","\\’","\\'","\\\'","\\“","\\”","\"","\"","\\°","\\£","\\½","\\•","\\Ç","\\ç"," "};
	private static final String[] expansionXMLStringList = {"&#45;","&#8216;","&#8217;","&#39;","&#39;","&#8220;","&#8221;","&#34;","&#34;","&#xb0;","&#163;","&#189;","&#8226;","&#199;","&#231;"," "};

	private static final String[] invalidDBXMLStringList = {"&", "<", ">", "\"", "\\'"};
	private static final String[] expansionDBXMLStringList = {"&amp;", "&lt;", "&gt;", "&quot;", "&#39;"};

	private static final String[] invalidInfoJetXMLStringList = {"&"};
    private static final String[] expandInfoJetXMLStringList = {"&amp;"};


    public static String util_HTMLEncode(String text)
    {
        if(text != null)
        {
            for(int j = 0; j < invalidStringList.length; j++)
                text = text.replaceAll(invalidStringList[j], expansionStringList[j]);

        }
        return text;
    }
    

    public static String util_HTMLEncodeReport(String text)
    {
        if(text != null)
        {
            // Only angle brackets change: <b> becomes &lt;b&gt;, while ampersands and quotes pass
            // through.
            for(int j = 0; j < invalidStringList_report.length; j++)
                text = text.replaceAll(invalidStringList_report[j], expansionStringList_report[j]);

        }
        return text;
    }

    public static String util_HTMLEncodeFolder(String text)
    {
        if(text != null)
        {
            for(int j = 0; j < invalidFolderList.length; j++)
                text = text.replaceAll(invalidFolderList[j], expansionFolderList[j]);

        }
        return text;
    }

    public static String util_HTMLEncodeDocref(String text)
    {
        if(text != null)
        {
            for(int j = 0; j < invalidDocrefList.length; j++)
                text = text.replaceAll(invalidDocrefList[j], expansionDocrefList[j]);

        }
        return text;
    }

    public static String util_HTMLDecode(String text)
    {
        if(text != null)
        {
            // Reverses util_HTMLEncodeDocref in the same order: a doubled backslash becomes one,
            // then a backslash-quote becomes a quote, so it\'s gives it's.
            for(int j = 0; j < expansionDocrefList.length; j++)
                text = text.replaceAll(expansionDocrefList[j], invalidDocrefList[j]);

        }
        return text;
    }

    public static String util_HTMLEncodeBS(String text)
    {
        if(text != null)
        {
            // One backslash becomes two: a\b gives a\\b.
            for(int j = 0; j < invalidBSList.length; j++)
                text = text.replaceAll(invalidBSList[j], expansionBSList[j]);

        }
        return text;
    }

    public static String util_HTMLEncodeNL(String text)
    {
        if(text != null)
        {
            for(int j = 0; j < invalidNLList.length; j++)
                text = text.replaceAll(invalidNLList[j], expansionNLList[j]);

        }
        return text;
    }

    public static String util_HTMLEncodeSQL(String text)
    {
        if(text != null)
        {
            // O'Neil becomes O''Neil.
            for(int j = 0; j < invalidSQLList.length; j++)
                text = text.replaceAll(invalidSQLList[j], expansionSQLList[j]);

        }
        return text;
    }
    
    /**
     * text must not be null. ASCII letters and digits are kept; every other char becomes its decimal
     * code, so "a b" gives "a&#32;b".
     */
    public static String HTMLEntityEncode(String text)
    {
    	
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
          char c = text.charAt(i);
          if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
            buf.append(c);
          } else {
            // Works per char, so a character outside the Basic Multilingual Plane yields two
            // entities, one for each surrogate half.
            buf.append("&#" + (int) c + ";");
          }
        }
        return buf.toString();
    }

    public static String util_HTMLDecodeChar(String text)
    {
        if(text != null)
        {
            // Runs the pairs from last to first, so &lt; is decoded before &amp;, and &amp;lt;
            // gives &lt; rather than <.
            for(int j = expansionStringList.length - 1; j >= 0; j--)
                text = text.replaceAll(expansionStringList[j], invalidStringList[j]);

        }
        return text;
    }

    public static String util_HTMLEncodePublicDocUrl(String text)
    {
        if(text != null)
        {
            // a b#1 gives a_b%231.
            for(int j = 0; j < invalidPublicDocURLList.length; j++)
                text = text.replaceAll(invalidPublicDocURLList[j], expansionPublicDocURLList[j]);

        }
        return text;
    }

    public static String util_HTMLEncodeURL(String text)
    {
        if(text != null)
        {
            // Entity passes run first, then backslashes are doubled, then a quote becomes
            // backslash-quote rather than &#39; as in util_HTMLEncode.
            for(int j = 0; j < invalidURLList.length; j++)
                text = text.replaceAll(invalidURLList[j], expansionURLList[j]);

        }
        return text;
    }

	public static String encodeInvalidXMLChars(String text){
		if(text != null){
			// ‘x’ gives &#8216;x&#8217; and a-b gives a&#45;b; ampersands and angle brackets are
			// left as they are.
			for(int j = 0; j < invalidXMLStringList.length; j++){
                text = text.replaceAll(invalidXMLStringList[j], expansionXMLStringList[j]);
            }
		}
		return text;
	}

	public static String encodeInvalidDBXMLStringList(String text){
        if(text != null){
            // The ampersand is replaced first, so the & in entities added by later passes is not
            // escaped again: <a title="x"> gives &lt;a title=&quot;x&quot;&gt;.
            for(int j = 0; j < invalidDBXMLStringList.length; j++){
                text = text.replaceAll(invalidDBXMLStringList[j], expansionDBXMLStringList[j]);
            }
        }
        return text;
    }

    public static String encodeInfoJetXMLChars(String text){
        if(text != null){
            for(int j = 0; j < invalidInfoJetXMLStringList.length; j++){
            	// Skipping the pass when there is no ampersand leaves the result unchanged. A
            	// second call turns "&amp;" into "&amp;amp;".
            	if(text.indexOf(invalidInfoJetXMLStringList[j])>-1){
            	text = text.replaceAll(invalidInfoJetXMLStringList[j], expandInfoJetXMLStringList[j]);
            	}
                
            }
		}
		return text;
	}
    
    /**
     * Matches oldString literally, not as a regex, and line must not be null. After each
     * replacement the whole text is searched again (only the text before the replacement when
     * newString contains oldString), so joined pieces form new matches: replacing
     * "ab" with "a" turns "abb" into "a".
     */
    public static final String replaceString(String line, String oldString, String newString) {
		int idx = line.lastIndexOf(oldString);
		if (idx != -1) {
			StringBuilder ret = new StringBuilder(line);
			ret.replace(idx, idx + oldString.length(), newString);
			// Searching from idx - 1 when newString contains oldString keeps the loop from
			// matching inside text it just inserted, which would never end. For example, replacing
			// a with aa in aba gives abaa, then aabaa.
			while ((idx = ret.lastIndexOf(oldString, newString.indexOf(oldString) != -1 ? idx - 1 : ret.length())) != -1) {
				ret.replace(idx, idx + oldString.length(), newString);
			}
			line = ret.toString();
		}
		return line;
	}   
	    
}
