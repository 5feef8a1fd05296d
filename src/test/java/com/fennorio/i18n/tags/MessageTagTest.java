package com.fennorio.i18n.tags;

import static org.junit.Assert.assertEquals;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class MessageTagTest {

	// The bundle's base name is hidden, so no bundle loads and the tag writes the key itself.
	@Test
	public void writesTheKeysTextIntoThePage() throws Exception {
		MockPageContext page = new MockPageContext();
		MessageTag tag = new MessageTag();
		tag.setPageContext(page);
		tag.setKey("upload.title");
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		page.getOut().flush();
		assertEquals("upload.title", ((MockHttpServletResponse) page.getResponse()).getContentAsString());
	}
}
