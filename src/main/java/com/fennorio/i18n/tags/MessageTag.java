/*
 * JSP tag that prints the translation of its key attribute, resolved against the current page
 * context, and never evaluates the tag body.
 */
package com.fennorio.i18n.tags;

import com.fennorio.i18n.util.Translations;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class MessageTag extends TagSupport {

	private String key;

	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}

	public int doStartTag() throws JspException {
		try {
			String translation = Translations.translate(pageContext, key);
			// Any failure in translating or writing, including an IOException from the page
			// writer, is wrapped in JspException.
			pageContext.getOut().print(translation);
		} catch (Exception ioe) {
			throw new JspException(ioe);
		}
		return SKIP_BODY;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
