/*
 * Seam component for the TB 11 input form. It supplies the report name, a data holder and the six
 * fields from CHILD_FOR_IPT_MALE to IPT_COMPLETED_FEMALE.
 */
package org.galvaza.tb.bd.tbforms.input;

import java.util.EnumSet;

import org.galvaza.tb.entities.enums.TbFormField;
import org.jboss.seam.annotations.Name;

@Name("tb11InputFormHome")
public class TB11InputFormHome extends InputFormHome {

	/**
	 * The same inclusive range that TBForm11Query reads for the DHIS2 export.
	 */
	private static final TbFormField[] fields = EnumSet.range(TbFormField.CHILD_FOR_IPT_MALE, TbFormField.IPT_COMPLETED_FEMALE).toArray(new TbFormField[0]);

	private final TB11InputFormData data = new TB11InputFormData();

	@Override
	protected TbFormField[] getFields() {
		return fields;
	}

	@Override
	protected String getReportName() {
		return "TB 11";
	}

	@Override
	public TB11InputFormData getData() {
		return data;
	}
}
