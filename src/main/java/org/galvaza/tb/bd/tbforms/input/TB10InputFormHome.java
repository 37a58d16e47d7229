/*
 * Seam component for the TB 10 input form. It gives the shared input form logic the report name, a
 * data holder and the fields from PRES_TB_TESTED_MICROSCOPY_MALE to
 * TOTAL_CASES_PRESENTED_MANUALLY.
 */
package org.galvaza.tb.bd.tbforms.input;

import java.util.EnumSet;

import org.galvaza.tb.entities.enums.TbFormField;
import org.jboss.seam.annotations.Name;

@Name("tb10InputFormHome")
public class TB10InputFormHome extends InputFormHome {

	/**
	 * EnumSet.range is inclusive and follows declaration order, giving 19 fields.
	 */
	private static final TbFormField[] fields = EnumSet.range(TbFormField.PRES_TB_TESTED_MICROSCOPY_MALE, TbFormField.TOTAL_CASES_PRESENTED_MANUALLY).toArray(new TbFormField[0]);

	private final TB10InputFormData data = new TB10InputFormData();

	@Override
	protected TbFormField[] getFields() {
		return fields;
	}

	@Override
	protected String getReportName() {
		return "TB 10";
	}

	@Override
	public TB10InputFormData getData() {
		return data;
	}
}
