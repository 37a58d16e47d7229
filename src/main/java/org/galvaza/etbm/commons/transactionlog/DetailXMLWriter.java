/*
 * Collects title and value rows into one buffer. addTable closes the open table, if there is one,
 * and opens a new one. addTableRow appends a row to whatever is open. asXML wraps the buffer in a
 * detail element and closes the last table.
 */
package org.galvaza.etbm.commons.transactionlog;

/**
 * Writes the detail of a transaction log as XML tables of title and value rows.
 */
public class DetailXMLWriter {

	private final StringBuilder xml = new StringBuilder();

	public void addTable() {
		if (xml.length() > 0) {
			xml.append("</table>");
		}
		xml.append("<table>");
	}

	public void addTableRow(String title, Object value) {
		xml.append("<row><title>").append(escape(title)).append("</title><value>")
			.append(value == null ? "" : escape(value.toString())).append("</value></row>");
	}

	public String asXML() {
		return "<detail>" + xml + (xml.length() > 0 ? "</table>" : "") + "</detail>";
	}

	private static String escape(String s) {
		// Replaces & first, so the ampersand of each &lt; added next is not escaped a second time.
		return s.replace("&", "&amp;").replace("<", "&lt;");
	}
}
