/*
 * Checks two shared helpers against fixed strings: CustomAttributeVO's name-value XML, and
 * EncodeUtil's quote doubling, apostrophe encoding and HTML encode-decode round trip.
 */
package com.fennorio.collab;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.dms.common.utils.EncodeUtil;

public class SharedValueObjectsTest {

	@Test
	public void attributeXmlEscapesTheValue() {
		CustomAttributeVO attribute = new CustomAttributeVO();
		attribute.setAttributeName("Drawing Title");
		attribute.setAttributeValue("Walls & Doors <Level 1>");
		// The expected tag writes the space in the name as a double underscore, while &, < and >
		// in the value become entities.
		assertEquals("<Drawing__Title>Walls &amp; Doors &lt;Level 1&gt;</Drawing__Title>", attribute.getAttributeNameValueXML());
	}

	@Test(timeout = 5000)
	public void encodedTextComesBackAsWritten() {
		assertEquals("O''Neil''s", EncodeUtil.replaceString("O'Neil's", "'", "''"));
		assertEquals("it&#39;s", EncodeUtil.encodeInvalidDBXMLStringList("it's"));
		assertEquals("a &lt; b", EncodeUtil.util_HTMLDecodeChar(EncodeUtil.util_HTMLEncode("a &lt; b")));
	}
}
